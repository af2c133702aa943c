/*
 * Called by CardItemLayout with false on touch down and with true after each drag step it accepts.
 */
package acquire.app.fragment.main.charge.widgets;

public interface StatusCallBack {
    /**
     * 开始滑动|结束滑动回调
     */
    void onStatusChange(boolean isMoving);

}
