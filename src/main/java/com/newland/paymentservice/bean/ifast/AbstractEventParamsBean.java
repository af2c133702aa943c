/*
 * Turns an event parameter bean into a command: a caller-supplied event byte prefix followed by
 * TLV data built from the bean's annotated fields. generateTlv walks the fields declared on the
 * bean's concrete class by reflection. It checks each @Tag field's value against its @Format
 * through checkFormat, skips nulls, and encodes the rest with packField, whose encoding depends on
 * the field type and the format value. Any failure stops generation with a
 * PaymentServiceException. The bean's own event string is not part of the output; only the event
 * array passed in is.
 */
package com.newland.paymentservice.bean.ifast;

import com.newland.paymentservice.exception.PaymentServiceException;
import com.newland.paymentservice.tag.Format;
import com.newland.paymentservice.tag.Tag;
import com.newland.paymentservice.utils.BytesUtils;
import com.newland.paymentservice.utils.StringUtils;
import com.newland.paymentservice.utils.TLVUtils;
import com.newland.paymentservice.utils.XLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Locale;

public abstract class AbstractEventParamsBean {
    /**
     * Set by each subclass constructor. generateTlv does not read it, because it takes the event
     * bytes as a separate argument.
     */
    protected String event;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    /**
     * generate the output parameters of a transaction event
     *
     * @param bean
     * @param event
     * @return
     */
    public static byte[] generateTlv(AbstractEventParamsBean bean, byte[] event) throws PaymentServiceException {

        //do some special treatments for additionalTransactionDataBean
        if (bean instanceof AdditionalTransactionDataBean) {
            ((AdditionalTransactionDataBean) bean).updateDF07AidData();
        }

        TLVUtils.PackTLV packTLV = TLVUtils.newPackTLV();
        // getDeclaredFields returns only fields declared on the concrete subclass, not inherited
        // ones such as event. The TLV order follows the order in which reflection returns them.
        Class clazz = bean.getClass();
        Field[] fields = clazz.getDeclaredFields();

        for (Field f : fields) {
            // Required because the tagged fields are private in the subclasses.
            f.setAccessible(true);
            Tag tag = f.getAnnotation(Tag.class);
            Format format = f.getAnnotation(Format.class);
            // Fields without @Tag are ignored entirely, even when they hold a value.
            if (tag != null) {
                try {
                    Object value = f.get(bean);
                    // Any exception thrown by checkFormat or packField is passed to the caller as a
                    // PaymentServiceException, and no command is generated.
                    checkFormat(f.getName(), value, tag, format);
                    // Null values pass checkFormat and are then left out of the TLV rather than
                    // encoded as empty.
                    if (value == null) {
                        continue;
                    }
                    packField(packTLV, f, tag, format, value, bean);
                } catch (PaymentServiceException e) {
                    // Rethrown as it is, so the length and range messages from checkFormat reach
                    // the caller unchanged.
                    throw e;
                } catch (Exception e) {
                    e.printStackTrace();
                    // Other failures, such as non-numeric text under an INT format making parseInt
                    // throw, become PARAMS_ILLEGAL naming the field.
                    throw new PaymentServiceException(PaymentServiceException.PARAMS_ILLEGAL, "data[" + f.getName() + "] content is incorrect...");
                }
            }
        }
        byte[] data = packTLV.pack();
        // combine returns null if writing fails, so the result can be null.
        byte[] result = combine(event, data);
        XLog.d("1111 generate command =" + BytesUtils.bytesToHex(result));
        return result;
    }

    /**
     * special package handling, because Tags and values in some forms do not follow the default processing method
     *
     * @param packTLV
     * @param f
     * @param tag
     * @param format
     * @param value
     * @param bean
     */
    private static void packField(TLVUtils.PackTLV packTLV, Field f, Tag tag, Format format, Object value, AbstractEventParamsBean bean) throws Exception {
        // Field types other than String, Boolean, Integer, Long and InstalmentParameter fall
        // through every branch and are not packed.
        if (f.getType() == String.class) {
            if (format != null && "HEX".equals(format.value())) {
                // An empty or non-hex string is skipped without error. Valid hex is uppercased and
                // appended with the tag given as a hex string.
                if (!StringUtils.isEmpty(((String) value)) && StringUtils.checkHexStr(((String) value))) {
                    packTLV.append(BytesUtils.bytesToHex(BytesUtils.intToBytes(tag.value())), ((String) value).toUpperCase());
                }
            } else if (format != null && "INT".equals(format.value())) {
                if (!StringUtils.isEmpty(((String) value))) {
                    // Decimal text becomes even-length hex: "10" gives "a", which is padded to
                    // "0a", while "255" gives "ff" unchanged.
                    String hexStr = Integer.toHexString(Integer.parseInt((String) value));
                    StringBuffer strBuf = new StringBuffer();
                    if (hexStr.length() % 2 > 0) strBuf.append("0");
                    strBuf.append(hexStr);
                    packTLV.append(BytesUtils.bytesToHex(BytesUtils.intToBytes(tag.value())), strBuf.toString());
                }
            } else {
                if (!StringUtils.isEmpty((String) value)) {
                    packTLV.append(tag.value(), ((String) value));
                }
            }
        } else if (f.getType() == Boolean.class) {
            // Booleans encode as a single byte, 01 for true and 00 for false.
            byte[] data = new byte[1];
            if ((Boolean) value) {
                data[0] = (byte) 0x01;
            } else {
                data[0] = (byte) 0x00;
            }
            packTLV.append(tag.value(), data);
        } else if (f.getType() == Integer.class) {
            // Uses the same padding as the INT format: 300 gives "12c", which is sent as "012c". A
            // negative value gives eight hex digits of its two's complement, so -1 gives
            // "ffffffff".
            String hexStr = Integer.toHexString((Integer) value);
            StringBuffer strBuf = new StringBuffer();
            if (hexStr.length() % 2 > 0) strBuf.append("0");
            strBuf.append(hexStr);
            packTLV.append(BytesUtils.bytesToHex(BytesUtils.intToBytes(tag.value())), strBuf.toString());
        } else if (f.getType() == Long.class) {
            // Formats the amount as 12 zero-padded decimal digits and reads those digits as hex,
            // giving six BCD-style bytes. For example, 1234 becomes "000000001234" and then 00 00
            // 00 00 12 34.
            String amountStr = String.format(Locale.US,"%012d", (Long) f.get(bean));
            packTLV.append(tag.value(), BytesUtils.hexToBytes(amountStr));
        } else if (f.getType() == InstalmentParameter.class) {
            // The nested parameter encodes itself, and its bytes become this tag's value.
            byte[] instalmentParameter = ((InstalmentParameter) value).generateData();
            XLog.d("instalmentParameter : " + BytesUtils.bytesToHex(instalmentParameter));
            packTLV.append(tag.value(), instalmentParameter);
        }
    }

    /**
     * check that the formats meet the tags declaration
     *
     * @param tag
     */
    private static void checkFormat(String fieldName,Object value, Tag tag, Format format) throws PaymentServiceException {

        // Null, empty and non-String values skip all validation.
        if (value == null || tag == null || "".equals(value)) {
            return;
        }

        if (format == null) {
            return;
        }

        if (!(value instanceof String)) {
            return;
        }

        String data = ((String) value);

        int minLen = format.minLength();
        int maxLen = format.maxLength();
        String formatClass = format.rangeClass();

        // The length range is enforced only when both bounds are non-zero. With a minimum of 2 and
        // a maximum of 4, "ABCDE" is rejected and "AB" passes.
        if (!(minLen == 0 || maxLen == 0)  && (data.length() < minLen || data.length() > maxLen)) {
            throw new PaymentServiceException(PaymentServiceException.PARAMS_ILLEGAL, "data["+fieldName+"] length is incorrect...");
        }

        if (StringUtils.isEmpty(formatClass)) {
            return;
        }

        // rangeClass names a class whose static String constants list the allowed values; the
        // value must equal one of them exactly.
        try {
            Class<?> clazz = Class.forName(formatClass);
            Field[] fields = clazz.getDeclaredFields();
            boolean find = false;
            for (Field f : fields) {
                f.setAccessible(true);
                String constant = (String) f.get(null);
                //note: f.get(null) can get static field value
                if (constant != null && constant.equals(data)) {
                    find = true;
                    break;
                }
            }
            if (!find) {
                throw new PaymentServiceException(PaymentServiceException.PARAMS_ILLEGAL, "data["+fieldName+"] content is incorrect...");
            }
        } catch (ClassNotFoundException | IllegalAccessException e) {
            // If the class cannot be loaded or read, the error is only printed and the value is
            // accepted without a range check.
            e.printStackTrace();
        }
    }

    /**
     * Returns the event bytes followed by the data bytes, or null if writing to the stream fails.
     */
    private static byte[] combine(byte[] event, byte[] data) {
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            byteArrayOutputStream.write(event);
            byteArrayOutputStream.write(data);
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            XLog.d("1111 combine: exception");
        } finally {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
