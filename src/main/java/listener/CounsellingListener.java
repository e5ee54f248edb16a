package listener;

import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.CourseCategoryItem;

import java.util.List;

/** A screen that takes sessions or course categories, each once loaded. */
public interface CounsellingListener {
    default void onCounsellingLoaded(List<CounsellingDataModel> sessions) {
    }

    default void onCourseCategoriesLoaded(List<CourseCategoryItem> categories) {
    }
}
