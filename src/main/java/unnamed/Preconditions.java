/*
 * Static checks that return the value they check, so a call can wrap an assignment.
 */
package unnamed;

import android.text.TextUtils;

public final class Preconditions {

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    /**
     * The message is turned into text only on failure, through String.valueOf, so a null message
     * reads "null".
     */
    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static String checkNotEmpty(String string, Object errorMessage) {
        // TextUtils.isEmpty rejects both null and zero-length strings.
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
        return string;
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

}
