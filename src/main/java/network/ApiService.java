package network;

import com.google.gson.JsonObject;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.FacultyDataModel;
import com.tornevo.core.model.FeaturedDiscountDataModel;
import com.tornevo.core.model.SliderModel;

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

    @GET("faculties")
    Call<List<FacultyDataModel>> getFaculties(@Query("course_id") String courseId);

    @GET("featured_discounts")
    Call<List<FeaturedDiscountDataModel>> getFeaturedDiscounts(@Query("course_id") String courseId);

    /** A lead: the course a visitor looked at without having bought it. */
    @POST("demo_leads")
    Call<JsonObject> postDemoLead(@Body JsonObject lead);

    /** A demo request (course_id, number); the back end sends the number an OTP. */
    @POST("demo_requests")
    Call<JsonObject> requestDemo(@Body JsonObject request);

    /** The demo OTPs matching the course and the OTP entered: one when it is right. */
    @GET("demo_otps")
    Call<List<JsonObject>> getDemoOtps(@Query("course_id") String courseId, @Query("otp") String otp);
}
