/*
 * Stores a list of OperatorSale entries in one Room column as a JSON array, and rebuilds it on
 * read through a shared Gson instance.
 */
package acquire.app.database.convert.room;

import acquire.app.database.beans.OperatorSale;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class OperatorSaleListRoomConvert {

    private static final Gson GSON = new Gson();

    @TypeConverter
    public static String fromList(List<OperatorSale> list) {
        return GSON.toJson(list);
    }

    @TypeConverter
    public static List<OperatorSale> toList(String json) {
        // Capturing List<OperatorSale> in a TypeToken is what makes Gson create OperatorSale
        // elements rather than maps.
        Type listType = new TypeToken<List<OperatorSale>>() {
        }.getType();
        return GSON.fromJson(json, listType);
    }

}
