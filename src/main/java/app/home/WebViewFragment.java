package app.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.learn.sweety.R;

import handlers.LongClickHandlers;
import logging.Logger;

public class WebViewFragment extends BaseFragment {
    public static final int INITIAL_STATE = 0;

    @Nullable
    public androidx.navigation.i_2 binding;

    public String url;

    public static WebViewFragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        // onViewCreated takes it again from the "url" argument, which a fragment made again keeps.
        fragment.url = url;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the returned root is the SwipeRefreshLayout.
        View view = inflater.inflate(R.layout.fragment_web_view, (ViewGroup)null, false);
        SwipeRefreshLayout layout = (SwipeRefreshLayout) view;
        WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.webView);
        // This fails at once with the resource name rather than later on a null WebView.
        if (webView == null) {
            String resourceName = view.getResources().getResourceName(R.id.webView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // binding.c is the refresh layout and binding.d the WebView, as onViewCreated reads them.
        this.binding = new androidx.navigation.i_2(layout, layout, webView, 11);
        return layout;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.url = requireArguments().getString("url");
        Logger.debug(this.url);
        ((WebView)this.binding.d).getSettings().setJavaScriptEnabled(true);
        ((WebView)this.binding.d).setWebChromeClient((new WebChromeClient()));
        ((WebView)this.binding.d).getSettings().setDomStorageEnabled(true);
        ((WebView)this.binding.d).getSettings().setCacheMode(1);
        ((WebView)this.binding.d).loadUrl(this.url);
        ((WebView)this.binding.d).setOnLongClickListener(LongClickHandlers.WEB_VIEW_LONG_CLICK);
        ((WebView)this.binding.d).setLongClickable(false);
        ((WebView)this.binding.d).setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError( WebView view, SslErrorHandler handler, SslError error) {
                // Codes 0 to 3 match the SslError constants for not yet valid, expired, hostname
                // mismatch and untrusted. Other codes get no specific message.
                switch (error.getPrimaryError()) {
                    case 0:
                        Toast.makeText(context, "The certificate is not yet valid.", 0).show();
                        break;
                    case 1:
                        Toast.makeText(context, "The certificate has expired.", 0).show();
                        break;
                    case 2:
                        Toast.makeText(context, "The certificate Hostname mismatch.", 0).show();
                        break;
                    case 3:
                        Toast.makeText(context, "The certificate authority is not trusted.", 0).show();
                }

                // The load is always cancelled on any certificate error, and the same url is then
                // handed to an external VIEW intent.
                handler.cancel();
                Toast.makeText(context, "Redirecting to browser", 0).show();
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            }
        });
        ((SwipeRefreshLayout)binding.c).setOnRefreshListener(new SwipeRefreshHandler(this, 10));
    }
}
