package listeners;

/** What a home screen does when login is needed, there is no data, or a retry is asked. */
public interface HomeActionListener {
    void onLoginRequired();

    void onNoDataAction();

    void onRetryRequested();
}
