package listeners;

/** A home screen that can open the host's drawer. */
public interface HomeNavigationListener {
    void onOpenDrawer();
}
