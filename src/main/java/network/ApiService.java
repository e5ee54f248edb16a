package network;

import com.google.gson.JsonObject;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.QuizSolutionModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.TopScorerItem;

import java.util.ArrayList;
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
}
