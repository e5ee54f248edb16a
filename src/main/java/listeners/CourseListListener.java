package listeners;

import com.tornevo.core.model.CourseModel;

import java.util.List;

/** A screen with a course list: a page changed, the list cleared, a course chosen. */
public interface CourseListListener {
    void onCourseListChanged(List<? extends CourseModel> courses, int pageNo);

    void onListCleared();

    void onCourseChosen(CourseModel course);
}
