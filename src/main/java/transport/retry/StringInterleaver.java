/*
 * Holds a RateLimiter and builds string constants by merging two strings character by character
 * through interleave.
 */
package transport.retry;

import dl.a_2;
import dl.c_2;

public final class StringInterleaver {
    public static final c_2 CONVERTER = new c_2();
    public static final a_2 SIZE_POOL;
    public static final String TAG;
    public static final String EMPTY_TAG;
    public final RateLimiter rateLimiter;

    static {
        String interleave = interleave("hts/cahyiseot-agolai.o/1frlglgc/aclg", "");
        TAG = interleave;
        EMPTY_TAG = interleave("", "");
        SIZE_POOL = new a_2(9);
    }

    public StringInterleaver(RateLimiter rateLimiter) {
        this.rateLimiter = rateLimiter;
    }

    // alternates the characters of both strings, starting with the first
    public static String interleave(String first, String second) {
        // The first string must be the same length or exactly one longer. For example, "ace" and
        // "bd" give "abcde", and any other length difference throws IllegalArgumentException.
        int length = first.length() - second.length();
        if (length >= 0 && length <= 1) {
            StringBuilder sb = new StringBuilder(first.length() + second.length());
            for (int index = 0; index < first.length(); index++) {
                sb.append(first.charAt(index));
                // The loop stops once second runs out, so when first is one longer its last
                // character is appended alone.
                if (second.length() <= index) {
                    break;
                }
                sb.append(second.charAt(index));
            }
            return sb.toString();
        }
        throw new IllegalArgumentException("Invalid input received");
    }
}
