/*
 * Fetches recruitment and job-application lists and details by POST. Each of the four public
 * methods is a one-line call into one of two private helpers. list posts page and pageSize and
 * gives the success listener a List of the requested model class. detail posts an id and gives it
 * one model instance. Both helpers read the reply the same way: status 1 succeeds with the message
 * and the result, any other status fails with that status, and an exception fails with its message
 * and status 0.
 */
package cn.jalderix.gaoxinjiaoyu.http;

import cn.jalderix.gaoxinjiaoyu.model.GxJobApply;
import cn.jalderix.gaoxinjiaoyu.model.GxRecruit;
import cn.jalderix.global.HWCommon;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWHttpRequest;
import cn.jalderix.global.http.HWJsonHttpResponseHandler;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.HWJsonUtil;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

/**
 * 招聘与求职
 */
public class GxJobRequest {
    public static void recruitList(int page, int pageSize, HWSuccessListener successListener, HWFailuredListener failuredListener) {
        // Job offers are parsed as GxRecruit. page and pageSize go to the server unchanged, with
        // no bounds check here.
        list("Job/recruitList", page, pageSize, GxRecruit.class, successListener, failuredListener);
    }

    public static void recruitDetail(int id, HWSuccessListener successListener, HWFailuredListener failuredListener) {
        detail("Job/recruitDetail", id, GxRecruit.class, successListener, failuredListener);
    }

    public static void jobapplyList(int page, int pageSize, HWSuccessListener successListener, HWFailuredListener failuredListener) {
        // Same paging call as recruitList, but the posts are parsed as GxJobApply.
        list("Job/jobapplyList", page, pageSize, GxJobApply.class, successListener, failuredListener);
    }

    public static void jobapplyDetail(int id, HWSuccessListener successListener, HWFailuredListener failuredListener) {
        detail("Job/jobapplyDetail", id, GxJobApply.class, successListener, failuredListener);
    }

    /**
     * clazz and the listeners are final because the anonymous handler reads them later, when the
     * reply arrives.
     */
    private static void list(String path, int page, int pageSize, final Class<?> clazz, final HWSuccessListener successListener, final HWFailuredListener failuredListener) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("pageSize", pageSize);
        HWHttpRequest.post(path, params, new HWJsonHttpResponseHandler(successListener, failuredListener) {
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {
                try {
                    String msg = (String) jsonObject.get(HWCommon.response_msg);
                    int status = (int) jsonObject.get(HWCommon.response_status);
                    if (status == 1) {
                        // The result must be a JSON array whose elements map onto clazz; any other
                        // shape throws and is reported with status 0.
                        successListener.onRespone(msg, HWJsonUtil.fromJsonArrayToList(jsonObject.getJSONArray(HWCommon.response_result), clazz));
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
     * Posts a single "id" and expects the result to be one JSON object, not an array.
     */
    private static void detail(String path, int id, final Class<?> clazz, final HWSuccessListener successListener, final HWFailuredListener failuredListener) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        HWHttpRequest.post(path, params, new HWJsonHttpResponseHandler(successListener, failuredListener) {
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {
                try {
                    String msg = (String) jsonObject.get(HWCommon.response_msg);
                    int status = (int) jsonObject.get(HWCommon.response_status);
                    if (status == 1) {
                        // fromJsonToModel builds one instance of clazz, so the success listener
                        // receives a single GxRecruit or GxJobApply, not a list.
                        successListener.onRespone(msg, HWJsonUtil.fromJsonToModel(jsonObject.getJSONObject(HWCommon.response_result), clazz));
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
