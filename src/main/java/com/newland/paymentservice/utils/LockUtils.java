/*
 * Single-use latch between two threads: one thread blocks in listenerWait until another calls
 * listenerNotify. Both flags are read and written only while holding the objWait monitor.
 */
package com.newland.paymentservice.utils;

/**
 * 类功能：线程锁
 */
public class LockUtils {
    private Object objWait = new Object();
    private boolean isWait = false;

    //notify可能先于wait被调用，因此需要一个变量来标记是否调用过notify
    private boolean isNotify = false;

    public void listenerWait() {
        try {
            synchronized (objWait) {
                XLog.d("isWait=" + isWait + ",isNotify=" + isNotify);
                // isNotify is never reset, so once listenerNotify has run, every later wait
                // returns at once; each new round needs a fresh instance.
                if (!isNotify) {
                    XLog.d("listener wait");
                    isWait = true;
                    objWait.wait(); //同步锁等待另一个线程notify唤醒
                    XLog.d("listener wait end， isWait=" + isWait + ",isNotify=" + isNotify);
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();//如果抛出InterruptedException异常后，线程的中断标志位会被清除，重新设置该标志
        }
    }

    public void listenerNotify() {
        try {
            synchronized (objWait) {
                XLog.d("isWait=" + isWait + ",isNotify=" + isNotify);
                isNotify = true;
                // notifyAll is sent only when a waiter has set isWait. Otherwise isNotify alone
                // lets the next wait skip blocking.
                if (isWait) {
                    isWait = false;
                    objWait.notifyAll();
                    XLog.d("listener notify isWait=" + isWait + ",isNotify=" + isNotify);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 指示是否已被notify
     * @return true表示被notify，false表示没有被notify。
     */
    public boolean isNotify() {
        return isNotify;
    }

}
