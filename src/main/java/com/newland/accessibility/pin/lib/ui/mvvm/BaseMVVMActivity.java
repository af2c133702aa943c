/*
 * Base activity that builds its view binding and view model from the concrete types its direct
 * subclass declares, then runs the subclass hooks in a fixed order. onCreate inflates the binding
 * and sets its root as the content view. It then gets the view model from a ViewModelProvider
 * scoped to this activity, and finally calls initView, initObserver and initData. Those hooks can
 * therefore use mBinding and mViewModel, except when reflection failed: that failure is only
 * logged and leaves the field null.
 */
package com.newland.accessibility.pin.lib.ui.mvvm;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.newland.accessibility.pin.basic.log.NLLog;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseMVVMActivity<B extends ViewBinding, V extends ViewModel> extends AppCompatActivity {

    protected B mBinding;
    protected V mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化viewbinding
        setContentLayout();
        //初始化viewmodel
        initViewModel();
        //初始化UI控件
        initView(savedInstanceState);
        //初始化LiveData监听
        initObserver();
        //初始化数据
        initData();
    }

    // 通过反射得到不同viewBinding
    @SuppressWarnings("unchecked")
    protected void setContentLayout() {
        try {
            Type type = getClass().getGenericSuperclass();
            // Type argument 0 is B, read from the immediate generic superclass only. This works
            // when the concrete class directly extends BaseMVVMActivity with concrete types;
            // otherwise the cast throws, which is logged.
            Class<B> vbClass = ((Class<B>) ((ParameterizedType) type).getActualTypeArguments()[0]);
            Method method = vbClass.getDeclaredMethod("inflate", LayoutInflater.class);
            // inflate on generated bindings is static, so the receiver passed to invoke is
            // ignored.
            mBinding = (B) method.invoke(this, getLayoutInflater());

            setContentView(mBinding.getRoot());
        } catch (Exception e) {
            NLLog.e("create viewBinding exception:" + e.getMessage());
        }
    }

    // 通过反射得到不同viewModel的对象
    protected void initViewModel() {
        try {
            mViewModel = new ViewModelProvider(this).get(getViewModelClass());
        } catch (Exception e) {
            NLLog.e("create viewModel exception:" + e.getMessage());
        }
    }

    // 通过反射获取不同viewModel的类型
    @SuppressWarnings("unchecked")
    public Class<V> getViewModelClass() {
        Type type = getClass().getGenericSuperclass();
        // Type argument 1 is V, read the same way as the binding type and under the same
        // direct-subclass condition.
        return (Class<V>) ((ParameterizedType) type).getActualTypeArguments()[1];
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
