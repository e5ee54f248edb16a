package comparison;

public final class DateUtils {
    private DateUtils() {
    }

    /** Orders two dates in epoch milliseconds, earliest first. */
    public static int compareDates(Long first, Long second) {
        return Long.compare(first, second);
    }
}
