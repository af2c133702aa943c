/*
 * Sounds the terminal beeper through the NSDK "BEEPER" module, which is fetched once from
 * NSDKManager at construction; a failed beep is logged and swallowed, so callers see no error.
 */
package com.newland.accessibility.pin.lib.nsdk.beeper;

import com.newland.accessibility.pin.basic.log.NLLog;
import com.newland.accessibility.pin.lib.nsdk.NSDKManager;
import com.newland.nsdk.core.api.common.exception.NSDKException;

public class Beeper implements IBeeper {//实现IBeeper接口

    com.newland.nsdk.core.api.internal.beeper.Beeper targetBeeper;

    public Beeper() {
        targetBeeper = (com.newland.nsdk.core.api.internal.beeper.Beeper) NSDKManager.getInstance().getModuleManager().getModule("BEEPER");
//通过NSDKManger获取Beeper模块的实例，保存到targetBeeper中
    }


    @Override
    public void beep(int frequency, int duration) {//频率，持续时间
        try {
            // Frequency and duration are passed through unchanged, with no range check here.
            targetBeeper.beep(frequency, duration);//蜂鸣器发声
        } catch (NSDKException e) {//报错
            NLLog.e("beep error",e);
        }
    }
}
