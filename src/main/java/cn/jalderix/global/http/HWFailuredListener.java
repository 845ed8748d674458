/*
 * Callback receiving a failure message and a status code from request handlers.
 */
package cn.jalderix.global.http;

public abstract class HWFailuredListener {
  public abstract void onRespone(String massage,int status);
}
