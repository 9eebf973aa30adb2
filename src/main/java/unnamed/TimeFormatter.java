/*
 * Formats seconds as clock-style durations and counts as short numbers with K, M or B suffixes.
 */
package unnamed;

import java.text.DecimalFormat;

public class TimeFormatter {

    public static String twoDigits(int number) {
        return number < 10 ? "0" + number : number + "";
    }

    /**
     * Hours are split off first and the remainder is formatted with padded minutes; for example,
     * 3725 gives "1:" plus "02:05", that is "1:02:05", and 65 gives "1:05".
     */
    private static String formatDuration(int sec, boolean forceTwoDigits) {
        if (sec >= 3600) {
            return sec / 60 / 60 + ":" + formatDuration(sec % 3600, true);
        } else {
            if (forceTwoDigits) {
                return twoDigits(sec / 60) + ":" + twoDigits(sec % 60);
            } else {
                return sec / 60 + ":" + twoDigits(sec % 60);
            }
        }
    }

    public static String formatTime(int sec) {
        return formatDuration(sec, false);
    }

    // TimeFormatter.formatCount(1000) ===>>> 1K
    // TimeFormatter.formatCount(4000000) ===>>> 4M
    public static String formatCount(int count) {
        // Zero and negative counts return "0", which also keeps log10 from being called on a value
        // of zero or less.
        if (count <= 0) {
            return "0";
        }

        final String[] sizes = new String[] { "", "K", "M", "B" };
        // Picks the power of 1000 below the count; for example, 1500 gives log10 3.18 divided by
        // 3, truncated to 1, so 1.5 is formatted as "1.5K", while 999 stays "999".
        int index = (int) (Math.log10(count) / Math.log10(1000));
        // Shows at most one decimal digit and groups thousands, so 1,250,000 prints as "1.2M"
        // under DecimalFormat's default half-even rounding.
        DecimalFormat dec = new DecimalFormat("#,##0.#");
        return dec.format(count / Math.pow(1000, index)) + sizes[index];
    }
}
