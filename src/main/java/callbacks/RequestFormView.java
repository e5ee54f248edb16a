package callbacks;

/** What RequestFormViewModel reports to the request form. */
public interface RequestFormView {
    void showToast(String data);
}
