package callbacks;

import com.tornevo.core.model.TeacherPaidCourseModel;

/** A teacher's course screen: shows the course, opens the demo OTP dialog, closes once verified. */
public interface CourseDetailView {
    void showCourseDetails(TeacherPaidCourseModel course);

    void showOtpDialog();

    void dismissOtpAndFinish();
}
