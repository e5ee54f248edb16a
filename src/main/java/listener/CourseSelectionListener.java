package listener;

import com.tornevo.core.model.CourseModel;

import java.util.List;

/** A screen that lists courses and takes the one chosen. */
public interface CourseSelectionListener {
    void onCourseSelected(CourseModel course);

    void onCourseClicked(CourseModel course);

    void showFeaturedCourses(List<? extends CourseModel> courses);

    void showCoursesEmpty(List<CourseModel> courses);
}
