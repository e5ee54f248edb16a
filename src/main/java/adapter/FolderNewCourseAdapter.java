package adapter;

import androidx.fragment.app.FragmentActivity;

import com.tornevo.core.model.CourseModel;

/** Folder courses in the new folder look; a tap opens the course's explore screen. */
public class FolderNewCourseAdapter extends CourseAdapter {
    public interface CourseClickListener {
        void openFolderCourseExplore(CourseModel course);

        void openFolderCourseTabs(CourseModel course);

        void onCourseClicked(CourseModel course);
    }

    public FolderNewCourseAdapter(FragmentActivity activity, CourseClickListener listener, boolean featured,
                                  CourseClickListener tabsListener) {
        super(listener::openFolderCourseExplore);
    }
}
