/*
 * Loads a list of items from a remote API into a pull-to-refresh RecyclerView, and swaps between
 * the list, a status text and a no-internet text as each load goes. onCreateView binds the
 * layout's child views into a BlogBinding. onViewCreated sets up the list and header, starts the
 * first load and makes every swipe run loadCaData again. loadCaData clears caList and enqueues an
 * asynchronous request. Its callback refills caList, attaches the adapter built over that list and
 * picks which view to show from the outcome.
 */
package app.home;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.model.CaModel;
import com.tornevo.core.model.CaResponse;
import com.learn.sweety.R;

import java.util.ArrayList;

import adapters.CaAdapter;
import adapters.CaAdapter.OnItemClickListener;
import bindings.BlogBinding;
import logging.Logger;
import network.ApiClient;
import toasts.ToastUtils;
import utils.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment registers itself as the adapter's item-click listener in onViewCreated.
 */
public class BlogFragment extends BaseFragment implements OnItemClickListener {

    /**
     * The same list is handed to the adapter when it is built, and loadCaData clears and refills
     * it, so the adapter and the callback work on one shared instance.
     */
    public ArrayList caList = new ArrayList();
    /**
     * Set only in onCreateView, and only after all five child views were found; every later method
     * reaches its views through it.
     */
    public BlogBinding binding;

    public CaAdapter adapter;

    /**
     * Set in onAttach and cleared in onDetach; onViewCreated and loadCaData read resources and
     * preferences through it, so they rely on the fragment being attached.
     */
    public android.content.Context context;
    public FragmentActivity host;
    /**
     * Cached in onViewCreated so the response callbacks can look up status strings.
     */
    public android.content.res.Resources resources;
    /**
     * Set only by the one-argument constructor; when it is null or empty, the layout's own header
     * text stays.
     */
    public String headerText;

    public BlogFragment() {
    }

    public BlogFragment(String headerText) {
        this.headerText = headerText;
    }

    @Override
    public final void onAttach(android.content.Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout parameters are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.fragment_blog, null, false);
        // missingId is moved forward before each lookup, so when a lookup fails it already names
        // that view. For example, if dailyNoInternet is absent, control falls out with missingId
        // equal to dailyNoInternet.
        int missingId = R.id.dailyNoData;
        TextView noDataView = (TextView) ViewBindings.findChildViewById(view, R.id.dailyNoData);
        if (noDataView != null) {
            missingId = R.id.dailyNoInternet;
            TextView noInternetView = (TextView) ViewBindings.findChildViewById(view, R.id.dailyNoInternet);
            if (noInternetView != null) {
                missingId = R.id.daily_rcv;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.daily_rcv);
                if (recyclerView != null) {
                    missingId = R.id.dailyRefresh;
                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.dailyRefresh);
                    if (refreshLayout != null) {
                        missingId = R.id.header;
                        TextView headerView = (TextView) ViewBindings.findChildViewById(view, R.id.header);
                        if (headerView != null) {
                            // The root is cast to ConstraintLayout, so the layout's root element
                            // must be one.
                            binding = new BlogBinding((ConstraintLayout) view, noDataView, noInternetView,
                                    recyclerView, refreshLayout, headerView);
                            return binding.getRoot();
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; the exception message carries
        // that view's full resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDetach() {
        // Cleared before calling super, so the fragment stops holding the host's context once
        // detached.
        this.context = null;
        super.onDetach();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // host is kept for the session-timeout toast in the 401 branch.
        host = getActivity();
        // Needs context, which onAttach has set by this point in the lifecycle.
        resources = context.getResources();

        ((RecyclerView) binding.recyclerView).setHasFixedSize(true);
        ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(getActivity()));

        // Only a non-empty header text replaces the header view's text.
        if (!AppUtils.isNullOrEmpty(headerText)) {
            ((TextView) binding.headerView).setText(headerText);
        }

        // loadCaData reads adapter only inside the response callback, not during this call, which
        // is why the adapter can be created a few lines below.
        loadCaData();

        ((SwipeRefreshLayout) binding.refreshLayout).setOnRefreshListener(this::loadCaData);

        // The adapter gets caList itself plus the host activity, and then this fragment becomes
        // its click listener.
        adapter = new CaAdapter(context, caList, getActivity());
        adapter.listener = this;
    }

    /**
     * Chooses between a network request and the offline message from whether any active network is
     * reported. It is called once from onViewCreated and again on each swipe-to-refresh.
     */
    public final void loadCaData() {
        android.content.SharedPreferences sharedPreferences =
                context.getSharedPreferences("login-check", Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = sharedPreferences.edit();

        // Only checks that getActiveNetworkInfo returns something, not that the network actually
        // reaches the server.
        Boolean isNetworkAvailable = ((android.net.ConnectivityManager)
                requireActivity().getSystemService("connectivity"))
                .getActiveNetworkInfo() != null;

        // Before the request, the spinner is turned on, the status text shows the wait message,
        // and both the list and the offline text are hidden.
        if (isNetworkAvailable) {
            ((SwipeRefreshLayout) binding.refreshLayout).setRefreshing(true);
            ((TextView) binding.noDataView).setText(resources.getString(R.string.please_wait_));
            ((RecyclerView) binding.recyclerView).setVisibility(View.GONE);
            ((TextView) binding.noInternetView).setVisibility(View.GONE);
            ((TextView) binding.noDataView).setVisibility(View.VISIBLE);

            // Cleared before the request rather than in the callback, so items from the previous
            // load are gone whatever the outcome.
            caList.clear();

            getContext();
            // The outcomes handled below are a successful response with data, a successful
            // response with null data, HTTP 401, any other HTTP error, and a transport failure.
            ApiClient.getInstance().getApi().getCaList("-1")
                    .enqueue(new Callback<CaResponse>() {
                        @Override
                        public final void onResponse(Call<CaResponse> call, Response<CaResponse> response) {
                            // isSuccessful covers 2xx codes; a 2xx whose data list is null shows
                            // the no-data message instead of the list.
                            if (response.isSuccessful()) {
                                if (response.body().getData() != null) {
                                    Logger.log("Hi : " + response.body().getData());

                                    // Items are appended in response order to the list cleared
                                    // before the request.
                                    for (CaModel caModel : response.body().getData()) {
                                        caList.add(caModel);
                                    }

                                    ((RecyclerView) binding.recyclerView).setAdapter(adapter);
                                    // The adapter is attached on each successful load and then
                                    // told that its whole data set changed.
                                    adapter.notifyDataSetChanged();

                                    ((TextView) binding.noDataView).setVisibility(View.GONE);
                                    ((TextView) binding.noInternetView).setVisibility(View.GONE);
                                    ((RecyclerView) binding.recyclerView).setVisibility(View.VISIBLE);
                                } else {
                                    ((TextView) binding.noDataView).setText(resources.getString(R.string.no_data_available));
                                    ((TextView) binding.noDataView).setVisibility(View.VISIBLE);
                                    ((TextView) binding.noInternetView).setVisibility(View.GONE);
                                    ((RecyclerView) binding.recyclerView).setVisibility(View.GONE);
                                }
                            } else if (401 == response.code()) {
                                // A 401 is treated as an expired session: a toast on the host
                                // activity, then the inherited logout.
                                ToastUtils.show(host, R.string.session_timeout, host, 0);
                                logout();
                            } else {
                                ((TextView) binding.noDataView).setText(resources.getString(R.string.no_response_from_server));
                                ((TextView) binding.noDataView).setVisibility(View.VISIBLE);
                                ((TextView) binding.noInternetView).setVisibility(View.GONE);
                                ((RecyclerView) binding.recyclerView).setVisibility(View.GONE);
                            }

                            ((SwipeRefreshLayout) binding.refreshLayout).setRefreshing(false);
                        }

                        // Called when the request produced no HTTP response at all, such as a
                        // connection error; the spinner is stopped first.
                        @Override
                        public final void onFailure(Call<CaResponse> call, Throwable throwable) {
                            ((SwipeRefreshLayout) binding.refreshLayout).setRefreshing(false);
                            ((TextView) binding.noDataView).setText(resources.getString(R.string.server_not_responding));
                            ((TextView) binding.noDataView).setVisibility(View.VISIBLE);
                            ((TextView) binding.noInternetView).setVisibility(View.GONE);
                            ((RecyclerView) binding.recyclerView).setVisibility(View.GONE);
                        }
                    });
        } else {
            ((SwipeRefreshLayout) binding.refreshLayout).setRefreshing(false);
            ((TextView) binding.noInternetView).setText(resources.getString(R.string.no_internet_));
            ((TextView) binding.noDataView).setVisibility(View.GONE);
            ((TextView) binding.noInternetView).setVisibility(View.VISIBLE);
            ((RecyclerView) binding.recyclerView).setVisibility(View.GONE);
        }
    }
}
