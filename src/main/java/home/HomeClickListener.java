package home;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.fragment.FinanceMainHomeFragment;
import com.tornevo.core.fragment.MarketFragmentFinance;

import app.home.SocialLinkListener;

/**
 * Click actions of the home screens, picked by owner and kind. home.HomeFragment: 1, the language
 * holder, opens the menu. FinanceMainHomeFragment: 0, the language holder, opens the menu; 1, the
 * offline centres card, opens them; 3, search, opens the courses; 2 and the others open a social
 * link. MarketFragmentFinance: 2, search, opens the courses.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public HomeClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (owner instanceof FinanceMainHomeFragment) {
            FinanceMainHomeFragment finance = (FinanceMainHomeFragment) owner;
            switch (kind) {
                case 0:
                    finance.openMainMenu();
                    break;
                case 1:
                    finance.onTileClick(44);
                    break;
                case 3:
                    finance.onTileClick(1);
                    break;
                default:
                    new SocialLinkListener(finance, kind == 2 ? 0 : kind).onClick(v);
            }
            return;
        }
        if (owner instanceof MarketFragmentFinance) {
            MarketFragmentFinance market = (MarketFragmentFinance) owner;
            market.startActivity(new Intent(market.activity, CourseActivity.class));
            return;
        }
        switch (kind) {
            case 1:
                ((HomeFragment) owner).openMainMenu();
                break;
        }
    }
}
