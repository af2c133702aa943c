/*
 * Shared PIN-screen behaviour. A subclass registers its keypad in initView. initData applies
 * caller-supplied styling and waits for the first draw, so the keys have real screen positions
 * before those positions go to the view model along with the screen rectangle, keypad rectangle
 * and protocolType. Observers start entry once init succeeds, choosing offline entry when a retry
 * is flagged, and resend the layout on retry. Back press ends the page as cancelled.
 */
package com.newland.accessibility.pin.lib.ui.fragment;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.viewbinding.ViewBinding;

import com.newland.accessibility.pin.lib.ui.base.BaseFragment;
import com.newland.accessibility.pin.lib.ui.entity.PinPo;
import com.newland.accessibility.pin.lib.ui.entity.PinVo;
import com.newland.accessibility.pin.lib.ui.viewmodel.BasePinViewModel;
import com.newland.accessibility.pin.lib.ui.widget.keyboard.CustomKeyboard;
import com.newland.accessibility.pin.lib.utils.DeviceUtils;
import com.newland.accessibility.pin.lib.utils.ScreenUtil;

import java.util.Map;

public abstract class BasePinFragment <B extends ViewBinding,V extends BasePinViewModel> extends BaseFragment<B,V, PinVo, PinPo> {

    /**
     * Stays null until setPinKeyboard runs. Each use is null-guarded except getPinPadLocation,
     * which is reached only from guarded paths.
     */
    CustomKeyboard pinnedKeyboard;
    protected void setPinKeyboard(CustomKeyboard keyboard){
        pinnedKeyboard = keyboard;
        if(DeviceUtils.isNeedHideSoftInput()){
            // 隐藏密码键盘
            pinnedKeyboard.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initData() {
        setPinPadUi();
        if(pinnedKeyboard != null){
            ViewTreeObserver viewTreeObserver = pinnedKeyboard.getViewTreeObserver();
            viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                // first is set before the return, so every pass returns true and drawing goes
                // ahead. The flag stops a second layout if removal was skipped because the
                // observer was no longer alive.
                boolean first = false;

                @Override
                public boolean onPreDraw() {
                    //只有首次是才执行
                    if (!first) {
                        first = true;
                        // Positions are read in pre-draw because before measure and layout the
                        // keys have no size or screen location.
                        initKeyLayout(pinnedKeyboard.getButtonCoordinateMap(), ScreenUtil.getScreenAreaCoordination(requireContext()),
                                getPinPadLocation());
                        if (viewTreeObserver.isAlive()) {
                            viewTreeObserver.removeOnPreDrawListener(this);
                        }
                    }
                    return first;
                }
            });
        }
    }

    protected void setPinPadUi(){
        if(pinnedKeyboard != null) {
            // Returns null if the caller gave no styling; the keypad then keeps its own look.
            Map<String, Object> pinPadUiParams = getInputParam().getPinPadUiParams();
            if(pinPadUiParams != null){
                pinnedKeyboard.setPinPadUiParams(pinPadUiParams);
            }
        }
    }

    @Override
    protected void initObserver() {
        mViewModel.getRetryOfflinePinLiveData().observe(this, result->{
            // Only a true retry flag triggers a resend, and only when a keypad is registered.
            if(Boolean.TRUE.equals(result) && pinnedKeyboard != null){
                // 需要更新键盘位置
                initKeyLayout(pinnedKeyboard.getButtonCoordinateMap(),
                        ScreenUtil.getScreenAreaCoordination(requireContext()), getPinPadLocation());
            }
        });
        mViewModel.getInitResultLiveData().observe(this, result-> {
            if(Boolean.TRUE.equals(result)){
                //重试
                if(Boolean.TRUE.equals(mViewModel.getRetryOfflinePinLiveData().getValue())){
                    mViewModel.startOfflinePinEntry();
                }else {
                    mViewModel.startPinEntry();
                }
            }
        });
    }


    private int[] getPinPadLocation() {
        int[] coordinate = new int[2];
        this.pinnedKeyboard.getLocationOnScreen(coordinate);
        // Left, top, right, bottom in screen pixels. For example, a keypad at (0,800) sized
        // 720x480 gives {0,800,720,1280}.
        return new int[]{coordinate[0], coordinate[1], coordinate[0] + this.pinnedKeyboard.getWidth(), coordinate[1] + this.pinnedKeyboard.getHeight()};

    }

    @Override
    protected void onBackPress() {
        // Goes through finish, so the callback receives code cancelled, which FragmentCallback
        // maps to onCancel.
        mViewModel.finish("cancelled",null);
    }

    protected void initKeyLayout(Map<Integer, int[]> buttonCoordinateMap, int[] screenArea, int[] pinPadArea){
        mViewModel.initKeyLayoutAndSetActions(buttonCoordinateMap,screenArea,pinPadArea,
               getInputParam().getProtocolType());
    }

}
