/*
 * One click handler class is shared by several dashboard buttons, and each instance is told apart
 * by the action code given to its constructor. onClick switches on that code: 0 starts the image
 * upload activity, 3 opens the default screen, 1, 2 and 4 call openScreen with an empty target,
 * and any other code shows the social links from the owner's config.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.UploadImageActivity;

import util.StringUtils;

public final class DashboardClickListener implements View.OnClickListener {
    public final int action;
    public final HomeFragment2 owner;

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                owner.startActivity(new Intent(owner.context, UploadImageActivity.class));
                break;
            case 1:
                StringUtils.openScreen(owner.context, "");
                break;
            case 2:
                StringUtils.openScreen(owner.context, "");
                break;
            case 3:
                StringUtils.openDefaultScreen(owner.context);
                break;
            case 4:
                StringUtils.openScreen(owner.context, "");
                break;
            default:
                StringUtils.showSocialLinks(owner.getActivity(), owner.config.getSocialLinks());
        }
    }

    public DashboardClickListener(HomeFragment2 owner, int action) {
        this.action = action;
        this.owner = owner;
    }
}
