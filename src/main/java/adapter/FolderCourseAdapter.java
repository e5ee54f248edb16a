package adapter;

import com.tornevo.core.model.CourseModel;

/** Folder courses by name; a tap opens the course's contents. */
public class FolderCourseAdapter extends CourseAdapter {
    public interface CourseListener {
        void onFolderCourseTabSelected(CourseModel course);
    }

    private final CourseListener listener;

    public FolderCourseAdapter(CourseListener listener, boolean vertical) {
        this.listener = listener;
    }

    @Override
    protected void onClick(CourseModel course) {
        listener.onFolderCourseTabSelected(course);
    }
}
