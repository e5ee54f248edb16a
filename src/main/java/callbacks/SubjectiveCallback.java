package callbacks;

/** The subjective-test screen, told which of its pages is showing. */
public interface SubjectiveCallback {
    void setSelectedPage(int page);
}
