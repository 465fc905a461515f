package in.gov.dravevik.garuda.utility;

/**
 * Verhoeff check digit test, used on Aadhaar numbers. The last digit of the number is its check
 * digit, so a number is valid when the checksum over all its digits comes out as zero.
 */
public class VerhoeffValidator {

    // Multiplication table of the dihedral group D5
    public static final int[][] d = {
            {0, 1, 2, 3, 4, 5, 6, 7, 8, 9},
            {1, 2, 3, 4, 0, 6, 7, 8, 9, 5},
            {2, 3, 4, 0, 1, 7, 8, 9, 5, 6},
            {3, 4, 0, 1, 2, 8, 9, 5, 6, 7},
            {4, 0, 1, 2, 3, 9, 5, 6, 7, 8},
            {5, 9, 8, 7, 6, 0, 4, 3, 2, 1},
            {6, 5, 9, 8, 7, 1, 0, 4, 3, 2},
            {7, 6, 5, 9, 8, 2, 1, 0, 4, 3},
            {8, 7, 6, 5, 9, 3, 2, 1, 0, 4},
            {9, 8, 7, 6, 5, 4, 3, 2, 1, 0}
    };

    // Permutation table: row i is the permutation applied to the digit at position i (mod 8),
    // counted from the right starting at 0.
    public static final int[][] p = {
            {0, 1, 2, 3, 4, 5, 6, 7, 8, 9},
            {1, 5, 7, 6, 2, 8, 3, 0, 9, 4},
            {5, 8, 0, 3, 7, 9, 6, 1, 4, 2},
            {8, 9, 1, 6, 0, 4, 3, 5, 2, 7},
            {9, 4, 5, 3, 1, 2, 6, 8, 7, 0},
            {4, 2, 8, 6, 5, 7, 3, 9, 0, 1},
            {2, 7, 9, 3, 8, 0, 6, 4, 1, 5},
            {7, 0, 4, 6, 9, 1, 3, 2, 5, 8}
    };

    // Inverse of each element of D5 (needed to compute a check digit; validate does not use it)
    public static final int[] inv = {0, 4, 3, 2, 1, 5, 6, 7, 8, 9};

    /**
     * True when num is a non-empty run of digits whose Verhoeff checksum is zero, that is, when its
     * last digit is the right check digit for the digits before it. Null, empty text or any
     * non-digit character gives false.
     *
     * @param num the number, check digit last
     */
    public static boolean validate(String num) {
        if (num == null || num.isEmpty()) {
            return false;
        }
        int c = 0;
        int length = num.length();
        for (int i = 0; i < length; i++) {
            char ch = num.charAt(length - 1 - i);
            if (ch < '0' || ch > '9') {
                return false;
            }
            c = d[c][p[i % 8][ch - '0']];
        }
        return c == 0;
    }
}
