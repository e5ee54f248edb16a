/*
 * Gathers the views of a socials section under one root so a screen can wire its icons and links.
 * bind finds the named icons, header, layout and recycler, and passes root itself as socials. The
 * constructor then looks up the finance row's links and icons under the same root. Both sets are
 * looked up on every root, so fields whose ids a given layout lacks come back null from
 * findViewById. Callers must check for null before using them.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.learn.sweety.R;

/**
 * The binding of a socials section: the links' grid, or a row of fixed links and icons. Layout
 * socials: its header and ten icons, by name or as socialIcon1 to socialIcon10 in the layout's
 * order; the finance screen's: linkOne, linkTwo and iconOne to iconEight in iconsLayout.
 */
public final class SocialsBinding {
    private final View root;
    public final RecyclerView socialsRecycler;
    public final ImageView facebook, instagram, linkedin, socialEmail, telegram, telephone, twitter, web,
            whatsapp, youtube;
    public final TextView followUsText;
    public final LinearLayout socialLayout;
    public final View socials, socialsHeader, socialIcon1, socialIcon2, socialIcon3, socialIcon4, socialIcon5,
            socialIcon6, socialIcon7, socialIcon8, socialIcon9, socialIcon10;
    public final View iconsLayout, linkOne, linkTwo, iconOne, iconTwo, iconThree, iconFour, iconFive, iconSix,
            iconSeven, iconEight;

    public SocialsBinding(View root, ImageView facebook, TextView followUsText, ImageView instagram,
                          ImageView linkedin, ImageView socialEmail, LinearLayout socialLayout, View socials,
                          RecyclerView socialsRecycler, ImageView telegram, ImageView telephone, ImageView twitter,
                          ImageView web, ImageView whatsapp, ImageView youtube) {
        this.root = root;
        // Each named icon is also stored under a socialIconN alias by chained assignment, so both
        // fields hold the same ImageView. The numbering is facebook 1, instagram 2, linkedin 3,
        // socialEmail 4, telegram 5, telephone 6, twitter 7, web 8, whatsapp 9, youtube 10.
        socialIcon1 = this.facebook = facebook;
        // The header alias is the follow-us TextView, typed only as View.
        socialsHeader = this.followUsText = followUsText;
        socialIcon2 = this.instagram = instagram;
        socialIcon3 = this.linkedin = linkedin;
        socialIcon4 = this.socialEmail = socialEmail;
        this.socialLayout = socialLayout;
        this.socials = socials;
        this.socialsRecycler = socialsRecycler;
        socialIcon5 = this.telegram = telegram;
        socialIcon6 = this.telephone = telephone;
        socialIcon7 = this.twitter = twitter;
        socialIcon8 = this.web = web;
        socialIcon9 = this.whatsapp = whatsapp;
        socialIcon10 = this.youtube = youtube;
        // These ids are searched on root directly rather than passed in, so a caller of the public
        // constructor cannot supply them; their values depend only on what root contains.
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

    public static SocialsBinding bind(View root) {
        return new SocialsBinding(root, root.findViewById(R.id.facebook), root.findViewById(R.id.follow_us_text),
                root.findViewById(R.id.instagram), root.findViewById(R.id.linkedin), root.findViewById(R.id.socialEmail),
                root.findViewById(R.id.social_layout), root, root.findViewById(R.id.socials_recycler),
                root.findViewById(R.id.telegram), root.findViewById(R.id.telephone), root.findViewById(R.id.twitter),
                root.findViewById(R.id.web), root.findViewById(R.id.whatsapp), root.findViewById(R.id.youtube));
    }

    public View getRoot() {
        return root;
    }
}
