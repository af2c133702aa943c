/*
 * Lets Room store an AmountDetail as JSON text through one shared Gson instance: fromDate writes
 * the column and fromString reads it back.
 */
package acquire.app.database.convert.room;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.selveto.hipay.base.bean.AmountDetail;

public class AmountDetailRoomConvert {
    private static final Gson GSON = new Gson();

    @TypeConverter
    public static String fromDate(AmountDetail amountDetail) {
        if (amountDetail == null) {
            return null;
        }
        return GSON.toJson(amountDetail);
    }

    @TypeConverter
    public static AmountDetail fromString(String string) {
        // A null column reads back as an empty AmountDetail, so a null written by fromDate comes
        // back as an object, not as null.
        if (string == null) {
            return new AmountDetail();
        }
        return GSON.fromJson(string, AmountDetail.class);
    }

}
