package network;

import com.tornevo.core.model.FeedDataModel;
import com.tornevo.core.model.CounsellingDataModel;
import retrofit2.http.Header;
import com.tornevo.core.model.AppCategoryDataModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonElement;
import com.tornevo.core.model.AddDoubtModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.DoubtExamDataModel;
import com.tornevo.core.model.FAQDataModel;
import com.tornevo.core.model.FacultyDataModel;
import com.tornevo.core.model.FeaturedDiscountDataModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.model.MarketingNotification;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.TeacherModel;
import com.tornevo.core.model.TestimonialsDataModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.DELETE;
import retrofit2.http.Query;
import com.tornevo.core.model.CaResponse;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.TelegramModel;
import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.QuizSolutionModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.TopScorerItem;
import java.util.ArrayList;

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

    @GET("faqs")
    Call<List<FAQDataModel>> getFaqs(@Query("course_id") String courseId);

    /** A request to join a course that is open on request (course_id). */
    @POST("access_requests")
    Call<JsonObject> requestAccess(@Body JsonObject request);

    /** A lead: the course a visitor looked at without having bought it. */
    @POST("demo_leads")
    Call<JsonObject> postDemoLead(@Body JsonObject lead);

    /** A demo request (course_id, number); the back end sends the number an OTP. */
    @POST("demo_requests")
    Call<JsonObject> requestDemo(@Body JsonObject request);

    /** The demo OTPs matching the course and the OTP entered: one when it is right. */
    @GET("demo_otps")
    Call<List<JsonObject>> getDemoOtps(@Query("course_id") String courseId, @Query("otp") String otp);

    /** The coupons with this code for the course: one when the coupon holds. */
    @GET("coupons")
    Call<List<DiscountModel>> getCoupons(@Query("coupon_code") String couponCode, @Query("course_id") String courseId);

    @GET("testimonials")
    Call<List<TestimonialsDataModel>> getTestimonials();

    @GET("marketing_notifications")
    Call<List<MarketingNotification>> getMarketingNotifications();

    /** The doubts of a user and a course; a null filter takes them all. */
    @GET("doubts")
    Call<List<DoubtListDataModel>> getDoubts(@Query("user_id") String userId, @Query("course_id") String courseId);

    @DELETE("doubts")
    Call<JsonElement> removeDoubt(@Query("id") String doubtId);

    @POST("doubts")
    Call<DoubtListDataModel> addDoubt(@Body AddDoubtModel doubt, @Query("anonymous") boolean anonymous);

    @GET("doubt_exams")
    Call<List<DoubtExamDataModel>> getDoubtExams();

    @GET("teachers")
    Call<List<TeacherModel>> getTeachers(@Query("course_id") String courseId);

    /** A file, as {"name": ..., "data": base64 of its bytes}; the answer names where it is kept. */
    @POST("uploads")
    Call<JsonObject> upload(@Body JsonObject file);

    @GET("test_sections")
    Call<JsonArray> getTestSections();

    @GET("current_affairs")
    Call<CaResponse> getCaList(@Query("start") String start);


    /** A page of the store's products; a null category or subCategory is left out of the filter. */
    @GET("products")
    Call<List<ProductDataItem>> getProducts(@Query("category") String category, @Query("subCategory") String subCategory,
                                            @Query("offset") int offset, @Query("limit") int limit);

    /** The pin codes the store delivers to that match: one when it delivers there. */
    @GET("pincodes")
    Call<List<JsonObject>> getPinCodes(@Query("pincode") String pinCode);


    @GET("telegram")
    Call<List<TelegramModel>> getTelegramLinks(@Query("courseid") String courseId, @Query("type") String type);


    @POST("content_requests")
    Call<JsonObject> sendContentRequest(@Body JsonObject request);


    @GET("quizzes")
    Call<List<QuizTitleModel>> getQuizzes();


    @GET("quiz_questions")
    Call<List<QuizQuestionsModel>> getQuizQuestions(@Query("quizId") int quizId, @Query("offset") int offset);


    @POST("quiz_attempts")
    Call<QuizSolutionModel> submitQuiz(@Body QuizSolutionModel attempt);


    @POST("quiz_scores")
    Call<TopScorerItem> postQuizScore(@Body TopScorerItem score);


    @GET("quiz_scores")
    Call<List<TopScorerItem>> getQuizScores(@Query("quizId") int quizId);


    @GET("popups")
    Call<ArrayList<PopUpModel>> getPopups();


    @POST("question_reports")
    Call<JsonObject> reportQuestion(@Body JsonObject report);

    /** Folder courses: featured "1" for the featured ones, filter for a filter row; paged. */
    @GET("folder_courses")
    Call<List<CourseModel>> getFolderCourses(@Query("featured") String featured, @Query("filter") String filter,
                                             @Query("offset") Integer offset, @Query("limit") Integer limit);

    /** The recent recorded classes, of one course or (null) of all. */
    @GET("recent_videos")
    Call<List<AllRecordModel>> getRecentVideos(@Query("course_id") Integer courseId);

    @GET("app_categories")
    Call<List<AppCategoryDataModel>> getAppCategories();

    @GET("video_details")
    Call<List<JsonObject>> getVideoDetails(@Query("subscription_id") String subscriptionId, @Query("video_id") String videoId,
                                           @Header("Authorization") String token);

    @GET("hls_links")
    Call<List<JsonObject>> getHlsLinks(@Query("url") String videoUrl);

    /** A view of a recorded class (record_id, course_id). */
    @POST("video_views")
    Call<JsonObject> postVideoView(@Body JsonObject view);

    @GET("counselling")
    Call<List<CounsellingDataModel>> getCounsellingSessions();

    @GET("feeds")
    Call<List<FeedDataModel>> getFeeds();

    @GET("sensex_nifty")
    Call<com.tornevo.core.model.SensexNiftyResponseModel> getSensexNifty();

    @GET("top_gainers")
    Call<List<com.tornevo.core.model.TopGainerX>> getTopGainers();

    @GET("top_losers")
    Call<List<com.tornevo.core.model.TopLooser>> getTopLoosers();

    @GET("market_news")
    Call<List<com.tornevo.core.model.TrendingNew>> getTrendingNews();

    @GET("commodities")
    Call<List<com.tornevo.core.model.CommoditiesModel>> getCommodities();

    @GET("currencies")
    Call<List<com.tornevo.core.model.CurrencyModel>> getCurrencies();

    @GET("featured_stocks")
    Call<com.tornevo.core.model.FeatureStocksDataModel> getFeaturedStocks();
}
