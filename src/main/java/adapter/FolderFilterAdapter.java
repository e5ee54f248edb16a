package adapter;

import com.tornevo.core.model.CourseModel;

/** The folders of a filter row; a tap opens the folder's level of courses. */
public class FolderFilterAdapter extends CourseAdapter {
    public interface ItemClickListener {
        void openFolderLevelCourses(CourseModel folder);
    }

    public FolderFilterAdapter(ItemClickListener listener) {
        super(listener::openFolderLevelCourses);
    }
}
