package adapter;

import android.content.Context;

import com.tornevo.core.model.TopLooser;

/** The top losers; a tap hands the share to the listener. */
public class TopLoosersAdapter extends RowAdapter<TopLooser> {
    public interface TopLoosersListener {
        void onTopLooserClick(TopLooser item);
    }

    private final TopLoosersListener listener;

    public TopLoosersAdapter(Context context, TopLoosersListener listener, boolean vertical) {
        this.listener = listener;
    }

    @Override
    protected void onClick(TopLooser item) {
        listener.onTopLooserClick(item);
    }
}
