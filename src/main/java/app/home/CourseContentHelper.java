package app.home;

/** What the Google Drive course screen keeps of its contents; it keeps nothing yet. */
public class CourseContentHelper {
}
