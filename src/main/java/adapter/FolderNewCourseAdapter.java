package adapter;

import android.content.Context;

import com.tornevo.core.model.CourseModel;

import listener.FolderCourseListener;

/** Folder courses by name, in the folder course mode; a tap opens the course. */
public class FolderNewCourseAdapter extends CourseAdapter {
    public interface CourseListener {
        void onFolderCourseSelected(CourseModel course);
    }

    private final CourseListener listener;

    public FolderNewCourseAdapter(Context context, CourseListener listener, boolean vertical,
            FolderCourseListener folderListener) {
        this.listener = listener;
    }

    @Override
    protected void onClick(CourseModel course) {
        listener.onFolderCourseSelected(course);
    }
}
