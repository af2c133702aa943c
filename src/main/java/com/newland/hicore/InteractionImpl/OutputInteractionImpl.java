/*
 * Turns the kernel's UI requests into calls on the inner listener from HiCoreService, choosing the
 * call by the message ID string. Card prompts go to presentCard, removingCard, removedCard or
 * updateCardUi; approval goes to onTransResult as success, and decline or abort as failure.
 * Anything unrecognised is acknowledged with "Done". Before dispatch, a request carrying both a
 * non-zero interface and a non-zero addition code clears the second-reading flag in HiCoreService.
 * For updateCardUi, the display text is resolved locally from the addition message or from a fixed
 * table of English prompts.
 */
package com.newland.hicore.InteractionImpl;

import android.text.TextUtils;

import com.newland.hicore.HiCoreService;
import com.newland.paymentservice.bean.iscap.request.UIBean;
import com.newland.paymentservice.listener.InteractionListener;
import com.newland.scap.impl.AbstractOutputInteraction;
import com.selveto.hipay.base.utils.log.LoggerUtils;

import java.util.HashMap;

/**
 * 输出交互模块
 */
public class OutputInteractionImpl extends AbstractOutputInteraction {
    @Override
    public void UIRequest(UIBean uiBean, InteractionListener interactionListener) {
        LoggerUtils.d("HICORE OutputInteractionIml UIRequest:" + uiBean.getMessageID() + "--:" + uiBean.getSupportInterface() + "--"
                + uiBean.getAdditionCode() + "--" + uiBean.getAdditionMessage());
        // 重置二次读卡标志
        if (uiBean.getSupportInterface() != 0 && uiBean.getAdditionCode() != 0) {
            // Reached only when both values are non-zero; for example, supportInterface 0 with any
            // addition code skips the reset.
            HiCoreService.getInstance().resetSecondTimeReadingFlag();
        }
        // IDs are matched as exact strings, so case matters: "0b" would fall to default rather
        // than the "0B" case.
        switch (uiBean.getMessageID()) {
            case "15":// 请出示卡片
                HiCoreService.getInstance().getInnerListener().presentCard(uiBean.getSupportInterface(), interactionListener);
                break;
            case "10":// 请取卡
                // Addition code -3 turns the remove-card prompt into a plain acknowledgement; any
                // other code asks the inner listener to prompt card removal.
                if(uiBean.getAdditionCode()==-3){
                    interactionListener.response("Done", null);
                }else{
                    HiCoreService.getInstance().getInnerListener().removingCard(interactionListener);
                }
                break;
            // Message 63 has no entry in the local text table and is passed straight to
            // removedCard.
            case "63":
                HiCoreService.getInstance().getInnerListener().removedCard(interactionListener);
                break;
            case "16": // 处理中
            case "12": // 请使用磁条
            case "0B": // 插入卡
            case "13": // 请重试
            case "1C": // 插入、刷卡或更换其他卡
            case "18": // 插入或刷卡
            case "19": // 只能出示一张卡
            case "94": // 请放卡
            case "20": // 请查看手机
            case "21": // 请再次出示卡片
            case "C0": // 卡片方向错误或无芯片
            case "D4": // 挥卡或刷卡
            case "D5": // 插入或挥卡
                // Every ID in this group has a table entry, so with an empty addition message the
                // resolved text is never null. The listener also gets the raw ID and interface.
                HiCoreService.getInstance().getInnerListener().updateCardUi(uiBean.getMessageID(),
                        uiBean.getSupportInterface(), getMessage(uiBean),interactionListener);
                break;
            case "03":// 批准
                // Only 03 reports success; the addition code is passed through for the listener to
                // interpret.
                HiCoreService.getInstance().getInnerListener().onTransResult(true, uiBean.getAdditionCode(),interactionListener);
                break;

            case "07": // 拒绝
            case "C9": // 交易终止
                HiCoreService.getInstance().getInnerListener().onTransResult(false, uiBean.getAdditionCode(),interactionListener);
                break;


            // 64 is listed but shares the default branch, which acknowledges without notifying the
            // inner listener.
            case "64":
            default:
                interactionListener.response("Done", null);
        }

    }

    /**
     * 取消息码对应的显示文本：消息码为00或附加消息不为空时用附加消息，否则用统一的消息文本替代。
     */
    private String getMessage(UIBean bean) {
        String messageID = bean.getMessageID();
        String message;

        // ID "00" always takes the addition message, even when it is empty. For other IDs, e.g.
        // "13" with no addition message, the table yields "TRY AGAIN".
        if (("00".equals(messageID)) || !TextUtils.isEmpty(bean.getAdditionMessage())) {
            message = bean.getAdditionMessage();
        } else {
            // 消息码转换
            HashMap<String, String> messageMap = buildHashMap();
            // An ID absent from the table yields null.
            message = messageMap.get(messageID);
        }
        return message;
    }

    /**
     * Builds a fresh map on every call rather than caching one, so each lookup pays for all
     * entries. Keys use the same two-character IDs as the switch above.
     */
    private HashMap<String, String> buildHashMap() {
        HashMap<String, String> map = new HashMap<String, String>();
        LoggerUtils.d("1111 begin map.size = " + map.size());
        map.put("03", "APPROVED");
        map.put("04", "VOICE AUTHORISATION REQUIRED (CALL YOUR BANK)");
        map.put("06", "CARD ERROR");
        map.put("07", "DECLINED");
        map.put("0A", "INCORRECT PIN");
        map.put("0B", "INSERT CARD");
        map.put("0E", "PLEASE WAIT");
        map.put("0F", "PROCESSING ERROR");
        map.put("10", "REMOVE CARD");
        map.put("11", "USE CHIP READER");
        map.put("12", "USE MAG STRIPE");
        map.put("13", "TRY AGAIN");
        map.put("14", "WELCOME");
        map.put("15", "PRESENT CARD");
        map.put("16", "PROCESSING");
        map.put("17", "CARD READ OK, REMOVE CARD");
        map.put("18", "PLEASE INSERT OR SWIPE CARD");
        map.put("19", "PLEASE PRESENT ONE CARD ONLY");
        map.put("1A", "APPROVED, PLEASE SIGN");
        map.put("1B", "AUTHORISING, PLEASE WAIT");
        map.put("1C", "INSERT, SWIPE OR TRY ANOTHER CARD");
        map.put("1D", "PLEASE INSERT CARD");
        map.put("1E", "No message displayed, the display is cleared");
        map.put("20", "SEE PHONE FOR INSTRUCTIONS");
        map.put("21", "PRESENT CARD AGAIN");
        map.put("94", "PLEASE PLACE CARD ON TRAY");
        map.put("C0", "CARD WRONG WAY ?NO CHIP ?");
        map.put("C1", "READ ERROR");
        map.put("C2", "AMOUNT:");
        map.put("C3", "MAX AMOUNT:");
        map.put("C4", "ENTER PIN + PIN + PIN : +");
        map.put("C5", "ENTER");
        map.put("C6", "AMOUNT AUTHORISED:");
        map.put("C7", "LEFT TO BE PAID:");
        map.put("C9", "TRANSACTION ABORTED");
        map.put("D1", "TRANSACTION ABORTED");
        map.put("D3", "PAYMENT APPROVED\n" + "CASHBACK DECLINED");
        map.put("D4", "PRESENT CARD OR USE MAG STRIPE");
        map.put("D5", "INSERT OR PRESENT CARD");
        map.put("D9", "PRESENT OR SWIPE CARD");
        map.put("DA", "NO PIN:");

        map.put("DB", "DIFFERENT CHOICE:");
        map.put("DC", "CHOOSE APPLICATION:");
        map.put("DD", "AMOUNT ESTIMATED:");

        LoggerUtils.d("1111 end map.size = " + map.size());
        return map;
    }
}
