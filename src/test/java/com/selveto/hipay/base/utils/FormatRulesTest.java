/*
 * Checks one-call formatting helpers with fixed inputs and expected outputs: card-number masking,
 * currency lookup by numeric code, number-to-text, time rewriting and date parsing, and BCD
 * packing of a reader timeout.
 */
package com.selveto.hipay.base.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.newland.hicore.utils.BytesConvertUtils;
import com.selveto.hipay.base.utils.currency.CurrencyUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FormatRulesTest {

    @Test
    public void cardNumberKeepsFirstSixAndLastFour() {
        // Sixteen digits: the first six and the last four stay, and the middle six become
        // asterisks.
        assertEquals("476173******0010", FormatUtils.maskCardNo("4761739001010010"));
    }

    @Test
    public void currencyFoundByNumericCode() {
        CurrencyUtils.CurrencyBean usd = CurrencyUtils.getCurrency("840");
        assertEquals("USD", usd.getAlphaCode());
        assertEquals("$", usd.getSymbol());
        // "36" finds the currency whose numeric code is "036", so shorter codes are compared as
        // three digits. An unknown code gives null, and an empty code gives an empty symbol.
        assertEquals("036", CurrencyUtils.getCurrency("36").getNumericCode());
        assertNull(CurrencyUtils.getCurrency("1"));
        assertEquals("", CurrencyUtils.getCurrencySymbol(""));
    }

    /**
     * The decimal editor sizes its input from this text, so 100.0 must not count as "100.0".
     */
    @Test
    public void doubleTextHasNoTrailingZeros() {
        assertEquals("100", StringUtils.doubelToStr(100.0));
        assertEquals("0.5", StringUtils.doubelToStr(0.50));
    }

    @Test
    public void timeTextIsRewrittenAndBadDatesRejected() {
        assertEquals("23:00", DateUtils.formatTime("2300", "HHmm", "HH:mm"));
        // The month field is 13, which is out of range, so parsing gives null instead of rolling
        // over into the next year.
        assertNull(DateUtils.getDate("20241301", "yyyyMMdd"));
    }

    @Test
    public void cardReaderTimeoutIsTwoBcdBytes() {
        // 60 is written as the decimal digits 0060 packed two per byte, giving 0x00 0x60 and not
        // the binary 0x3C.
        assertArrayEquals(new byte[]{0x00, 0x60}, BytesConvertUtils.toBcdTwoBytes(60));
    }
}
