package databinding;

import android.view.View;

import com.learn.sweety.R;

/** The binding of the socials section: the links' grid, or the row of fixed links and icons. */
public final class SocialsBinding {
    private final View root;
    public final View socialsRecycler;
    public final View iconsLayout;
    public final View linkOne;
    public final View linkTwo;
    public final View iconOne;
    public final View iconTwo;
    public final View iconThree;
    public final View iconFour;
    public final View iconFive;
    public final View iconSix;
    public final View iconSeven;
    public final View iconEight;

    private SocialsBinding(View root) {
        this.root = root;
        socialsRecycler = root.findViewById(R.id.socials_recycler);
        iconsLayout = root.findViewById(R.id.icons_layout);
        linkOne = root.findViewById(R.id.socials_link_one);
        linkTwo = root.findViewById(R.id.socials_link_two);
        iconOne = root.findViewById(R.id.social_icon_one);
        iconTwo = root.findViewById(R.id.social_icon_two);
        iconThree = root.findViewById(R.id.social_icon_three);
        iconFour = root.findViewById(R.id.social_icon_four);
        iconFive = root.findViewById(R.id.social_icon_five);
        iconSix = root.findViewById(R.id.social_icon_six);
        iconSeven = root.findViewById(R.id.social_icon_seven);
        iconEight = root.findViewById(R.id.social_icon_eight);
    }

    public static SocialsBinding bind(View view) {
        return new SocialsBinding(view);
    }

    public View getRoot() {
        return root;
    }
}
