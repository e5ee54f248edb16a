/*
 * Shows a web page inside a pull-to-refresh layout. newInstance stores the URL in the arguments;
 * onCreateView inflates the layout and wraps it in a SectionBinding by hand; and onViewCreated
 * configures the WebView and loads the URL. On any SSL error the page load is cancelled and the
 * same URL is opened through an external VIEW intent. Pull-to-refresh is handed to
 * SwipeRefreshHandler kind 10.
 */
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.learn.sweety.R;

import databinding.SectionBinding;
import handlers.LongClickHandlers;
import logging.Logger;

public class WebViewFragment extends BaseFragment {
    @Nullable
    public SectionBinding<WebView> binding;

    /**
     * Set by newInstance and again from the arguments in onViewCreated; the SSL handler opens this
     * value, not the page that failed.
     */
    public String url;

    /**
     * The only place that sets the "url" argument, which onViewCreated requires.
     */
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
        // Inflated without a parent, so the root is returned as it stands and the fragment manager
        // attaches it.
        View view = inflater.inflate(R.layout.fragment_web_view, (ViewGroup)null, false);
        // The layout root must be a SwipeRefreshLayout, otherwise this cast throws
        // ClassCastException.
        SwipeRefreshLayout layout = (SwipeRefreshLayout) view;
        WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.webView);
        // A layout without the webView child stops here with a message naming the missing
        // resource, instead of failing later on a null binding.
        if (webView == null) {
            String resourceName = view.getResources().getResourceName(R.id.webView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The same SwipeRefreshLayout is passed as both the root and the refresh layout.
        this.binding = new SectionBinding<>(layout, layout, webView);
        return layout;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws IllegalStateException when the fragment has no arguments, so it
        // must be made through newInstance.
        this.url = requireArguments().getString("url");
        Logger.debug(this.url);
        this.binding.content.getSettings().setJavaScriptEnabled(true);
        this.binding.content.setWebChromeClient(new WebChromeClient());
        this.binding.content.getSettings().setDomStorageEnabled(true);
        // LOAD_CACHE_ELSE_NETWORK uses a cached copy even when it has expired and goes to the
        // network only when there is none.
        this.binding.content.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        this.binding.content.loadUrl(this.url);
        // Setting a long-click listener also makes the view long-clickable, so
        // setLongClickable(false) has to come after it to turn long clicks off.
        this.binding.content.setOnLongClickListener(LongClickHandlers.WEB_VIEW_LONG_CLICK);
        this.binding.content.setLongClickable(false);
        this.binding.content.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError( WebView view, SslErrorHandler handler, SslError error) {
                // Other codes get no specific message.
                switch (error.getPrimaryError()) {
                    case SslError.SSL_NOTYETVALID:
                        Toast.makeText(context, "The certificate is not yet valid.", Toast.LENGTH_SHORT).show();
                        break;
                    case SslError.SSL_EXPIRED:
                        Toast.makeText(context, "The certificate has expired.", Toast.LENGTH_SHORT).show();
                        break;
                    case SslError.SSL_IDMISMATCH:
                        Toast.makeText(context, "The certificate Hostname mismatch.", Toast.LENGTH_SHORT).show();
                        break;
                    case SslError.SSL_UNTRUSTED:
                        Toast.makeText(context, "The certificate authority is not trusted.", Toast.LENGTH_SHORT).show();
                }

                // The load is always cancelled, whatever the error code, and then the fragment's
                // url is opened in another app through a VIEW intent.
                handler.cancel();
                Toast.makeText(context, "Redirecting to browser", Toast.LENGTH_SHORT).show();
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            }
        });
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshHandler(this, 10));
    }
}
