package adapter;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.tornevo.core.model.CourseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import listener.PaymentListener;
import listeners.CourseListListener;

/** Courses by name; a tap hands the course to the listener the screen gave. */
public class CourseAdapter extends RowAdapter<CourseModel> {
    public interface CourseItemListener {
        void onCourseClicked(CourseModel course);

        void openFolderCourseTabs(CourseModel course);
    }

    public List<CourseModel> items = new ArrayList<>();
    private final Consumer<CourseModel> onClick;

    protected CourseAdapter(Consumer<CourseModel> onClick) {
        this.onClick = onClick;
    }

    /** Folder courses: a tap opens the course's tabs. */
    public CourseAdapter(CourseItemListener listener, boolean featured) {
        this(listener::openFolderCourseTabs);
    }

    /** Courses to buy: a tap chooses the course, then opens its payment screen. */
    public CourseAdapter(FragmentActivity activity, CourseListListener listener, List<CourseModel> courses,
                         PaymentListener payments, boolean paid) {
        this(course -> {
            listener.onCourseChosen(course);
            payments.openPaymentsScreen();
        });
        items = courses;
    }

    public void setItems(List<? extends CourseModel> courses) {
        items = new ArrayList<>(courses);
        notifyDataSetChanged();
    }

    @Override
    protected List<CourseModel> rows() {
        return items;
    }

    @Override
    protected String title(CourseModel course) {
        return course.getCourseName();
    }

    @Override
    protected void click(CourseModel course, View row) {
        onClick.accept(course);
    }
}
