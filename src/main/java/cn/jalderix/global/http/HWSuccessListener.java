/*
 * Callback receiving a message and a result object when a request succeeds.
 */
package cn.jalderix.global.http;

public abstract interface HWSuccessListener {
    public  void onRespone(String massage,Object result);
}
