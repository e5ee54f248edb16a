package home;

import android.view.View;

/** Click actions of the home screens, picked by kind: 1, the language holder, opens the menu. */
public final class HomeClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public HomeClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 1:
                ((HomeFragment) owner).openMainMenu();
                break;
        }
    }
}
