package app.home;

/** A field of the Google Drive course screen (CourseDetailFragment2) that it never sets; it holds nothing. */
public class CourseContentHelper {
}
