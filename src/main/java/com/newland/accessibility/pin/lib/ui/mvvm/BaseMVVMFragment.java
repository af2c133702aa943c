/*
 * Base for fragments whose view binding and view model are built by reflection from the subclass's
 * generic type arguments. onCreate fills mViewModel through initViewModel. onCreateView calls the
 * binding class's static inflate(LayoutInflater, ViewGroup, boolean) and returns its root.
 * onViewCreated then runs the subclass hooks in order. mBinding is usable only between
 * onCreateView and onDestroyView, while mViewModel comes from a ViewModelProvider scoped to this
 * fragment.
 */
package com.newland.accessibility.pin.lib.ui.mvvm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.newland.accessibility.pin.basic.log.NLLog;
import com.newland.accessibility.pin.lib.ui.base.BaseApplicationFragment;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Fragment counterpart of BaseMVVMActivity. The binding and view model classes are the first two
 * type arguments of the nearest parameterized superclass. The view model exists from onCreate,
 * the binding from onCreateView; initView, initObserver and initData run in onViewCreated.
 */
public abstract class BaseMVVMFragment<B extends ViewBinding, V extends ViewModel> extends BaseApplicationFragment {

    protected B mBinding;
    protected V mViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        try {
            Class<B> vbClass = (Class<B>) getTypeArgument(0);
            Method method = vbClass.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class,
                    boolean.class);
            // attachToParent is false because the fragment manager adds the returned root to
            // container itself.
            mBinding = (B) method.invoke(null, inflater, container, false);
            return mBinding.getRoot();
        } catch (Exception e) {
            // If the type argument has no such inflate method or inflating fails, the error is
            // logged, the base class view is returned and mBinding is not set, so initView must
            // cope with that.
            NLLog.e("[" + getClass().getSimpleName() + "]create viewBinding exception", e);
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
        initObserver();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared because the binding holds the view tree, and the fragment object can outlive its
        // view.
        mBinding = null;
    }

    @SuppressWarnings("unchecked")
    protected void initViewModel() {
        try {
            mViewModel = new ViewModelProvider(this).get((Class<V>) getTypeArgument(1));
        } catch (Exception e) {
            // On failure mViewModel stays null and only the message is logged.
            NLLog.e("create viewModel exception:" + e.getMessage());
        }
    }

    private Class<?> getTypeArgument(int index) {
        Class<?> clazz = getClass();
        Type superclass = clazz.getGenericSuperclass();
        // Walks up from the runtime class until a parameterized superclass is found, so a
        // non-generic subclass still resolves. Example: with A extends BaseMVVMFragment<XBinding,
        // XVM> and B extends A, an instance of B skips A's raw type and reads XBinding and XVM. If
        // no parameterized superclass exists, the lookup throws, and both callers catch that.
        while (!(superclass instanceof ParameterizedType) && clazz != null) {
            clazz = clazz.getSuperclass();
            superclass = clazz == null ? null : clazz.getGenericSuperclass();
        }
        Type argument = ((ParameterizedType) superclass).getActualTypeArguments()[index];
        // A type argument that is itself generic, such as Foo<T>, is reduced to its raw class Foo.
        if (argument instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) argument).getRawType();
        }
        return (Class<?>) argument;
    }

    /**
     * 初始化控件
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 初始化LiveData监听
     */
    protected abstract void initObserver();

    /**
     * 初始化数据
     */
    protected void initData() {
    }
}
