package app.home;

import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Pull-to-refresh actions, picked by kind: 10, the web page reloads. */
public final class SwipeRefreshHandler implements SwipeRefreshLayout.OnRefreshListener {
    public final Object owner;
    public final int kind;

    public SwipeRefreshHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        switch (kind) {
            case 10:
                WebViewFragment fragment = (WebViewFragment) owner;
                ((WebView) fragment.binding.d).reload();
                ((SwipeRefreshLayout) fragment.binding.c).setRefreshing(false);
                break;
        }
    }
}
