package adapter;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.tornevo.core.model.CourseModel;

import java.util.List;
import java.util.function.Consumer;

import listener.CourseSelectionListener;
import listener.PaymentListener;
import listeners.CourseListListener;

/** Courses by name; a tap hands the course to what the screen gave. */
public class CourseAdapter extends RowAdapter<CourseModel> {
    public interface CourseItemListener {
        void onCourseClicked(CourseModel course);

        void openFolderCourseTabs(CourseModel course);
    }

    private Consumer<CourseModel> click;

    protected CourseAdapter(Consumer<CourseModel> click) {
        this.click = click;
    }

    public CourseAdapter(Context context, CourseSelectionListener listener, List<CourseModel> courses,
            PaymentListener paymentListener, boolean vertical) {
        this(listener::onCourseSelected);
        items = courses;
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

    /** Folder courses: a tap opens the course's tabs. */
    public CourseAdapter(CourseItemListener listener, boolean featured) {
        this(listener::openFolderCourseTabs);
    }

    @Override
    protected String[] texts(CourseModel course) {
        return new String[]{course.getCourseName()};
    }

    @Override
    protected void onClick(CourseModel course) {
        click.accept(course);
    }
}
