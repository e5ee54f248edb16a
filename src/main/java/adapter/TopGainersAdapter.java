package adapter;

import android.content.Context;

import com.tornevo.core.model.TopGainerX;

/** The top gainers; a tap hands the share to the listener. */
public class TopGainersAdapter extends RowAdapter<TopGainerX> {
    public interface TopGainersListener {
        void onTopGainerClick(TopGainerX item);
    }

    private final TopGainersListener listener;

    public TopGainersAdapter(Context context, TopGainersListener listener, boolean vertical) {
        this.listener = listener;
    }

    @Override
    protected void onClick(TopGainerX item) {
        listener.onTopGainerClick(item);
    }
}
