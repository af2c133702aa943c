/*
 * Picks the merchant profile to use. An exact mid and tid match is tried when both are given,
 * otherwise a match on card scheme; failing that, the DEFAULT merchant; failing that, the first
 * stored merchant.
 */
package acquire.processor.hipay.utils;

import acquire.processor.hipay.datatbase.model.Merchant;
import acquire.processor.hipay.datatbase.repository.MerchantRepository;

import android.text.TextUtils;

import java.util.List;

public class HiPayMultiMerchantUtils {
    public static Merchant getMerchant(String mid, String tid, String cardScheme) {
        Merchant merchant;
        MerchantRepository merchantRepository = new MerchantRepository();
        if (!TextUtils.isEmpty(mid) && !TextUtils.isEmpty(tid)) {
            merchant = merchantRepository.findByMidTid(mid, tid);
        } else {
            merchant = merchantRepository.findByType(cardScheme);
        }

        //can't find the merchant based on card scheme.
        if (merchant == null) {
            merchant = merchantRepository.findByType("DEFAULT");
            //can't find the merchant with default merchant type either.
            if (merchant == null) {
                List<Merchant> merchantList = merchantRepository.findAll();
                // This expects at least one stored merchant, since the first element is taken
                // without a size check.
                merchant = merchantList.get(0);
            }
        }
        return merchant;
    }
}
