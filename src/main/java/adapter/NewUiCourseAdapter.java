package adapter;

import androidx.fragment.app.FragmentActivity;

import com.tornevo.core.model.CourseModel;

/** Folder courses in the new look; a tap opens the course. */
public class NewUiCourseAdapter extends CourseAdapter {
    public interface CourseClickListener {
        void openFolderCourse(CourseModel course);

        void openCourseTabContents(CourseModel course);
    }

    public NewUiCourseAdapter(FragmentActivity activity, CourseClickListener listener, boolean featured,
                              CourseItemListener itemListener) {
        super(listener::openFolderCourse);
    }
}
