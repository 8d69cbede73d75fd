/*
 * Compares two Comparables with null ordered before any value. Identical references, including two
 * nulls, compare equal.
 */
package app.util3;

public class ComparableUtils {
    public static int compareNullsFirst(Comparable a, Comparable b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }
}
