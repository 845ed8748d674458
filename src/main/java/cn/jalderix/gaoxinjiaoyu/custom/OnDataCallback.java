/*
 * Receives either the loaded data or a failure code and message.
 */
package cn.jalderix.gaoxinjiaoyu.custom;

public abstract class OnDataCallback<T> {
    public abstract void onDataSuccess(T data);

    public abstract void onDataFail(String code, String msg);

}
