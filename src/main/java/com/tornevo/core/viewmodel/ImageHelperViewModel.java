package com.tornevo.core.viewmodel;

import android.net.Uri;
import android.util.Base64;

import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.tornevo.core.Appx;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import listener.DoubtsActionListener;
import network.ApiClient;
import retrofit2.Call;

/** Uploads pictures to the back end. */
public class ImageHelperViewModel extends ViewModel {
    /**
     * Uploads the file at uri, named name or, when null, a new name with the extension; the
     * listener gets the name it is kept under, or "" when the upload failed.
     */
    public void uploadByApi(DoubtsActionListener listener, String extension, Uri uri, String name) {
        String fileName = name != null ? name : System.currentTimeMillis() + extension;
        upload(uri, fileName).enqueue(new CustomDoubtsViewModel.Answer<JsonObject>(
                file -> listener.onImageUploaded(file == null ? "" : file.get("name").getAsString())));
    }

    /** The upload call: the file's name (its last path segment when null) and its bytes in base64. */
    static Call<JsonObject> upload(Uri uri, String name) {
        JsonObject file = new JsonObject();
        file.addProperty("name", name != null ? name : uri.getLastPathSegment());
        try (InputStream in = Appx.getInstance().getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            file.addProperty("data", Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (IOException | RuntimeException e) {
            file.addProperty("data", "");
        }
        return ApiClient.getInstance().getApi().upload(file);
    }
}
