package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.learn.sweety.R;

/**
 * Binding of the socials include (layout socials): its links list, its header and its ten icons,
 * by name or as socialIcon1 to socialIcon10 in the layout's order.
 */
public final class SocialsBinding {
    private final LinearLayout root;
    public final ImageView facebook, instagram, linkedin, socialEmail, telegram, telephone, twitter, web,
            whatsapp, youtube;
    public final TextView followUsText;
    public final LinearLayout socialLayout, socials;
    public final RecyclerView socialsRecycler;
    public final View socialsHeader, socialIcon1, socialIcon2, socialIcon3, socialIcon4, socialIcon5, socialIcon6,
            socialIcon7, socialIcon8, socialIcon9, socialIcon10;

    public SocialsBinding(LinearLayout root, ImageView facebook, TextView followUsText, ImageView instagram,
                          ImageView linkedin, ImageView socialEmail, LinearLayout socialLayout, LinearLayout socials,
                          RecyclerView socialsRecycler, ImageView telegram, ImageView telephone, ImageView twitter,
                          ImageView web, ImageView whatsapp, ImageView youtube) {
        this.root = root;
        socialIcon1 = this.facebook = facebook;
        this.followUsText = followUsText;
        this.socialsHeader = followUsText;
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
    }

    public static SocialsBinding bind(View root) {
        return new SocialsBinding((LinearLayout) root, root.findViewById(R.id.facebook), root.findViewById(R.id.follow_us_text),
                root.findViewById(R.id.instagram), root.findViewById(R.id.linkedin), root.findViewById(R.id.socialEmail),
                root.findViewById(R.id.social_layout), (LinearLayout) root, root.findViewById(R.id.socials_recycler),
                root.findViewById(R.id.telegram), root.findViewById(R.id.telephone), root.findViewById(R.id.twitter),
                root.findViewById(R.id.web), root.findViewById(R.id.whatsapp), root.findViewById(R.id.youtube));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
