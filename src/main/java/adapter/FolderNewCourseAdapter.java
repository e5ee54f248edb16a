package adapter;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.tornevo.core.model.CourseModel;

import listener.FolderCourseListener;

/** Folder courses by name, in the folder course mode; a tap opens the course. */
public class FolderNewCourseAdapter extends CourseAdapter {
    public interface CourseListener {
        void onFolderCourseSelected(CourseModel course);
    }

    public interface CourseClickListener {
        void openFolderCourseExplore(CourseModel course);

        void openFolderCourseTabs(CourseModel course);

        void onCourseClicked(CourseModel course);
    }

    public FolderNewCourseAdapter(Context context, CourseListener listener, boolean vertical,
            FolderCourseListener folderListener) {
        super(listener::onFolderCourseSelected);
    }

    /** A tap opens the course's explore screen. */
    public FolderNewCourseAdapter(FragmentActivity activity, CourseClickListener listener, boolean featured,
                                  CourseClickListener tabsListener) {
        super(listener::openFolderCourseExplore);
    }
}
