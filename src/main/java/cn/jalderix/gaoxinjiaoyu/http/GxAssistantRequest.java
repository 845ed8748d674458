/*
 * Sends three POST requests to the server's Assistant endpoints and turns each JSON reply into
 * exactly one listener call. Each reply is read for a status, a message and a result under the
 * HWCommon key names. Status 1 passes the message and the parsed result to the success listener.
 * Any other status passes the message and that status to the failure listener. An exception while
 * parsing passes its message with status 0. The result differs per call: a List of GxBanner, a
 * fastjson JSONArray as received, or a single content string.
 */
package cn.jalderix.gaoxinjiaoyu.http;

import cn.jalderix.gaoxinjiaoyu.model.GxBanner;
import cn.jalderix.global.HWCommon;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWHttpRequest;
import cn.jalderix.global.http.HWJsonHttpResponseHandler;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.HWJsonUtil;

import com.alibaba.fastjson.JSONArray;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.json.JSONObject;

/**
 * 广告与配置
 */
public class GxAssistantRequest {
    /**
     * 某一类型的广告，成功时返回 List<GxBanner>
     */
    public static void banners(int type, final HWSuccessListener successListener, final HWFailuredListener failuredListener) {
        RequestParams params = new RequestParams();
        // The banner type goes into the form body as "type"; it is the only parameter this
        // endpoint gets.
        params.put("type", type);
        HWHttpRequest.post("Assistant/banners", params, new HWJsonHttpResponseHandler(successListener, failuredListener) {
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {
                try {
                    String msg = (String) jsonObject.get(HWCommon.response_msg);
                    // The cast needs the status to be a JSON integer; a quoted number or a missing
                    // key throws and ends in the catch with status 0.
                    int status = (int) jsonObject.get(HWCommon.response_status);
                    if (status == 1) {
                        // The result must be a JSON array, and each element becomes a GxBanner; an
                        // object or absent result throws and reports status 0.
                        List<GxBanner> banners = HWJsonUtil.fromJsonArrayToList(jsonObject.getJSONArray(HWCommon.response_result), GxBanner.class);
                        successListener.onRespone(msg, banners);
                    } else {
                        failuredListener.onRespone(msg, status);
                    }
                } catch (Exception e) {
                    // Any exception in the try block lands here, including one thrown from inside
                    // the success listener, so status 0 marks a local failure rather than a server
                    // status.
                    failuredListener.onRespone(e.getMessage(), 0);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 首页广告，成功时返回 fastjson 的 JSONArray
     */
    public static void mainBanners(final HWSuccessListener successListener, final HWFailuredListener failuredListener) {
        HWHttpRequest.post("Assistant/mainBanners", new RequestParams(), new HWJsonHttpResponseHandler(successListener, failuredListener) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    // The org.json reply is turned back into text and reparsed with fastjson, so
                    // the result can be passed on as a fastjson JSONArray.
                    com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(response.toString());
                    // getIntValue gives 0 for a missing status, so such a reply takes the failure
                    // branch and reports status 0.
                    int status = json.getIntValue(HWCommon.response_status);
                    String msg = json.getString(HWCommon.response_msg);
                    // The result is read before the status check, so a failing reply that carries
                    // no array still reaches the failure listener.
                    JSONArray result = json.getJSONArray(HWCommon.response_result);
                    if (status == 1) {
                        successListener.onRespone(msg, result);
                    } else {
                        failuredListener.onRespone(msg, status);
                    }
                } catch (Exception e) {
                    failuredListener.onRespone(e.getMessage(), 0);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 配置项（如客服电话），成功时返回其内容 String
     */
    public static void config(int type, final HWSuccessListener successListener, final HWFailuredListener failuredListener) {
        RequestParams params = new RequestParams();
        // The config type is posted as "type", the same parameter name that banners uses.
        params.put("type", type);
        HWHttpRequest.post("Assistant/config", params, new HWJsonHttpResponseHandler(successListener, failuredListener) {
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {
                try {
                    String msg = (String) jsonObject.get(HWCommon.response_msg);
                    int status = (int) jsonObject.get(HWCommon.response_status);
                    if (status == 1) {
                        // Only the "content" string inside the result object is passed on. A
                        // result without that key throws and is reported with status 0.
                        successListener.onRespone(msg, jsonObject.getJSONObject(HWCommon.response_result).getString("content"));
                    } else {
                        failuredListener.onRespone(msg, status);
                    }
                } catch (Exception e) {
                    failuredListener.onRespone(e.getMessage(), 0);
                    e.printStackTrace();
                }
            }
        });
    }
}
