/*
 * Contactless reader for NTAG424DNACard cards; its only code overrides getRfCardClass to hand that
 * card class to BasicContactlessReader.
 */
package com.selveto.hipay.hal.nonbankcard.contactless;

import com.newland.nsdk.rfic.card.NTAG424DNACard;
import com.selveto.hipay.hal.nonbankcard.BasicContactlessReader;

public class Ntag424Reader extends BasicContactlessReader<NTAG424DNACard> {

    @Override
    protected Class<NTAG424DNACard> getRfCardClass() {
        return NTAG424DNACard.class;
    }

}
