package network;

import com.google.gson.JsonObject;
import com.tornevo.core.model.CaResponse;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.TelegramModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The back end's calls. */
public interface ApiService {
    @GET("settings")
    Call<JsonObject> getSettings();

    @GET("sliders")
    Call<List<SliderModel>> getSliders();

    @GET("categories")
    Call<List<CourseCategoryItem>> getCategories();

    @GET("current_affairs")
    Call<CaResponse> getCaList(@Query("start") String start);

    /** A page of the store's products; a null category or subCategory is left out of the filter. */
    @GET("products")
    Call<List<ProductDataItem>> getProducts(@Query("category") String category, @Query("subCategory") String subCategory,
                                            @Query("offset") int offset, @Query("limit") int limit);

    @GET("telegram")
    Call<List<TelegramModel>> getTelegramLinks(@Query("courseid") String courseId, @Query("type") String type);

    @POST("content_requests")
    Call<JsonObject> sendContentRequest(@Body JsonObject request);
}
