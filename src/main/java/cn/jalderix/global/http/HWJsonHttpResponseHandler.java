/*
 * Adapts the loopj JsonHttpResponseHandler to the app's two listeners: a JSON object reply whose
 * status field is 1 goes to the success listener, any other status or unreadable reply goes to the
 * failure listener, and transport failures forward the exception message with the HTTP status
 * code.
 */
package cn.jalderix.global.http;

import cn.jalderix.global.HWCommon;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HWJsonHttpResponseHandler extends JsonHttpResponseHandler {

    private HWFailuredListener failuredListener;
    private HWSuccessListener successListener;
    public HWJsonHttpResponseHandler(HWSuccessListener successListener,  HWFailuredListener failuredListener){
        this.failuredListener = failuredListener;
        this.successListener = successListener;

    }
    /**
     * With no listeners set, the callbacks here do nothing beyond printing exceptions.
     */
    public HWJsonHttpResponseHandler() {
        super();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        try {
            String msg = (String) response.get(HWCommon.response_msg);
            int status = (Integer) response.get(HWCommon.response_status);
            // Message and status are read under HWCommon key names; status 0 with msg "x" calls
            // the failure listener with ("x", 0), and success gets a null result.
            if (status == 1) {
                if (successListener != null) successListener.onRespone(msg, null);
            } else if (failuredListener != null) {
                failuredListener.onRespone(msg, status);
            }
        } catch (JSONException e) {
            if (failuredListener != null) failuredListener.onRespone(e.getMessage(),-1);
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            if (failuredListener != null) failuredListener.onRespone(e.getMessage(),-1);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        if (failuredListener != null) {
            failuredListener.onRespone(throwable.getMessage() , statusCode);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable e, JSONArray errorResponse) {
        if (failuredListener != null) {
            failuredListener.onRespone(e.getMessage() , statusCode);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        if (failuredListener != null) {
            failuredListener.onRespone(throwable.getMessage() , statusCode);
        }
    }



}
