package app.home;

/** HomeFragment3's other clicks: HomeClickListener's kinds from 10 on. */
public final class HomeViewClickListener extends HomeClickListener {
    public HomeViewClickListener(HomeFragment3 owner, int kind) {
        super(owner, kind + 10);
    }
}
