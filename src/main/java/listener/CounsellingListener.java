package listener;

import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.TeacherModel;

import java.util.List;

/** A screen that takes sessions, course categories or teachers, each once loaded. */
public interface CounsellingListener {
    default void onCounsellingLoaded(List<CounsellingDataModel> sessions) {
    }

    default void onCourseCategoriesLoaded(List<CourseCategoryItem> categories) {
    }

    default void onTeachersLoaded(List<TeacherModel> teachers) {
    }
}
