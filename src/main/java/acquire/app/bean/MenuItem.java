/*
 * Describes one menu entry by a display name plus either a resource icon id or a Drawable, and
 * optionally a transaction type and a click listener. Each of the three constructors fills a
 * different subset: the resource-name and Drawable forms carry a listener, while the
 * transaction-type form takes its name from TxnFactory and leaves the listener null.
 */
package acquire.app.bean;

import acquire.app.App;
import acquire.app.utils.TxnFactory;

import android.graphics.drawable.Drawable;

import com.selveto.hapay.uikit.activity.BaseActivity;

/**
 * 菜单单项封装类。
 *
 */
public class MenuItem {

    /**
     * Set only by the transaction-type constructor; null for the other two.
     */
    private String txnType; // 交易类型
    /**
     * Stays 0 when the Drawable constructor is used.
     */
    private int icon; // 图标
    private final String name; // 名称

    /**
     * Non-null only when a Drawable is passed to the third constructor.
     */
    private Drawable drawableIcon = null;
    /**
     * 单项点击事件处理器。
     */
    private OnClickItemListener onClickItemListener;

    /**
     * 点击事件回调接口。
     */
    public interface OnClickItemListener {
        void onItemClick(BaseActivity activity);
    }

    /**
     * 构造方法。
     *
     * @param nameResId 名称ID
     * @param icon      图标
     */
    public MenuItem(int nameResId, int icon, OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
        this.icon = icon;
        // The name is resolved once here and kept in a final field, so it does not change
        // afterwards.
        this.name = App.getAppString(nameResId);
    }

    /**
     * 构造方法。
     *
     * @param txnType 交易类型
     * @param icon    图标
     */
    public MenuItem(String txnType, int icon) {
        this.txnType = txnType;
        this.icon = icon;

        // A null type gives an empty name without calling TxnFactory.
        if (txnType == null) {
            name = "";
        } else {
            name = TxnFactory.getName(txnType);
        }
    }

    public MenuItem(String name, Drawable drawableIcon, OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
        this.drawableIcon = drawableIcon;
        this.name = name;
    }

    /**
     * 获取交易类型。
     *
     * @return 交易类型
     */
    public String getTxnType() {
        return txnType;
    }

    /**
     * 获取图标。
     *
     * @return 图标ID
     */
    public int getIcon() {
        return icon;
    }

    public Drawable getDrawableIcon() {
        return drawableIcon;
    }

    /**
     * 获取菜单项名称。
     *
     * @return 菜单项名称
     */
    public String getName() {
        return name;
    }

    /**
     * 获取菜单项点击监听器。
     *
     * @return 点击监听器
     */
    public OnClickItemListener getOnClickItemListener() {
        return onClickItemListener;
    }

    @Override
    public String toString() {
        // Prints only the type and name; icons and listener are left out.
        return "MenuItem{" +
                "txnType='" + txnType + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
