/*
 * Formats timestamps and the current date as text. It also converts days, hours and minutes to
 * milliseconds, each unit passing its count on to the next smaller one.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static String formatDateTime(long timeStamp) {
        String strDateTime = "";
        // A timestamp of 0 means no time and gives an empty string instead of the epoch date.
        if (timeStamp == 0L) {
            return strDateTime;
        }

        // Formats as a 12-hour clock with an AM/PM marker, using the default locale and time zone.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("MM/dd/yy hh:mm a");
        strDateTime = dateFormatter.format(timeStamp);
        return strDateTime;
    }

    public static long daysToMillis(int days) {
        // The math stays in int until secondsToMillis, so days convert correctly only up to 24855,
        // since 24855 × 86400 is still below the int maximum.
        return hoursToMillis(days * 24);
    }

    public static long hoursToMillis(int hours) {
        return minutesToMillis(hours * 60);
    }

    public static long minutesToMillis(int minutes) {
        return secondsToMillis(minutes * 60);
    }

    public static String getCurrentDate() {
        String date = "";
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, MMM-dd-yyyy", Locale.getDefault());
        date = sdf.format(new Date());
        return date;
    }

    public static long secondsToMillis(int seconds) {
        // The 1000L literal makes this multiplication run in long, so no int value of seconds
        // overflows here.
        return (seconds * 1000L);
    }
}
