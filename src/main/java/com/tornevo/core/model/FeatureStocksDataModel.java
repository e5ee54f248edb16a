/*
 * Wraps the featured stocks list; the getter returns that list, or null if it was never set.
 */
package com.tornevo.core.model;

import java.util.List;

/** The featured stocks' answer. */
public class FeatureStocksDataModel {
    private List<FeaturedStocksModel> featuredStocks;

    public List<FeaturedStocksModel> getFeaturedStocks() {
        return featuredStocks;
    }
}
