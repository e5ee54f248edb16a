package adapter;

import com.tornevo.core.model.FeaturedStocksModel;

/** The featured stocks. */
public class FeaturedStocksAdapter extends RowAdapter<FeaturedStocksModel> {
}
