/*
 * Room type converter that stores a Date as text in the DB_DATE_TIME pattern and parses it back
 * through DateUtils.
 */
package acquire.processor.hipay.datatbase.room;

import androidx.room.TypeConverter;

import com.selveto.hipay.base.utils.DateUtils;

import java.util.Date;

public class DateRoomConvert {
    public static final String DB_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    public static final String DB_ONLY_DATE = "yyyy-MM-dd";

    @TypeConverter
    public static String fromDate(Date date) {
        if (date == null) {
            return null;
        }
        // The fixed-width, year-first pattern keeps text order the same as time order, so queries
        // can sort and compare these columns as strings. Milliseconds are dropped, so a round trip
        // truncates to whole seconds.
        return DateUtils.formatTime(date, DB_DATE_TIME);
    }

    @TypeConverter
    public static Date fromString(String dateString) {
        return DateUtils.getDate(dateString, DB_DATE_TIME);
    }
}
