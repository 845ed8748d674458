/*
 * Holds the status, info and data strings of a server JSON reply, where status "1" means success
 * and "-1" a failed login.
 */
package cn.jalderix.gaoxinjiaoyu.custom;

import android.text.TextUtils;

import org.json.JSONObject;

public class MyResponse {
    public String result;
    public String status;
    public String info;

    public MyResponse(JSONObject jsonObject) {
        // optString returns an empty string for a missing key, so none of the three fields is
        // null.
        status = jsonObject.optString("status");
        info = jsonObject.optString("info");
        result = jsonObject.optString("data");

    }

    public boolean isSuccess() {
        return "1".equals(status);
    }

    public boolean isLoginFailed() {
        return "-1".equals(status);
    }

    public String getMsg() {
        return info;
    }

    public int getStatus() {
        // An empty status counts as 0 and "1" gives 1. A status that is not an integer makes
        // parseInt throw NumberFormatException.
        return Integer.parseInt(TextUtils.isEmpty(status) ? "0" : status);
    }
}
