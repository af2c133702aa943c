/*
 * Base for fragments shown through BaseFragmentManager. Each one supplies a tag and is given the
 * manager when it is created; back presses use that manager to pop the fragment.
 */
package com.newland.accessibility.pin.lib.ui.base;

import androidx.fragment.app.Fragment;

public abstract class BaseApplicationFragment extends Fragment {

    /**
     * 返回事件
     */
    protected void onBackPress() {
        getBaseFragmentManager().pop();
    }

    private BaseFragmentManager baseFragmentManager;

    // 获取 TAG 的抽象方法，由子类实现
    public abstract String getFragmentTag();

    public BaseFragmentManager getBaseFragmentManager() {
        return baseFragmentManager;
    }

    public void setBaseFragmentManager(BaseFragmentManager baseFragmentManager) {
        this.baseFragmentManager = baseFragmentManager;
    }
}
