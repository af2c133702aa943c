/*
 * Room type converter that stores an AmountDetail as a JSON string in one column and rebuilds it
 * with Gson when read.
 */
package acquire.processor.hipay.datatbase.room;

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
        // A null column reads back as a new empty AmountDetail, not null. A null saved through
        // fromDate therefore does not come back as null.
        if (string == null) {
            return new AmountDetail();
        }
        return GSON.fromJson(string, AmountDetail.class);
    }
}
