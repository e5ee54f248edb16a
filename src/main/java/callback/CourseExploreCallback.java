package callback;

/** Asked to show a course's ways to buy. */
public interface CourseExploreCallback {
    void onExplore();
}
