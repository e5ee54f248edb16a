package listeners;

import com.tornevo.core.model.CourseModel;

import java.util.List;

import listener.FolderListener;

/** A home screen with folder course rows; newFolderLayout chooses the row's adapter. */
public interface FolderCourseListener extends FolderListener {
    void showFolderFilterOne(List<CourseModel> courses, boolean newFolderLayout);

    void showFolderFilterTwo(List<CourseModel> courses, boolean newFolderLayout);

    void showFolderFilterThree(List<CourseModel> courses, boolean newFolderLayout);

    void showFolderCourseList(List<? extends CourseModel> courses);
}
