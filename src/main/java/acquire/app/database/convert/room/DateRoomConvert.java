/*
 * Converts Date values to and from text for Room columns. Both directions use the "yyyy-MM-dd
 * HH:mm:ss" pattern, so times are stored to the second.
 */
package acquire.app.database.convert.room;

import androidx.room.TypeConverter;

import com.selveto.hipay.base.utils.DateUtils;

import java.util.Date;

/**
 * room Database Date Convert
 */
public class DateRoomConvert {

    public static final String DB_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    public static final String DB_ONLY_DATE = "yyyy-MM-dd";

    @TypeConverter
    public static String fromDate(Date date) {
        if (date == null) {
            return null;
        }
        return DateUtils.formatTime(date, DB_DATE_TIME);
    }

    @TypeConverter
    public static Date fromString(String dateString) {
        // Handling of null or badly formed text is left to DateUtils.getDate, while fromDate
        // checks for null itself.
        return DateUtils.getDate(dateString, DB_DATE_TIME);
    }

}
