/* Stand-in for the Smarteist auto image slider (not served): the page transforms used. */
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
