package app.home;

import com.tornevo.core.fragment.MarketFragmentFinance;

/** What a home screen starts once it is shown, picked by kind: 2, the market screen loads its data. */
public final class DelayedStartRunnable implements Runnable {
    private final Object owner;
    private final int kind;

    public DelayedStartRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                MarketFragmentFinance market = (MarketFragmentFinance) owner;
                market.sensexDataViewModel.getSenNiftyData(market);
                market.sensexDataViewModel.getMarketData(market);
                break;
        }
    }
}
