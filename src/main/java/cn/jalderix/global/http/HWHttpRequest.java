package cn.jalderix.global.http;

import android.content.Context;

import cn.jalderix.global.HWCommon;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.BasicCookieStore;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

/**
 * 网络请求：所有请求共用一个客户端和它的 Cookie，登录后的会话随每个请求发送
 */
public class HWHttpRequest {
    /**
     * Each request runs in its own context on top of the shared one (which holds the cookies):
     * the client writes the request's connection into its context, so requests running at the
     * same time must not share one.
     */
    private static final AsyncHttpClient client = new AsyncHttpClient() {
        @Override
        protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient httpClient, HttpContext httpContext, HttpUriRequest uriRequest,
                                                       String contentType, ResponseHandlerInterface responseHandler, Context context) {
            return super.newAsyncHttpRequest(httpClient, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
        }
    };

    static {
        client.setCookieStore(new BasicCookieStore());
    }

    public static void post(String path, RequestParams params, HWJsonHttpResponseHandler handler) {
        client.post(HWCommon.base_url + path, params, handler);
    }
}
