/*
 * Logging contract with one method per level; warn and error also accept a throwable.
 */
package com.selveto.hipay.base.utils.log;

public interface ILog {
    void d(String msg);

    void v(String msg);

    void i(String msg);

    void w(String msg);

    void e(String msg);

    void w(String msg, Throwable throwable);

    void e(String msg, Throwable throwable);
}
