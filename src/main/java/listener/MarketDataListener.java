/*
 * Callbacks a market screen implements to take each market section as it loads, one method per
 * section.
 */
package listener;

import com.tornevo.core.model.AllShareModel;
import com.tornevo.core.model.CommoditiesModel;
import com.tornevo.core.model.CurrencyModel;
import com.tornevo.core.model.FeatureStocksDataModel;
import com.tornevo.core.model.SensexNiftyResponseModel;
import com.tornevo.core.model.TopGainerX;
import com.tornevo.core.model.TopLooser;
import com.tornevo.core.model.TrendingNew;

import java.util.List;

/** A market screen: SensexDataViewModel hands it each section once loaded. */
public interface MarketDataListener {
    /**
     * Takes one response object for the index data, not a list.
     */
    void setSensexNiftyData(SensexNiftyResponseModel data);

    /**
     * The spellings "Loosers" and "TopLooser" match the model types and must stay the same across
     * the calls that use them.
     */
    void showTopGainers(List<TopGainerX> topGainersData);

    void showTopLoosers(List<TopLooser> topLoosersData);

    void showTrendingNews(List<TrendingNew> trendingNewsDataModel);

    void showCommodities(List<CommoditiesModel> commoditiesData);

    void showCurrencies(List<CurrencyModel> currencyDataModel);

    /**
     * Takes one model for the featured stocks, not a list.
     */
    void showFeaturedStocks(FeatureStocksDataModel featureStocksDataModel);

    void showAllShares(List<AllShareModel> allShareDataModel);
}
