package listener;

import com.tornevo.core.model.DoubtCommentDataModel;
import com.tornevo.core.model.DoubtExamDataModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.model.TeacherModel;

import java.util.List;

/** What CustomDoubtsViewModel loads, handed back to its screen. */
public interface DoubtsDataListener {
    void showDoubts(List<DoubtListDataModel> list);

    void showExams(List<DoubtExamDataModel> list);

    void showTeachers(List<TeacherModel> list);

    void showComments(List<DoubtCommentDataModel> list);

    /** failed is true when the back end did not delete the doubt. */
    void onDoubtDeleted(boolean failed);
}
