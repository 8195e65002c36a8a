/*
 * Static null checks that return their argument, so a check can wrap an expression inline, as
 * Optional.of and Present.or do.
 */
package unnamed;

public final class Preconditions {

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        } else {
            return reference;
        }
    }

    /**
     * The message goes through String.valueOf, so a null message becomes "null".
     */
    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            // Thrown with no cause; the message is the only context a caller gets.
            throw new NullPointerException(String.valueOf(errorMessage));
        } else {
            return reference;
        }
    }
}
