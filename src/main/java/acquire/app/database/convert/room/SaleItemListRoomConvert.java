/*
 * Lets Room keep a list of SaleItem entries in one column as JSON text, converting both ways
 * through a shared Gson instance.
 */
package acquire.app.database.convert.room;

import acquire.app.database.beans.SaleItem;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class SaleItemListRoomConvert {

    private static final Gson GSON = new Gson();

    @TypeConverter
    public static String fromList(List<SaleItem> list) {
        return GSON.toJson(list);
    }

    @TypeConverter
    public static List<SaleItem> toList(String json) {
        // The TypeToken carries the element type past erasure, so each array entry is read back as
        // a SaleItem.
        Type listType = new TypeToken<List<SaleItem>>() {
        }.getType();
        return GSON.fromJson(json, listType);
    }
}
