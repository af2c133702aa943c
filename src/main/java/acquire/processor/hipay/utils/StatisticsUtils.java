package acquire.processor.hipay.utils;

import acquire.processor.hipay.constant.HiPayProcessorConst;

import com.selveto.hipay.base.utils.TerminalRepository;

import java.util.Locale;

/**
 * The terminal's system trace audit number (STAN, parameter HIPAY_STAN): six digits, 000001 to
 * 999999.
 */
public class StatisticsUtils {
    private static final int MAX_STAN = 999999;

    /**
     * Moves the stored STAN on by one; after 999999, or from an empty or unreadable value, it
     * starts again at 000001.
     */
    public static synchronized void increaseStan() {
        String stan = TerminalRepository.getString(HiPayProcessorConst.DataKey.PARAMS_KEY_HIPAY_STAN);
        int next;
        try {
            next = Integer.parseInt(stan.trim()) + 1;
        } catch (Exception e) {
            next = 1;
        }
        if (next > MAX_STAN || next < 1) {
            next = 1;
        }
        TerminalRepository.setString(HiPayProcessorConst.DataKey.PARAMS_KEY_HIPAY_STAN, String.format(Locale.ROOT, "%06d", next));
    }
}
