package listener;

/** A home screen that shows the slider banners and can open the main menu. */
public interface HomeContentListener {
    /** The slider data is ready to be read. */
    void setupSlider();

    default void openMainMenu() {
    }
}
