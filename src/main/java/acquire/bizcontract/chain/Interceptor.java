/*
 * Contract for a check: init takes data, intercept reports a boolean pass through Callback.
 */
package acquire.bizcontract.chain;

/**
 * 拦截器接口
 *
 * @param <T> 数据类型
 */
public interface Interceptor<T> {
    void init(T data);

    void intercept(Callback callback);

    interface Callback {
        void onResult(boolean pass);
    }
}
