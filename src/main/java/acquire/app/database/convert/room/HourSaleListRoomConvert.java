/*
 * Lets Room keep a whole list of HourSale entries in one column as a JSON array, using a shared
 * Gson instance.
 */
package acquire.app.database.convert.room;

import acquire.app.database.beans.HourSale;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class HourSaleListRoomConvert {

    private static final Gson GSON = new Gson();

    @TypeConverter
    public static String fromList(List<HourSale> list) {
        // A null list is written by Gson as the text "null".
        return GSON.toJson(list);
    }

    @TypeConverter
    public static List<HourSale> toList(String json) {
        // The anonymous TypeToken keeps the generic element type, so Gson builds HourSale objects
        // instead of generic maps.
        Type listType = new TypeToken<List<HourSale>>() {
        }.getType();
        return GSON.fromJson(json, listType);
    }

}
