package acquire.bizcontract.chain;

import java.util.ArrayList;
import java.util.List;

/**
 * 拦截器链
 * <p>
 * Runs the added interceptors one after the other on the same data. Each interceptor gets
 * {@link Interceptor#init(Object)} right before its {@link Interceptor#intercept(Interceptor.Callback)}.
 * An interceptor that answers {@code true} lets the chain go on to the next one; the first
 * {@code false} ends the chain. The final result goes to the callback given to {@link #proceed}.
 *
 * @param <T> 数据类型
 */
public class Chain<T> {
    private final T data;
    private final List<Interceptor<T>> interceptors = new ArrayList<>();

    public Chain(T data) {
        this.data = data;
    }

    /**
     * Appends an interceptor.
     *
     * @return this chain, for chained calls
     */
    public Chain<T> next(Interceptor<T> interceptor) {
        interceptors.add(interceptor);
        return this;
    }

    /**
     * Starts the chain.
     *
     * @param callback receives true when every interceptor passed, false when one stopped the chain
     */
    public void proceed(Interceptor.Callback callback) {
        proceed(0, callback);
    }

    private void proceed(int index, Interceptor.Callback callback) {
        if (index >= interceptors.size()) {
            if (callback != null) {
                callback.onResult(true);
            }
            return;
        }
        Interceptor<T> interceptor = interceptors.get(index);
        interceptor.init(data);
        interceptor.intercept(pass -> {
            if (pass) {
                proceed(index + 1, callback);
            } else if (callback != null) {
                callback.onResult(false);
            }
        });
    }
}
