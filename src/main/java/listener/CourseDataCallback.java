package listener;

import com.tornevo.core.model.CourseModel;

/** Receives a course: bindCourse to show it, onCourseLoaded to go on to buy or open it. */
public interface CourseDataCallback {
    void bindCourse(CourseModel course);

    default void onCourseLoaded(CourseModel course) {
    }
}
