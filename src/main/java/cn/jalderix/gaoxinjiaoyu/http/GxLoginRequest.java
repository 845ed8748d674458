/*
 * Posts the phone-based account actions (register, login and password reset) to the Login
 * endpoints and reports each reply through an HWSuccessListener and HWFailuredListener pair. Each
 * handler reads msg and status from the org.json reply, treats status 1 as success and passes any
 * other status to the failure listener along with that code. A missing key, or a status of an
 * unexpected type, throws inside the try block and is reported as a failure with the exception
 * message and code 0.
 */
package cn.jalderix.gaoxinjiaoyu.http;

import cn.jalderix.gaoxinjiaoyu.model.GxUser;
import cn.jalderix.global.HWCommon;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWHttpRequest;
import cn.jalderix.global.http.HWJsonHttpResponseHandler;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.HWJsonUtil;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class GxLoginRequest {
    /**
     * Registers a phone with a password and the code field. On success only the message matters,
     * and 0 is passed as the payload.
     */
    public static void register(String phone, String password, String code, final HWSuccessListener successListener, final HWFailuredListener failuredListener){
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("password", password);
        params.put("code", code);

        HWHttpRequest.post("Login/register", params, new HWJsonHttpResponseHandler(successListener, failuredListener) {
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {

                try {
                    String msg = (String) jsonObject.get(HWCommon.response_msg);
                    // The int cast works only if status arrives as an Integer. A status parsed as
                    // text, such as "1", raises ClassCastException, and get throws JSONException
                    // when the key is missing; both end in the catch with code 0.
                    int status = (int) jsonObject.get(HWCommon.response_status);
                    if(status == 1){
                        successListener.onRespone(msg, 0);
                    }else {
                        failuredListener.onRespone(msg, status);
                    }
                }catch (Exception e){
                    failuredListener.onRespone(e.getMessage(), 0);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * userName is sent under the phone key, so callers pass the phone number here.
     */
    public static void login(String userName, String password, final HWSuccessListener successListener, final HWFailuredListener failuredListener){
        RequestParams params = new RequestParams();
        params.put("phone", userName);
        params.put("password", password);

        HWHttpRequest.post("Login/login", params, new HWJsonHttpResponseHandler(successListener, failuredListener) {
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {

                try {
                    String msg = (String) jsonObject.get(HWCommon.response_msg);
                    int status = (int) jsonObject.get(HWCommon.response_status);
                    if(status == 1){
                        // result is read only on success, as an object, and mapped onto GxUser. A
                        // missing or non-object result throws JSONException, and the login is then
                        // reported as failed with code 0.
                        GxUser user = HWJsonUtil.fromJsonToModel(jsonObject.getJSONObject(HWCommon.response_result), GxUser.class);
                        successListener.onRespone(msg, user);
                    }else {
                        failuredListener.onRespone(msg, status);
                    }
                }catch (Exception e){
                    failuredListener.onRespone(e.getMessage(), 0);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * password and repeatPassword are both sent, the second as repassword, and this method does
     * not compare them itself.
     */
    public static void resetPassword(String phone, String code, String password, String repeatPassword, final HWSuccessListener successListener, final HWFailuredListener failuredListener){
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("password", password);
        params.put("code", code);
        params.put("repassword", repeatPassword);

        HWHttpRequest.post("Login/resetPassword", params, new HWJsonHttpResponseHandler(successListener, failuredListener) {
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {

                try {
                    String msg = (String) jsonObject.get(HWCommon.response_msg);
                    int status = (int) jsonObject.get(HWCommon.response_status);
                    if(status == 1){
                        successListener.onRespone(msg, 0);
                    }else {
                        failuredListener.onRespone(msg, status);
                    }

                }catch (Exception e){
                    failuredListener.onRespone(e.getMessage(), 0);
                    e.printStackTrace();
                }

            }
        });

    }
}
