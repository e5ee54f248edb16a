package listener;

/** The steps of posting a doubt, called back as each upload or post is done. */
public interface DoubtsActionListener {
    void submitDoubt(String imageUrl, String audioUrl);

    void onImageUploaded(String path);
}
