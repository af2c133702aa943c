/*
 * Stores a list of TenderSale entries in one Room column as a JSON array, written and read through
 * a shared Gson instance.
 */
package acquire.app.database.convert.room;

import acquire.app.database.beans.TenderSale;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class TenderSaleListRoomConvert {

    private static final Gson GSON = new Gson();

    @TypeConverter
    public static String fromList(List<TenderSale> list) {
        return GSON.toJson(list);
    }

    @TypeConverter
    public static List<TenderSale> toList(String json) {
        // Without this TypeToken, Gson would not know the element type and would not produce
        // TenderSale objects.
        Type listType = new TypeToken<List<TenderSale>>() {
        }.getType();
        return GSON.fromJson(json, listType);
    }

}
