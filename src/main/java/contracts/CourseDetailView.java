package contracts;

import com.tornevo.core.model.TeacherPaidCourseModel;

/** A teacher's course screen: shows the course, opens the demo OTP dialog, closes once verified. */
public interface CourseDetailView {
    void showCourse(TeacherPaidCourseModel course);

    void showOtpDialog();

    void finishAfterPayment();
}
