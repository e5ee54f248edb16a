/*
 * Handles a Boolean activity result for ImageUploadFragment in one of two roles, chosen by kind.
 * Kind 0 treats the result as a storage permission grant: it first requests camera permission if
 * it is missing, then shows a toast when storage was refused. Any other kind treats the result as
 * whether a photo was taken. It decodes the file at owner.takePhotoPath, passes it through
 * prepareBitmap and opens the cropper activity on the result. If building that image fails, it
 * crops the original file instead. The cropped image comes back to the owner fragment under the
 * cropper's request code.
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

public final class PhotoResultCallback implements ActivityResultCallback<Boolean> {
    /**
     * 0 selects the permission branch; every other value selects the photo branch.
     */
    public final int kind;
    public final ImageUploadFragment owner;

    public PhotoResultCallback(ImageUploadFragment imagePickerFragment, int kind) {
        this.kind = kind;
        this.owner = imagePickerFragment;
    }

    @Override
    public final void onActivityResult(Boolean result) {
        switch (this.kind) {
            case 0:
                ImageUploadFragment fragment = this.owner;
                // Camera permission is requested whether or not storage was granted, before the
                // result is even checked.
                if (!AppUtils.hasCameraPermission(fragment.requireActivity())) {
                    ActivityResultLauncher<String> cameraLauncher = fragment.cameraPermission;
                    cameraLauncher.launch("android.permission.CAMERA");
                }
                // result is unboxed, so it must not be null.
                if (!result.booleanValue()) {
                    Toast.makeText(fragment.requireContext(), "Need Storage Permission to upload images", Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            default:
                ImageUploadFragment photoFragment = this.owner;
                Boolean taken = result;
                if (taken.booleanValue()) {
                    String photoPath = photoFragment.takePhotoPath;
                    // An empty path falls through to the failure toast below, as does a false
                    // result.
                    if (photoPath.length() > 0) {
                        String decodePath = photoFragment.takePhotoPath;
                        Bitmap decodedBitmap = BitmapFactory.decodeFile(decodePath);
                        // Only the second element of the returned pair is used, as the bitmap to
                        // crop.
                        Pair prepared = ImageUploadFragment.prepareBitmap(photoFragment, decodedBitmap, photoFragment.captureInfo);
                        try {
                            // Any exception from here up to the launch, such as one from
                            // bitmapToUri, switches to the original-file path in the catch block.
                            Uri imageUri = photoFragment.bitmapToUri((Bitmap) prepared.getSecond());
                            CropImageOptions options = new CropImageOptions();
                            options.autoZoomEnabled = true;
                            options.guidelines = CropImageView.Guidelines.ON;
                            FragmentActivity activity = photoFragment.requireActivity();
                            // The options are validated before they are put into the intent.
                            options.validate();
                            Intent intent = new Intent();
                            intent.setClass(activity, CropImageActivity.class);
                            Bundle bundle = new Bundle();
                            // The source and the options travel together in a nested bundle under
                            // a single extra.
                            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", imageUri);
                            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                            intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                            // The cropper returns its result to onActivityResult with this request
                            // code, so the handler there must check the same value.
                            photoFragment.startActivityForResult(intent, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
                            return;
                        } catch (Exception e) {
                            // Fall back to cropping the original photo file.
                            String fallbackPath = photoFragment.takePhotoPath;
                            Uri fileUri = Uri.fromFile(new File(fallbackPath));
                            CropImageOptions fallbackOptions = new CropImageOptions();
                            fallbackOptions.autoZoomEnabled = true;
                            fallbackOptions.guidelines = CropImageView.Guidelines.ON;
                            FragmentActivity fallbackActivity = photoFragment.requireActivity();
                            fallbackOptions.validate();
                            Intent fallbackIntent = new Intent();
                            fallbackIntent.setClass(fallbackActivity, CropImageActivity.class);
                            // bundleOf builds the same two-entry bundle as the try path, with the
                            // file's URI as the source.
                            Bundle fallbackBundle = BundleKt.bundleOf(new Pair<>("CROP_IMAGE_EXTRA_SOURCE", fileUri), new Pair<>("CROP_IMAGE_EXTRA_OPTIONS", fallbackOptions));
                            fallbackIntent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", fallbackBundle);
                            photoFragment.startActivityForResult(fallbackIntent, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
                            Logger.log("Empty Input Stream");
                            return;
                        }
                    }
                }
                // Reached when no photo was taken or the photo path is empty.
                Toast.makeText(photoFragment.requireActivity(), "Failed to take a photo", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
