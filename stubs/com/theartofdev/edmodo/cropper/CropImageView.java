/* Stand-in for the edmodo cropper's view (not served): only its guidelines setting is used. */
package com.theartofdev.edmodo.cropper;

public final class CropImageView {
    private CropImageView() {
    }

    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }
}
