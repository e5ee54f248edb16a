package listener;

import com.tornevo.core.model.CourseModel;

import java.util.List;

/** A screen that takes the featured folder courses. */
public interface FolderListener {
    void showFeaturedCourses(List<? extends CourseModel> courses);
}
