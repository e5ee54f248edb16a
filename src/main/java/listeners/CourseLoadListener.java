package listeners;

import com.tornevo.core.model.CourseModel;

import java.util.List;

/** A screen that takes courses as they load. */
public interface CourseLoadListener {
    void onFreeCoursesLoaded(List<CourseModel> courses);

    void onCoursesLoaded(List<CourseModel> courses);

    void onLoadingFinished();
}
