/*
 * Fetches message articles from the Message endpoints, either as a paged list or as a single
 * detail, and maps the JSON result onto GxMessage objects for the HWSuccessListener. Both handlers
 * treat status 1 as success and send any other status to HWFailuredListener with that code.
 * Exceptions raised while reading or mapping the reply are reported with code 0.
 */
package cn.jalderix.gaoxinjiaoyu.http;

import cn.jalderix.gaoxinjiaoyu.model.GxMessage;
import cn.jalderix.global.HWCommon;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWHttpRequest;
import cn.jalderix.global.http.HWJsonHttpResponseHandler;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.HWJsonUtil;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GxMessageRequest {
    /**
     * Requests one page of articles. pageSize is fixed at 10, so only page changes from call to
     * call.
     */
    public static void articleList(int page, final HWSuccessListener successListener, final HWFailuredListener failuredListener){

        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("pageSize", 10);

        HWHttpRequest.post("Message/articleList", params, new HWJsonHttpResponseHandler(successListener, failuredListener) {
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {

                try {
                    String msg = (String) jsonObject.get(HWCommon.response_msg);
                    int status = (int) jsonObject.get(HWCommon.response_status);
                    if(status == 1){
                        // getJSONArray throws when result is missing or is not an array, and the
                        // catch below reports that with code 0.
                        JSONArray jsonArray = jsonObject.getJSONArray(HWCommon.response_result);
                        if(jsonArray != null){
                            List<GxMessage> messages = HWJsonUtil.fromJsonArrayToList(jsonArray, GxMessage.class);
                            successListener.onRespone(msg, messages);
                        }else {
                            // Without an array the listener receives 0 instead of a list, so it
                            // must check the payload type before using it.
                            successListener.onRespone(msg, 0);
                        }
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
     * Loads one article by its numeric id and passes a single GxMessage to successListener.
     */
    public static void messageDetail(int id, final HWSuccessListener successListener, final HWFailuredListener failuredListener ){
        RequestParams params = new RequestParams();
        params.put("id", id);

        HWHttpRequest.post("Message/articleDetail", params, new HWJsonHttpResponseHandler(successListener, failuredListener) {
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {
                try {
                    String msg = (String) jsonObject.get(HWCommon.response_msg);
                    int status = (int) jsonObject.get(HWCommon.response_status);
                    if(status == 1){
                        // The cast needs result to be a JSON object. A null or array result raises
                        // ClassCastException, which the catch turns into code 0.
                        JSONObject jsonObject1 = (JSONObject) jsonObject.get(HWCommon.response_result);
                        GxMessage msg1 = HWJsonUtil.fromJsonToModel(jsonObject1, GxMessage.class);
                        successListener.onRespone(msg, msg1);
                    }else {
                        // Failures here carry the server status, as in articleList.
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
