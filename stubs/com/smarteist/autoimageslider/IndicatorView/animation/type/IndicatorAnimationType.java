/* Stand-in for the Smarteist auto image slider (not served): the indicator animations used. */
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    WORM
}
