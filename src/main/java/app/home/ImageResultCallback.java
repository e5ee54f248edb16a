/*
 * Handles activity results for an image upload fragment, picked by the action code: 0 handles a
 * permission result and any other code handles a take-photo result. For a taken photo it decodes
 * the file at the owner's takePhotoPath, prepares the bitmap with the owner's captureInfo, turns
 * the prepared bitmap into a Uri and starts the crop activity for a result the owner receives. If
 * that conversion or launch throws, it crops the original photo file instead.
 */
package app.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

import androidx.core.os.BundleKt;
import logging.Logger;
import kotlin.Pair;
import utils.AppUtils;

public final class ImageResultCallback implements ActivityResultCallback {
    public final int action;
    public final ImageUploadFragment owner;

    @Override
    public final void onActivityResult(Object o) {
        switch (this.action) {
            case 0: {
                // The result is the grant flag of the permission request; the camera permission is
                // checked separately and, if missing, requested next through the owner's
                // cameraPermission launcher, so both prompts can follow each other.
                Boolean granted = (Boolean) o;
                if (!AppUtils.hasCameraPermission(owner.requireActivity())) {
                    ActivityResultLauncher<String> cameraPermission = owner.cameraPermission;
                    cameraPermission.launch("android.permission.CAMERA");
                }
                // A refused request shows this toast even when the camera request was just
                // launched above.
                if (!granted) {
                    Toast.makeText(owner.requireContext(), "Need Storage Permission to upload images", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                Boolean taken = (Boolean) o;
                // Only a true result with a non-empty path reaches the crop step; a false result
                // or an empty path falls through to the failure toast at the end of the case.
                if (taken) {
                    String takePhotoPath = owner.takePhotoPath;
                    if (takePhotoPath.length() > 0) {
                        StringBuilder builder = new StringBuilder("Take Photo - ");
                        Logger.debug(builder.append(owner.takePhotoPath).toString());
                        Bitmap bitmap = BitmapFactory.decodeFile(owner.takePhotoPath);
                        // prepareBitmap returns a Pair whose second element is the bitmap that is
                        // converted to a Uri and cropped.
                        Pair pair = ImageUploadFragment.prepareBitmap(owner, bitmap, owner.captureInfo);
                        try {
                            Uri uri = owner.bitmapToUri((Bitmap) pair.getSecond());
                            CropImageOptions options = new CropImageOptions();
                            options.autoZoomEnabled = true;
                            options.guidelines = CropImageView.Guidelines.ON;
                            FragmentActivity activity = owner.requireActivity();
                            // validate checks the option values before they are put into the
                            // bundle that CropImageActivity reads under the
                            // CROP_IMAGE_EXTRA_BUNDLE key.
                            options.validate();
                            Intent intent = new Intent();
                            intent.setClass(activity, CropImageActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
                            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                            intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                            // The owner must handle this request code to receive the cropped image.
                            owner.startActivityForResult(intent, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
                            // Returning here skips the failure toast below.
                            return;
                        } catch (Exception e) {
                            // Fall back to cropping the original photo file
                            Uri uri = Uri.fromFile(new File(owner.takePhotoPath));
                            // Same options as the main path, but the bundle is built with
                            // bundleOf, which produces the same two entries.
                            CropImageOptions options = new CropImageOptions();
                            options.autoZoomEnabled = true;
                            options.guidelines = CropImageView.Guidelines.ON;
                            FragmentActivity activity = owner.requireActivity();
                            options.validate();
                            Intent intent = new Intent();
                            intent.setClass(activity, CropImageActivity.class);
                            intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE",
                                    BundleKt.bundleOf(new Pair<>("CROP_IMAGE_EXTRA_SOURCE", uri), new Pair<>("CROP_IMAGE_EXTRA_OPTIONS", options)));
                            owner.startActivityForResult(intent, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
                            // The log line marks that the fallback path was taken.
                            Logger.debug("Empty Input Stream");
                            return;
                        }
                    }
                }
                Toast.makeText(owner.requireActivity(), "Failed to take a photo", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public ImageResultCallback(ImageUploadFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }
}
