package base;

import com.tornevo.core.fragment.FinanceMainHomeFragment;

/** The finance home screen's loads: 0, on each resume, the ticker again; 1, once shown, the market sections. */
public final class DelayedHomeRunnable implements Runnable {
    private final FinanceMainHomeFragment owner;
    private final int kind;

    public DelayedHomeRunnable(FinanceMainHomeFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                owner.sensexDataViewModel.getSenNiftyData(owner);
                break;
            case 1:
                owner.sensexDataViewModel.getMarketData(owner);
                break;
        }
    }
}
