package app.home;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.FeedActivity;

/** The home screen's actions: 1 adds a post on the posts screen; the others open a social link. */
public class HomeActionListener implements View.OnClickListener {
    private final HomeFragment owner;
    private final int kind;

    public HomeActionListener(HomeFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                owner.startActivity(new Intent(owner.context, FeedActivity.class));
                break;
            default:
                new SocialLinkListener(owner, kind).onClick(view);
        }
    }
}
