package listener;

/** Asked to show a course's ways to buy. */
public interface CourseExploreCallback {
    default void onExplore() {
    }
}
