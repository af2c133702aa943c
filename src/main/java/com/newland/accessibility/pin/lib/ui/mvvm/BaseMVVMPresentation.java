/*
 * Secondary-display Presentation that is its own ViewModelStoreOwner and LifecycleOwner, so a
 * dialog-like window can hold a view model and observe LiveData. The constructor creates the store
 * and a registry in CREATED. onCreate builds the view model, moves the lifecycle to STARTED,
 * inflates the binding, then runs initObserver, initView and initData in that order. Because of
 * that order, observers are registered before initView runs. Dismissing moves the lifecycle to
 * DESTROYED, clears the store and drops the binding and view model references.
 */
package com.newland.accessibility.pin.lib.ui.mvvm;

import android.app.Application;
import android.app.Presentation;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBinding;

import com.newland.accessibility.pin.basic.log.NLLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public abstract class BaseMVVMPresentation<B extends ViewBinding, V extends ViewModel>
        extends Presentation implements ViewModelStoreOwner, LifecycleOwner {

    protected B mBinding;
    public V mViewModel;
    protected final Context mContext;

    private ViewModelStore mViewModelStore;
    private LifecycleRegistry mLifecycleRegistry;

    protected BaseMVVMPresentation(Context outerContext, Display display) {
        super(outerContext, display);
        mContext = outerContext;

        mViewModelStore = new ViewModelStore();
        mLifecycleRegistry = new LifecycleRegistry(this);
        // LiveData only delivers to observers whose owner is at least STARTED, so nothing observed
        // here fires until onCreate advances the state.
        mLifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化viewModel
        initViewModel();

        // STARTED is set before initObserver, so observers added there are active at once and
        // receive any value already held.
        mLifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        // 初始化viewbinding
        setContentLayout();
       //初始化LiveData监听
        initObserver();
        //初始化UI控件
        initView(savedInstanceState);
        //初始化数据
        initData();

        // 手动通知窗口回调已分离
        Objects.requireNonNull(getWindow()).getCallback().onDetachedFromWindow();

        // 处理清除窗口时的逻辑
        setOnDismissListener(dialog -> {
            // 清理
            mLifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
            // The null check lets a second dismiss pass harmlessly. After this runs,
            // getViewModelStore returns null.
            if (mViewModelStore != null) {
                mViewModelStore.clear();
                mViewModelStore = null;
            }
            mViewModel = null;
            mBinding = null;
        });

    }

    // 通过反射得到不同viewModel的对象
    protected void initViewModel() {
        // The view model is built directly by reflection, then registered in this store. A
        // no-arg constructor is tried first, then one taking Application. Failures are only logged
        // and leave mViewModel null.
        try {
            Class<V> clazz = getViewModelClass();
            Constructor<V> constructor;
            try {
                constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                mViewModel = constructor.newInstance();
            } catch (NoSuchMethodException noSuchMethodException) {
                try {
                    Class<?> applicationClass = Class.forName("android.app.Application");
                    constructor = clazz.getDeclaredConstructor(applicationClass);
                    constructor.setAccessible(true);
                    // Unwraps the ContextWrapper chain until an Application is found. If the chain
                    // ends on a non-wrapper, that context is passed on and newInstance fails,
                    // which is logged.
                    Context applicationContext = mContext.getApplicationContext();
                    if (!(applicationContext instanceof Application)) {
                        do {
                            if (!(applicationContext instanceof ContextWrapper)) {
                                break;
                            }
                            applicationContext = ((ContextWrapper) applicationContext).getBaseContext();
                        } while (!(applicationContext instanceof Application));
                    }
                    mViewModel = constructor.newInstance(applicationContext);
                } catch (Exception e) {
                    NLLog.e("create viewModel exception:" + e.getMessage());
                }
            }
            // Registers the already-built instance in this store through a factory that returns
            // it. The store is new and empty, so the factory runs, and clearing the store on
            // dismiss reaches this view model.
            if (mViewModel != null) {
                final V created = mViewModel;
                new ViewModelProvider(mViewModelStore, new ViewModelProvider.Factory() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public <T extends ViewModel> T create(Class<T> modelClass) {
                        return (T) created;
                    }
                }).get(clazz);
            }
        } catch (Exception e) {
            NLLog.e("create viewModel exception:" + e.getMessage());
        }
    }

    // 通过反射获取不同viewModel的类型
    @SuppressWarnings("unchecked")
    private Class<V> getViewModelClass() {
        // 反射获取viewModel的类型的方式改为向上搜索父类的泛型参数，防止继承后获取错误
        Class<?> clazz = getClass();
        Type superclass = clazz.getGenericSuperclass();

        // Walks up the superclasses until one is parameterized. For example, a class extending
        // AdaPinPresentation without type arguments moves on to
        // BasePinPresentation<FragmentAdaPinBinding, AdaPinViewModel> and reads argument 1 there.
        while (superclass != null && clazz != null && !(superclass instanceof ParameterizedType)) {
            clazz = clazz.getSuperclass();
            if (clazz != null) {
                superclass = clazz.getGenericSuperclass();
            }
        }
        Type typeArgument = ((ParameterizedType) superclass).getActualTypeArguments()[1];

        // 参数化类型（ParameterizedType）的场景下获取原始类型（rawType）做为目标类
        Class<V> viewModelClass;
        // A view model type written with its own type arguments, such as Foo<Bar>, resolves to its
        // raw class Foo.
        if (typeArgument instanceof ParameterizedType) {
            viewModelClass = (Class<V>) ((ParameterizedType) typeArgument).getRawType();
        } else {
            viewModelClass = (Class<V>) typeArgument;
        }
        return viewModelClass;
    }

    // 通过反射得到不同viewBinding
    @SuppressWarnings("unchecked")
    protected void setContentLayout() {
        try {
            // Unlike getViewModelClass, this reads only the direct generic superclass, so the
            // concrete class must pass its binding type as its first argument.
            Type type = getClass().getGenericSuperclass();
            if (type == null) {
                // AssertionError is an Error, not an Exception, so it is not caught below and
                // escapes onCreate.
                throw new AssertionError();
            }
            Class<B> vbClass = ((Class<B>) ((ParameterizedType) type).getActualTypeArguments()[0]);
            Method method = vbClass.getDeclaredMethod("inflate", LayoutInflater.class);
            mBinding = (B) method.invoke(this, getLayoutInflater());
            if (mBinding == null) {
                throw new AssertionError();
            }
            setContentView(mBinding.getRoot());
        } catch (Exception e) {
            NLLog.e("[" + this.getClass().getSimpleName() + "]create viewBinding exception:" + e.getMessage());
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }
    @Override
    public ViewModelStore getViewModelStore() {
        return mViewModelStore;
    }

    protected View createOverlayView(Context context) {
        FrameLayout overlay = new FrameLayout(context);
        // Alpha 128 of 255 gives black at about half opacity.
        overlay.setBackgroundColor(Color.argb(128, 0, 0, 0)); // 半透明黑色
        return overlay;
    }


    /**
     * 初始化控件
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化LiveData监听
     */
    protected abstract void initObserver();
}
