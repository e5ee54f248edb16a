/*
 * Callbacks a folder course screen takes: the courses, an empty list, and the course opened.
 */
package listener;

import com.tornevo.core.model.CourseModel;

import java.util.List;

/** A screen that lists folder courses. */
public interface FolderCourseListener {
    /**
     * The list's element type is a wildcard, so the screen can only read from it.
     */
    void showCourses(List<? extends CourseModel> courses);

    void onCourseListEmpty(List<CourseModel> courses);

    void onFolderCourseOpened(CourseModel course);

    /**
     * These three take no data and are called by name alone.
     */
    void onBlankAction();

    void onPlaceholderAction();

    void onEmptyState();
}
