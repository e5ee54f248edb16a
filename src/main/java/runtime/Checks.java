package runtime;

import java.util.Objects;

/** Null-safe checks, as Kotlin's runtime makes them. */
public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
