package listener;

/** What a list of videos asks of its screen. */
public interface VideoListener {
    void loadVideoDetails(VideoDetailsCallback callback, String subscriptionId, String videoId, String videoTitle);

    void fetchHlsLinks(String videoUrl, HlsCallback callback);

    void incrementVideoViews(String recordId, int courseId);

    boolean canTakeScreenshot();
}
