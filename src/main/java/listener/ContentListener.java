package listener;

/** A screen told when a video call it made is done. */
public interface ContentListener {
    default void onDataLoaded() {
    }

    default void onCardClicked() {
    }
}
