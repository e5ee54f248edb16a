package callbacks;

import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.QuizSolutionModel;

import java.util.List;

/** A quiz screen: gets its questions, then the stored attempt (null when it could not be sent). */
public interface QuizListener {
    void loadQuestions(List<? extends QuizQuestionsModel> questions);

    void submitSolution(QuizSolutionModel quizSolutionModel);
}
