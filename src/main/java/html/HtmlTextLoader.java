/*
 * Each call shows an HTML string in one of two views and hides the other; null html becomes empty
 * text, which reaches the TextView as nothing.
 */
package html;

import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

/** Shows HTML: simple markup in the text view, tables and images in the web view. */
public final class HtmlTextLoader {
    private HtmlTextLoader() {
    }

    public static void load(String html, TextView textView, WebView webView) {
        String text = html == null ? "" : html;
        // When webView is null, rich stays false, so the TextView is always used and the WebView
        // calls below are skipped.
        boolean rich = webView != null && (text.contains("<table") || text.contains("<img"));
        textView.setVisibility(rich ? View.GONE : View.VISIBLE);
        if (webView != null) {
            webView.setVisibility(rich ? View.VISIBLE : View.GONE);
        }
        if (rich) {
            webView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
        } else {
            textView.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
        }
    }
}
