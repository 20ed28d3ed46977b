/*
 * Compares calendar days in the default time zone.
 */
package lg.union.game.sdk.common.base.utils;

import java.util.Calendar;

public class DateUtils {

    /**
     * Whether both times, in milliseconds, fall on the same calendar day in local time.
     */
    public static boolean isSameDay(long time1, long time2) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(time1);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(time2);
        // The year must match too, because DAY_OF_YEAR repeats every year; 23:59 and 00:01 of the
        // next day differ in day of year, giving false.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
