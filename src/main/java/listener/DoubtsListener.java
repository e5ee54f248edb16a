package listener;

import com.tornevo.core.model.DoubtCommentDataModel;
import com.tornevo.core.model.DoubtExamDataModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.model.TeacherModel;

import java.util.List;

/** A screen that takes the doubts the back end answers. */
public interface DoubtsListener {
    void showDoubts(List<DoubtListDataModel> doubts);

    /** After removeDoubt: true when the back end did not remove it. */
    void onDoubtDeleted(boolean failed);

    void onDoubtExamsLoaded(List<DoubtExamDataModel> exams);

    /** After addNewDoubt: the doubt is posted. */
    void onDoubtsRefreshed();

    void onDoubtCommentsLoaded(List<DoubtCommentDataModel> comments);

    void onTeachersLoaded(List<TeacherModel> teachers);
}
