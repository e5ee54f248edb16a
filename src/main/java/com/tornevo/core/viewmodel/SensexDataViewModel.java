/*
 * Starts asynchronous market requests through one shared helper, load, which hands the listener
 * either the reply's body or a supplied empty value. The ticker request and the six section
 * requests run independently, so their results can arrive in any order. The ticker, gainers,
 * losers and news are stored as they arrive and can be read back later through the getters; before
 * their first reply those getters return null.
 */
package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.FeatureStocksDataModel;
import com.tornevo.core.model.SensexNiftyResponseModel;
import com.tornevo.core.model.TopGainerX;
import com.tornevo.core.model.TopLooser;
import com.tornevo.core.model.TrendingNew;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import listener.MarketDataListener;
import network.ApiClient;
import network.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The market data from the back end: the index ticker, top gainers and losers, news, commodities,
 * currencies and featured stocks. The ticker, gainers, losers and news are kept for a view made
 * again. Data that cannot be had is handed on empty, so its section hides.
 */
public class SensexDataViewModel extends ViewModel {
    /**
     * Set only inside the callbacks below, so it stays null until the first reply or failure comes
     * back.
     */
    private SensexNiftyResponseModel senNifty;
    private List<TopGainerX> topGainers;
    private List<TopLooser> topLoosers;
    private List<TrendingNew> trendingNews;

    public void getSenNiftyData(MarketDataListener listener) {
        // The assignment inside the call both caches the value and passes it on, so the cache and
        // the listener see the same object.
        load(api().getSensexNifty(), new SensexNiftyResponseModel(), data -> listener.setSensexNiftyData(senNifty = data));
    }

    /** Loads every section but the ticker. */
    public void getMarketData(MarketDataListener listener) {
        load(api().getTopGainers(), new ArrayList<>(), data -> listener.showTopGainers(topGainers = data));
        load(api().getTopLoosers(), new ArrayList<>(), data -> listener.showTopLoosers(topLoosers = data));
        load(api().getTrendingNews(), new ArrayList<>(), data -> listener.showTrendingNews(trendingNews = data));
        // Commodities, currencies and featured stocks go to the listener but are not cached.
        load(api().getCommodities(), new ArrayList<>(), listener::showCommodities);
        load(api().getCurrencies(), new ArrayList<>(), listener::showCurrencies);
        load(api().getFeaturedStocks(), new FeatureStocksDataModel(), listener::showFeaturedStocks);
    }

    public SensexNiftyResponseModel getCachedSenNifty() {
        return senNifty;
    }

    public List<TopGainerX> getTopGainers() {
        return topGainers;
    }

    public List<TopLooser> getTopLoosers() {
        return topLoosers;
    }

    public List<TrendingNew> getTrendingNews() {
        return trendingNews;
    }

    private static ApiService api() {
        return ApiClient.getInstance().getApi();
    }

    /**
     * empty is made once per call and used whether the request fails, returns an error status or
     * returns no body; for example a reply with status 500 hands then the empty list.
     */
    private static <T> void load(Call<T> call, T empty, Consumer<T> then) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                then.accept(response.isSuccessful() && response.body() != null ? response.body() : empty);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                then.accept(empty);
            }
        });
    }
}
