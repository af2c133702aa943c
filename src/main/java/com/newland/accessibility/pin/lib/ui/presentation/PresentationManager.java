/*
 * Process-wide manager that shows presentations on the first non-default display and keeps them in
 * a stack, with the most recent at the head. Each add finds and caches the secondary display, does
 * nothing when there is only one display, creates the presentation through its (Context, Display)
 * constructor and shows it. One add overload reuses a presentation of the same class already in
 * the stack; the other always creates a new one with its input and callback. pop closes only the
 * top entry when it matches the given class, and popAll closes everything from the top down.
 */
package com.newland.accessibility.pin.lib.ui.presentation;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

import androidx.viewbinding.ViewBinding;

import com.newland.accessibility.pin.lib.LocalPinManager;
import com.newland.accessibility.pin.lib.ui.base.BasePresentation;
import com.newland.accessibility.pin.lib.ui.base.BaseViewModel;
import com.newland.accessibility.pin.lib.ui.entity.PresentationVo;

import java.lang.reflect.Constructor;
import java.util.LinkedList;

public class PresentationManager {
    private final LinkedList<BasePresentation<?, ?, ?, ?>> presentationStack = new LinkedList<>();
    /**
     * Resolved once, when the singleton is first built by getInstance.
     */
    private final Context context = LocalPinManager.getInstance().getApplicationContext();
    private Display secondaryDisplay;

    private PresentationManager() {

    }

    /***
     * 静态内部类单例模式
     */
    private static class Holder {
        /**
         * The holder class is loaded on the first getInstance call, which gives lazy, thread-safe
         * creation without locking.
         */
        private static final PresentationManager INSTANCE = new PresentationManager();
    }

    public static PresentationManager getInstance() {
        return Holder.INSTANCE;
    }

    private boolean initDisplays() {
        // Once found, the display is kept for the life of the singleton and is not looked up
        // again.
        if (secondaryDisplay != null) {
            return true;
        }

        Display[] displays = getDisplayList();
        // The default display is always among the displays, so a secondary one is only possible
        // with more than one.
        if (displays.length > 1) {
            for (Display display : displays) {
                if (display.getDisplayId() != Display.DEFAULT_DISPLAY) {
                    secondaryDisplay = display;
                    return true;
                }
            }
        }

        return false;
    }

    private <I, O> BasePresentation<?, ?, I, O> createPresentation(
            Class<? extends BasePresentation<?, ?, I, O>> presentationClazz, Context context) {
        try {
            Constructor<? extends BasePresentation<?, ?, I, O>> constructor =
                    presentationClazz.getDeclaredConstructor(Context.class, Display.class);
            // Presentations in this package declare protected constructors, which this
            // same-package call can invoke without setAccessible.
            return constructor.newInstance(context, secondaryDisplay);
        } catch (Exception e) {
            e.printStackTrace();
            // Callers check for null and then skip both pushing and showing.
            return null;
        }
    }

    /**
     * 堆栈推入presentation，并显示
     *
     * @param presentationClazz presentation的类
     * @param context           context
     * @param <I>               入参类型
     * @param <O>               出参类型
     */
    public <I, O> void add(Class<? extends BasePresentation<?, ?, I, O>> presentationClazz,
                           Context context) {
        boolean initSuccess = initDisplays();
        if (initSuccess) {
            BasePresentation<?, ?, ?, ?> presentation;
            boolean needCreate = true;

            // A reused presentation is shown again in place and is not moved to the top of the
            // stack.
            if (isStackNotEmpty()) {
                // 堆栈中已有界面，判断是否已存在待推入的界面
                presentation = getPresentation(presentationClazz);
                if (presentation != null) {
                    // 已有，复用
                    needCreate = false;
                }
            }

            if (needCreate) {
                presentation = createPresentation(presentationClazz, context);
                if (presentation != null) {
                    presentationStack.push(presentation);
                }
            } else {
                presentation = getPresentation(presentationClazz);
            }

            if (presentation != null) {
                presentation.show();
            }
        }
    }

    /**
     * 堆栈推入PresentationVO数据，创建新的Presentation对象并显示
     *
     * @param presentationVO presentation的抽象数据
     * @param context        context
     * @param <I>            入参类型
     * @param <O>            出参类型
     */
    public <I, O> void add(PresentationVo<I, O> presentationVO, Context context) {
        boolean initSuccess = initDisplays();
        if (initSuccess) {
            // This overload never reuses: a second call with the same class pushes another
            // instance.
            BasePresentation<?, ?, I, O> presentation = createPresentation(presentationVO.getPresentationClazz(), context);
            if (presentation != null) {
                presentation.setInputParam(presentationVO.getInput());
                presentation.setFragmentCallback(presentationVO.getCallback());
                presentationStack.push(presentation);
                presentation.show();
            }
        }
    }

    /**
     * 获取堆栈中对应实例
     *
     * @param presentationClazz presentation的类
     * @return Presentation实例
     */
    @SuppressWarnings("unchecked")
    public <I, O> BasePresentation<ViewBinding, BaseViewModel<I, O>, I, O>
    getPresentation(Class<? extends BasePresentation<?, ?, ?, ?>> presentationClazz) {
        BasePresentation<?, ?, ?, ?> presentation = null;
        // push adds at the head and iteration starts there, so the most recently pushed instance
        // of the class is returned.
        for (BasePresentation<?, ?, ?, ?> presentationInStack : presentationStack) {
            if (presentationInStack.getClass() == presentationClazz) {
                presentation = presentationInStack;
                break;
            }
        }
        return (BasePresentation<ViewBinding, BaseViewModel<I, O>, I, O>) presentation;
    }

    /**
     * 若栈顶为指定类对象，则移除并关闭它
     *
     * @param presentationClazz presentation的类
     */
    public void pop(Class<? extends BasePresentation<?, ?, ?, ?>> presentationClazz) {
        if (isStackNotEmpty()) {
            BasePresentation<?, ?, ?, ?> topPresentation = presentationStack.peek();
            // The class must match exactly; a subclass instance does not count. When the top is
            // some other class, nothing is removed.
            if (topPresentation != null && topPresentation.getClass() == presentationClazz) {
                presentationStack.pop();
                topPresentation.dismiss();
            }
        }
    }

    /**
     * 移除并关闭所有对象
     */
    public void popAll() {
        // Removing from the head closes presentations newest first.
        while (isStackNotEmpty()) {
            BasePresentation<?, ?, ?, ?> presentation = presentationStack.pop();
            presentation.dismiss();
        }
    }

    private boolean isStackNotEmpty() {
        return !presentationStack.isEmpty();
    }

    /**
     * 获取已连接从屏
     *
     * @return 屏幕列表
     */
    public Display[] getDisplayList() {
        // The context comes from the manager's own field; the context passed to add is only given
        // to the presentations.
        DisplayManager mDisplayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        return mDisplayManager.getDisplays();
    }
}
