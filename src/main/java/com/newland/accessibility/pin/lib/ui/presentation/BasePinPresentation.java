/*
 * Shared PIN-entry behavior for presentations with a CustomKeyboard. Subclasses register their
 * keypad in initView. initData then applies the keypad UI parameters and waits for the first
 * pre-draw, when layout sizes are known, to send button rectangles, screen areas and the keypad
 * bounds to the view model. The observers start PIN or offline PIN entry once the view model
 * reports a successful init, and resend the key layout when an offline retry is signalled.
 */
package com.newland.accessibility.pin.lib.ui.presentation;

import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.viewbinding.ViewBinding;

import com.newland.accessibility.pin.lib.ui.base.BasePresentation;
import com.newland.accessibility.pin.lib.ui.entity.PinPo;
import com.newland.accessibility.pin.lib.ui.entity.PinVo;
import com.newland.accessibility.pin.lib.ui.viewmodel.BasePinViewModel;
import com.newland.accessibility.pin.lib.ui.widget.keyboard.CustomKeyboard;
import com.newland.accessibility.pin.lib.utils.DeviceUtils;
import com.newland.accessibility.pin.lib.utils.ScreenUtil;

import java.util.Map;

public abstract class BasePinPresentation<B extends ViewBinding, V extends BasePinViewModel>
        extends BasePresentation<B, V, PinVo, PinPo> {

    /**
     * Stays null until setPinKeyboard runs. initData and setPinPadUi skip their work while it is
     * null.
     */
    CustomKeyboard pinnedKeyboard;

    protected BasePinPresentation(Context outerContext, Display display) {
        super(outerContext, display);
    }

    protected void setPinKeyboard(CustomKeyboard pinPad) {
        pinnedKeyboard = pinPad;

        if (DeviceUtils.isNeedHideSoftInput()) {
            pinnedKeyboard.setVisibility(View.GONE);
        }
    }
    @Override
    protected void initData() {
        setPinPadUi();

        // Coordinates are read on the first pre-draw because positions and sizes are only valid
        // once layout has run.
        if (pinnedKeyboard != null) {
            final ViewTreeObserver observer = pinnedKeyboard.getViewTreeObserver();
            observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                boolean first = false;

                @Override
                public boolean onPreDraw() {
                    // The flag ensures only one layout pass is sent even if the listener cannot be
                    // removed because the observer is no longer alive. The method always returns
                    // true, so drawing is never cancelled.
                    if (!first) {
                        first = true;
                        initKeyLayout(pinnedKeyboard.getButtonCoordinateMap(), ScreenUtil.getScreenAreaCoordination(getContext()), getPinPadLocation());
                        if (observer.isAlive()) {
                            observer.removeOnPreDrawListener(this);
                        }
                    }
                    return first;
                }
            });
        }
    }

    protected void setPinPadUi() {
        // 设置键盘样式
        if (pinnedKeyboard != null) {
            Map<String, Object> pinPadUiParams = getInputParam().getPinPadUiParams();
            if (pinPadUiParams != null) {
                pinnedKeyboard.setPinPadUiParams(pinPadUiParams);
            }
        }
    }

    @Override
    protected void initObserver() {
        // This dereferences pinnedKeyboard without a null check, so the subclass must have called
        // setPinKeyboard before a retry value arrives.
        mViewModel.getRetryOfflinePinLiveData().observe(this, result -> {
            if (Boolean.TRUE.equals(result)) {
                initKeyLayout(pinnedKeyboard.getButtonCoordinateMap(), ScreenUtil.getScreenAreaCoordination(getContext()), getPinPadLocation());
            }
        });

        mViewModel.getInitResultLiveData().observe(this, result -> {
            if (Boolean.TRUE.equals(result)) {
                // Reads the retry flag's current value at init time to choose offline entry over
                // normal entry.
                if (Boolean.TRUE.equals(mViewModel.getRetryOfflinePinLiveData().getValue())) {
                    mViewModel.startOfflinePinEntry();
                } else {
                    mViewModel.startPinEntry();
                }
            }
        });
    }

    private int[] getPinPadLocation() {
        int[] onScreenLocation = new int[2];
        pinnedKeyboard.getLocationOnScreen(onScreenLocation);
        // The bounds are [left, top, right, bottom] in screen pixels.
        return new int[]{onScreenLocation[0], onScreenLocation[1], onScreenLocation[0] + pinnedKeyboard.getWidth(), onScreenLocation[1] + pinnedKeyboard.getHeight()};
    }

    /**
     * 初始化有障碍用户的内容引导及事件响应区域配置
     *
     * @param screenArea 屏幕划分区域
     */
    protected void initKeyLayout(Map<Integer, int[]> buttonCoordinateMap, int[] screenArea, int[] pinPadArea) {
        mViewModel.initKeyLayoutAndSetActions(buttonCoordinateMap, screenArea, pinPadArea, getInputParam().getProtocolType());
    }
}
