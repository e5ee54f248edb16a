/*
 * Stand-in for kexanie's MathView (not served here): shows a formula's text, with the HTML tags of
 * MathML or markup read as HTML, in a plain TextView instead of a rendering web view.
 */
package io.github.kexanie.library;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

public class MathView extends TextView {
    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text) {
        super.setText(text == null ? null : Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
    }
}
