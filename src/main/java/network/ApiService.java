package network;

import com.google.gson.JsonObject;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.SliderModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

/** The back end's calls. */
public interface ApiService {
    @GET("settings")
    Call<JsonObject> getSettings();

    @GET("sliders")
    Call<List<SliderModel>> getSliders();

    @GET("categories")
    Call<List<CourseCategoryItem>> getCategories();
}
