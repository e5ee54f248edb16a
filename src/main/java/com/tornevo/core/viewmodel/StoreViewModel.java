/*
 * Loads store products page by page and checks delivery pin codes, reporting each outcome to a
 * listener or view. getNewBooks records the category and sub-category in fields, and fetchProducts
 * reads them for every page request. Later pages therefore stay in the same category until
 * getNewBooks is called again. Calling fetchProducts before any getNewBooks sends null for both.
 */
package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.learn.sweety.R;
import com.tornevo.core.Appx;
import com.tornevo.core.model.ProductDataItem;

import java.util.ArrayList;
import java.util.List;

import callbacks.CheckoutView;
import listeners.ProductListener;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoreViewModel extends ViewModel {
    /** Products a page holds. */
    private static final int PAGE = 20;
    private String category;
    private String subCategory;

    /** The products of a category, from the first page; the pages after it keep the category. */
    public void getNewBooks(ProductListener listener, String category, String subCategory) {
        this.category = category;
        this.subCategory = subCategory;
        // The first page starts at 0 and always shows the refresh indicator.
        fetchProducts(listener, 0, true);
    }

    /** The page of products from start on; an error gives an empty page. */
    public void fetchProducts(ProductListener listener, int start, boolean showProgress) {
        if (showProgress) {
            listener.setRefreshing(true);
        }
        // start is passed through unchanged with PAGE as the count, so the caller decides where
        // the next page begins.
        ApiClient.getInstance().getApi().getProducts(category, subCategory, start, PAGE)
                .enqueue(new Callback<List<ProductDataItem>>() {
                    @Override
                    public void onResponse(Call<List<ProductDataItem>> call, Response<List<ProductDataItem>> response) {
                        // Refreshing is switched off in both callbacks even when showProgress was
                        // false, so the indicator never stays on after a reply.
                        listener.setRefreshing(false);
                        List<ProductDataItem> page = response.body();
                        listener.showProducts(response.isSuccessful() && page != null ? page : new ArrayList<>());
                    }

                    @Override
                    public void onFailure(Call<List<ProductDataItem>> call, Throwable t) {
                        listener.setRefreshing(false);
                        listener.showProducts(new ArrayList<>());
                    }
                });
    }

    /** Whether the store delivers to the pin code: the back end lists the pin codes it serves. */
    public void verifyPinCode(CheckoutView view, String pinCode) {
        ApiClient.getInstance().getApi().getPinCodes(pinCode).enqueue(new Callback<List<JsonObject>>() {
            @Override
            public void onResponse(Call<List<JsonObject>> call, Response<List<JsonObject>> response) {
                // served is worked out from the body alone. An error status leaves the body null,
                // so served is false and the no-response message is shown. A successful empty list
                // gives false with pincode_not_served; a non-empty one gives true with
                // pincode_served.
                boolean served = response.body() != null && !response.body().isEmpty();
                view.setPinCodeVerified(served, Appx.getInstance().getString(!response.isSuccessful()
                        ? R.string.no_response_from_server : served ? R.string.pincode_served : R.string.pincode_not_served));
            }

            @Override
            public void onFailure(Call<List<JsonObject>> call, Throwable t) {
                view.setPinCodeVerified(false, Appx.getInstance().getString(R.string.server_not_responding));
            }
        });
    }
}
