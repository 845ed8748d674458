/*
 * Fetches a class's video play progress from Course/getVideoSchedule and passes it to the caller's
 * listeners. The onSuccess override reads the message and status from the response envelope. When
 * status is 1, it sends the integer schedule field to the success listener; any other status, or
 * any exception while parsing, goes to the failure listener.
 */
package cn.jalderix.gaoxinjiaoyu.http;

import cn.jalderix.global.HWCommon;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWHttpRequest;
import cn.jalderix.global.http.HWJsonHttpResponseHandler;
import cn.jalderix.global.http.HWSuccessListener;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

/**
 * GxCourseRequest:
 * 课程请求
 */
public class GxCourseRequest {

    /**
     * 获取播放进度
     *
     * @param type
     * @param userClassId
     */
    public static void getVideoSchedule(int type, int userClassId, final HWSuccessListener success, final HWFailuredListener failured) {
        RequestParams params = new RequestParams();
        params.put("type", type);
        params.put("id", userClassId);
        HWHttpRequest.post("Course/getVideoSchedule", params, new HWJsonHttpResponseHandler(success, failured) {
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {
                try {
                    String msg = (String) jsonObject.get(HWCommon.response_msg);
                    // The cast unboxes through Integer, so a status sent as a string or another
                    // number type throws ClassCastException and ends in the catch block.
                    int status = (int) jsonObject.get(HWCommon.response_status);
                    if (status == 1) {
                        JSONObject result = jsonObject.getJSONObject(HWCommon.response_result);
                        int schedule = result.getInt("schedule");
                        success.onRespone(msg, schedule);
                    } else {
                        failured.onRespone(msg, status);
                    }
                } catch (Exception e) {
                    // Every exception is reported with code 0 and its message, so a missing
                    // schedule key reaches the same listener as a server failure.
                    failured.onRespone(e.getMessage(), 0);
                    e.printStackTrace();
                }
            }
        });
    }
}
