package cn.jalderix.global.http;

import cn.jalderix.global.HWCommon;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.impl.client.BasicCookieStore;

/**
 * 网络请求：所有请求共用一个客户端和它的 Cookie，登录后的会话随每个请求发送
 */
public class HWHttpRequest {
    private static final AsyncHttpClient client = new AsyncHttpClient();

    static {
        client.setCookieStore(new BasicCookieStore());
    }

    public static void post(String path, RequestParams params, HWJsonHttpResponseHandler handler) {
        client.post(HWCommon.base_url + path, params, handler);
    }
}
