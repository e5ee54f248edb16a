package listener;

/** A home screen with a social links section. */
public interface HomeSectionListener {
    void onSocialsLoaded();
}
