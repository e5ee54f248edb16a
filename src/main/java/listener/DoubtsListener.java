package listener;

import com.tornevo.core.model.DoubtCommentDataModel;
import com.tornevo.core.model.DoubtExamDataModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.model.TeacherModel;

import java.util.List;

/** A screen that takes the doubts the back end answers. */
public interface DoubtsListener {
    void showDoubts(List<DoubtListDataModel> doubts);

    /** After removeDoubt: whether the back end removed it. */
    void onDoubtDeleted(boolean success);

    void onDoubtExamsLoaded(List<DoubtExamDataModel> exams);

    void onDoubtsRefreshed();

    void onDoubtCommentsLoaded(List<DoubtCommentDataModel> comments);

    void onTeachersLoaded(List<TeacherModel> teachers);
}
