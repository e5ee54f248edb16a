/*
 * Lists store products in a RecyclerView that loads more pages as the user scrolls. onViewCreated
 * picks a grid or linear layout from settings and creates StoreAdapter. It then requests either a
 * category's books, when the arguments carry them, or the first general page; results arrive in
 * showProducts. Reaching the bottom appends a null placeholder, sets isLoading and asks for the
 * next page. showProducts removes the last entry, clears isLoading and appends only products not
 * already listed. attachedContext is set in onAttach and cleared in onDetach.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import adapters.StoreAdapter;
import bindings.BlogBinding;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.viewmodel.StoreViewModel;
import com.learn.sweety.R;
import config.AppConfig;
import listeners.ProductListener;
import utils.AppUtils;
import utils.DrawableUtils;
import utils.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

public class StoreFragment extends BaseFragment implements ProductListener {

    public StoreViewModel viewModel;
    public StoreAdapter adapter;
    public BlogBinding binding;
    /**
     * True from the moment a placeholder is added until showProducts handles the page, so
     * scrolling cannot queue a second request meanwhile.
     */
    public boolean isLoading = false;
    public boolean useGridLayout;

    public Context attachedContext;

    public StoreFragment() {
        // Grid mode is on only when settings are loaded and the store grid value is exactly "1".
        this.useGridLayout = AppConfig.INSTANCE.hasSettings() && "1".equals(AppConfig.INSTANCE.getSettings().getStudyMaterial().getGRID_LAYOUT_IN_STORE());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building the layout managers and adapter in onViewCreated; null outside attach
        // and detach.
        this.attachedContext = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the layout's root must be a RelativeLayout for the binding
        // built below.
        View root = inflater.inflate(R.layout.fragment_store, null, false);
        // i tracks the last id looked up so the exception names the missing view.
        int i = R.id.no_corse_image;
        ImageView noCorseImage = ViewBindings.findChildViewById(root, i);
        if (noCorseImage != null) {
            i = R.id.no_item;
            TextView noItem = ViewBindings.findChildViewById(root, i);
            if (noItem != null) {
                i = R.id.no_item_layout;
                LinearLayout noItemLayout = ViewBindings.findChildViewById(root, i);
                if (noItemLayout != null) {
                    i = R.id.store_heading;
                    TextView storeHeading = ViewBindings.findChildViewById(root, i);
                    if (storeHeading != null) {
                        i = R.id.storeRecycler;
                        RecyclerView storeRecycler = ViewBindings.findChildViewById(root, i);
                        if (storeRecycler != null) {
                            this.binding = new BlogBinding((RelativeLayout) root, noCorseImage, noItem, noItemLayout, storeHeading, storeRecycler);
                            return this.binding.getRoot();
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public final void showProducts(List<ProductDataItem> productItems) {
        // The empty state shows only when the page is empty and nothing is already listed. An
        // empty later page leaves existing products visible and falls to the branch below.
        if (AppUtils.isNullOrEmpty(productItems) && adapter.getItemCount() == 0) {
            ((LinearLayout) binding.noItemLayout).setVisibility(View.VISIBLE);
            ((RecyclerView) binding.storeRecycler).setVisibility(View.GONE);
        } else {
            ((LinearLayout) binding.noItemLayout).setVisibility(View.GONE);
            ((RecyclerView) binding.storeRecycler).setVisibility(View.VISIBLE);

            // drop the loading placeholder added on scroll
            if (this.adapter.getItemCount() != 0) {
                // Whenever the list is non-empty its last entry is removed as the placeholder, and
                // loading is marked finished.
                adapter.items.remove(adapter.getItemCount() - 1);
                isLoading = false;
            }
            // Products already in the list, compared with equals, are skipped so overlapping pages
            // do not show duplicates. A null page adds nothing.
            List<ProductDataItem> existingItems = adapter.items;
            ArrayList<ProductDataItem> newItems = new ArrayList<>();
            if (productItems != null) {
                for (ProductDataItem item : productItems) {
                    if (!existingItems.contains(item)) {
                        newItems.add(item);
                    }
                }
            }
            adapter.items.addAll(newItems);
            // Rebinds the whole list, since both a removal and an append may have happened.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void setRefreshing(boolean refreshing) {
    }

    @Override
    public final void onActionResult(Boolean success, String orderId) {
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.attachedContext = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(StoreViewModel.class);

        if (useGridLayout) {
            ((RecyclerView) binding.storeRecycler).setLayoutManager(new GridLayoutManager(attachedContext, 2));
            ((RecyclerView) binding.storeRecycler).addItemDecoration(new GridSpacingDecoration(2, DrawableUtils.dpToPx(attachedContext, 0)));
        } else {
            ((RecyclerView) binding.storeRecycler).setLayoutManager(new LinearLayoutManager(attachedContext));
        }

        ((RecyclerView) binding.storeRecycler).setHasFixedSize(true);
        adapter = new StoreAdapter(attachedContext, this);
        ((RecyclerView) binding.storeRecycler).setAdapter(adapter);
        // With no arguments, getArguments() returns null and the exception falls back to the
        // general list from offset 0. A bundle lacking these keys passes nulls to getNewBooks
        // instead.
        try {
            String category = getArguments().getString("category");
            String subCategory = getArguments().getString("subCategory");
            viewModel.getNewBooks(this, category, subCategory);
        } catch (Exception e) {
            viewModel.fetchProducts(this, 0, true);
        }

        ((RecyclerView) binding.storeRecycler).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fires on every scroll event, so isLoading is what limits requests to one per
                // page.
                if (AppUtils.isAtBottom((RecyclerView) binding.storeRecycler) && !isLoading) {
                    // a null entry stands for the loading row
                    adapter.items.add(null);
                    isLoading = true;
                    // After the placeholder is added, the item count minus one equals the real
                    // products listed. For example, 10 products plus the placeholder give 11, so
                    // the next page starts at offset 10.
                    viewModel.fetchProducts(StoreFragment.this, adapter.getItemCount() - 1, false);
                }
            }
        });
    }

    @Override
    public final void closeScreen() {
        // Closes the whole host activity, not just this fragment.
        getActivity().finish();
    }
}
