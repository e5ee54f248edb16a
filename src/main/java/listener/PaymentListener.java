package listener;

/** A screen that buys; each one overrides the steps it shows. */
public interface PaymentListener {
    default void dismissProgress() {
    }
}
