package app.home;

import android.view.View;

/**
 * HomeFragment3's clicks, picked by kind: 0 the language holder opens the drawer; 1 and 10 the
 * rows' "see all" open folder filters two and one; 2 the main tile opens the live classes, 11 the
 * secondary one the folder courses, 3 and 12 the featured section the courses; the others are the
 * social icons, each opening its social link.
 */
public class HomeClickListener implements View.OnClickListener {
    /** The social icons' numbers less one: kinds 4 to 8 at kind - 4, kinds 13 to 17 at kind - 8. */
    private static final int[] ICONS = {1, 4, 3, 7, 5, 0, 9, 6, 8, 2};
    private final HomeFragment3 owner;
    private final int kind;

    public HomeClickListener(HomeFragment3 owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                owner.onOpenDrawer();
                break;
            case 1:
                owner.openTileLink(null, 54);
                break;
            case 10:
                owner.openTileLink(null, 53);
                break;
            case 2:
                owner.openTileLink(null, 3);
                break;
            case 11:
                owner.openTileLink(null, 52);
                break;
            case 3:
            case 12:
                owner.openTileLink(null, 1);
                break;
            default:
                new SocialLinkListener(owner, ICONS[kind < 10 ? kind - 4 : kind - 8]).onClick(v);
        }
    }
}
