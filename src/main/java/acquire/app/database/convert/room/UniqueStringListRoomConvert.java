/*
 * Stores a string list as JSON text for Room and removes repeats both when writing and when
 * reading, keeping each value's first position. A null list or column stays null.
 */
package acquire.app.database.convert.room;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.stream.Collectors;

public class UniqueStringListRoomConvert {
    private static final Gson GSON = new Gson();

    @TypeConverter
    public static String fromList(List<String> list) {
        if (list == null) {
            return null;
        }
        // distinct keeps the first occurrence in its original order; for example, ["a","b","a"] is
        // stored as ["a","b"].
        List<String> result = list.stream().distinct().collect(Collectors.toList());
        return GSON.toJson(result);
    }

    @TypeConverter
    public static List<String> toList(String json) {
        if (json == null) {
            return null;
        }
        Type listType = new TypeToken<List<String>>() {
        }.getType();
        List<String> list = GSON.fromJson(json, listType);
        // Repeats are dropped on reading too, so a stored array such as ["x","x"] comes back as
        // ["x"].
        return list.stream().distinct().collect(Collectors.toList());
    }

}
