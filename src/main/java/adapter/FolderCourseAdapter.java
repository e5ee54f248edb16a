package adapter;

import com.tornevo.core.model.CourseModel;

/** Folder courses; a tap selects the course. */
public class FolderCourseAdapter extends CourseAdapter {
    public interface FolderCourseClickListener {
        void onFolderCourseSelected(CourseModel course);

        void openFolderCourse(CourseModel course);
    }

    public FolderCourseAdapter(FolderCourseClickListener listener, boolean featured) {
        super(listener::onFolderCourseSelected);
    }
}
