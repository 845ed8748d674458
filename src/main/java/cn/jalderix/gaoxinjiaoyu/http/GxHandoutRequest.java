/*
 * Fetches one page of handouts from Handout/handoutList, filtered by category and ordered by the
 * two sort flags. The onSuccess override reads the message and status from the envelope. Status 1
 * passes the result array, parsed into GxHandout items by HWJsonUtil, to the success listener.
 * Other statuses go to the failure listener with that status, and any exception goes to it with
 * code 0.
 */
package cn.jalderix.gaoxinjiaoyu.http;

import cn.jalderix.gaoxinjiaoyu.model.GxHandout;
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

/**
 * GxHandoutRequest:
 * 讲义网络请求
 */
public class GxHandoutRequest {

    /**
     * 获取讲义列表 带分页
     * @param categoryId 分类Id
     * @param sortTime   按发布时间排序
     * @param sortViews  按查看次数排序
     * @param page       当前获取哪页
     * @param pageSize   每页大小
     */
    public static void handoutList(int categoryId, int sortTime, int sortViews, int page, int pageSize,final HWSuccessListener success, final HWFailuredListener failured) {
        RequestParams params = new RequestParams();
        // All five values are sent as integers; sortTime and sortViews go under sort_time and
        // sort_views as given.
        params.put("category_id", categoryId);
        params.put("sort_time", sortTime);
        params.put("sort_views", sortViews);
        params.put("page", page);
        params.put("pageSize", pageSize);
        String url = "Handout/handoutList";
        HWHttpRequest.post(url, params, new HWJsonHttpResponseHandler(success, failured) {
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {
                try {
                    String msg = (String) jsonObject.get(HWCommon.response_msg);
                    int status = (int) jsonObject.get(HWCommon.response_status);
                    if (status == 1) {
                        JSONArray jsonArray = jsonObject.getJSONArray(HWCommon.response_result);
                        // A null array is still reported as success, but with the number 0 as
                        // payload instead of a list, so the success listener must accept either
                        // type.
                        if (jsonArray != null) {
                            List<GxHandout> gxHandoutList = HWJsonUtil.fromJsonArrayToList(jsonArray, GxHandout.class);
                            success.onRespone(msg, gxHandoutList);
                        } else {
                            success.onRespone(msg, 0);
                        }
                    } else {
                        failured.onRespone(msg, status);
                    }
                } catch (Exception e) {
                    failured.onRespone(e.getMessage(), 0);
                    e.printStackTrace();
                }
            }
        });
    }
}
