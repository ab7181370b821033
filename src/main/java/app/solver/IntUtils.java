/*
 * Helpers for 1-based integer codes in which 0 is rejected with a NullPointerException via throw
 * null.
 */
package app.solver;

public abstract class IntUtils {
    public static final int[] VALUES = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23,
            24, 25, 26, 27, 28};

    public static int compare(int first, int second) {
        if (first != 0 && second != 0) {
            return first - second;
        }
        throw null;
    }

    public static boolean same(int first, int second) {
        if (first != 0) {
            // Only first is checked for zero; a zero second simply returns false.
            return second == first;
        }
        throw null;
    }

    public static int ordinal(int oneBased) {
        if (oneBased != 0) {
            return oneBased - 1;
        }
        throw null;
    }

    /**
     * n must be between 0 and 28, otherwise array creation or arraycopy throws. For example,
     * copy(3) gives {1, 2, 3}.
     */
    public static int[] copy(int n) {
        int[] result = new int[n];
        System.arraycopy(VALUES, 0, result, 0, n);
        return result;
    }
}
