package adapter;

import android.content.Context;

import com.tornevo.core.model.CourseModel;

import java.util.List;

import listener.CourseSelectionListener;
import listener.PaymentListener;

/** Courses by name; a tap selects one. */
public class CourseAdapter extends RowAdapter<CourseModel> {
    private CourseSelectionListener listener;

    CourseAdapter() {
    }

    public CourseAdapter(Context context, CourseSelectionListener listener, List<CourseModel> courses,
            PaymentListener paymentListener, boolean vertical) {
        this.listener = listener;
        items = courses;
    }

    @Override
    protected String[] texts(CourseModel course) {
        return new String[]{course.getCourseName()};
    }

    @Override
    protected void onClick(CourseModel course) {
        listener.onCourseSelected(course);
    }
}
