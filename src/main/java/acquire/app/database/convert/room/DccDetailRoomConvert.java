/*
 * Stores DccInfo as JSON text in a Room column through a shared Gson instance. Null stays null in
 * both directions, unlike the AmountDetail converter.
 */
package acquire.app.database.convert.room;

import acquire.bizcontract.DccInfo;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

public class DccDetailRoomConvert {
    private static final Gson GSON = new Gson();

    @TypeConverter
    public static String fromDate(DccInfo dccInfo) {
        if (dccInfo == null) {
            return null;
        }
        return GSON.toJson(dccInfo);
    }

    @TypeConverter
    public static DccInfo fromString(String string) {
        if (string == null) {
            return null;
        }
        return GSON.fromJson(string, DccInfo.class);
    }

}
