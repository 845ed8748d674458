/*
 * Static wrappers that post form fields to the server's Legal endpoints and turn each JSON reply
 * into a callback. Most methods wrap the reply in MyResponse and check isSuccess. On success they
 * either parse result with GsonUtil or pass it on as text to onDataSuccess; otherwise they hand
 * the server's status and info to onDataFail. serviceList instead reparses the reply with fastjson
 * and reports through a separate HWSuccessListener and HWFailuredListener pair. No state is kept
 * between calls, so each request is independent and its outcome arrives through the listener given
 * to it.
 */
package cn.jalderix.gaoxinjiaoyu.http;

import cn.jalderix.gaoxinjiaoyu.custom.MyResponse;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.model.ClassCategoryEntity;
import cn.jalderix.gaoxinjiaoyu.model.ClassPlanDetailEntity;
import cn.jalderix.gaoxinjiaoyu.model.GxCourses;
import cn.jalderix.global.HWCommon;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWHttpRequest;
import cn.jalderix.global.http.HWJsonHttpResponseHandler;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.GsonUtil;

import com.alibaba.fastjson.JSONArray;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.json.JSONObject;

public class GxLawRequest {

    /**
     * Requests one page of courses filtered by keyword and category and ordered by the two sort
     * flags. Every argument is sent as a form field, and sortData goes under the key sort_date.
     */
    public static void courseList(String keyword,
                                  String category_id,
                                  String sortViews,
                                  String sortData,
                                  int page,
                                  final OnDataCallback<List<GxCourses>> listener){

        RequestParams params = new RequestParams();
        params.put("keyword",keyword);
        params.put("category_id",category_id);
        params.put("sort_views",sortViews);
        params.put("sort_date",sortData);
        // page is turned into text before put, so page 3 is sent as the value "3".
        params.put("page",page + "");

        HWHttpRequest.post("Legal/courseList", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse data = new MyResponse(response);
                // isSuccess alone picks the branch. On failure no parsing is tried, and the
                // server's status and info reach the listener unchanged.
                if(data.isSuccess()){
                    // The anonymous TypeToken carries the List<GxCourses> element type that
                    // GsonUtil needs to build a typed list from the raw result.
                    List<GxCourses> courses = GsonUtil.json2ArrayRaw(data.result,new TypeToken<List<GxCourses>>(){});
                    listener.onDataSuccess(courses);
                }else {
                    listener.onDataFail(data.status,data.info);
                }
            }
        });
    }


    /**
     * Fetches the course categories. It posts an empty RequestParams, so no filter fields are
     * sent.
     */
    public static void queryCourseCategoryData(final OnDataCallback<List<ClassCategoryEntity>> listener) {

        HWHttpRequest.post("Legal/courseCategoryList", new RequestParams(), new HWJsonHttpResponseHandler(){

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse data = new MyResponse(response);
                if(data.isSuccess()){
                    List<ClassCategoryEntity> codes = GsonUtil.json2ArrayRaw(data.result,new TypeToken<List<ClassCategoryEntity>>(){});

                    listener.onDataSuccess(codes);

                }else {
                    listener.onDataFail(data.status,data.info);
                }
            }

        });
    }
    /**
     * Loads one course by id, sent as course_id, and parses result as a single
     * ClassPlanDetailEntity rather than a list.
     */
    public static void getCourseDetail(String id, final OnDataCallback<ClassPlanDetailEntity> listener) {

        RequestParams params = new RequestParams();
        params.put("course_id", id);

        HWHttpRequest.post("Legal/courseDetail", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse data = new MyResponse(response);
                if (data.isSuccess()) {
                    ClassPlanDetailEntity entity = GsonUtil.jsonRawBean(data.result, ClassPlanDetailEntity.class);
                    listener.onDataSuccess(entity);
                } else {
                    listener.onDataFail(data.status, data.info);
                }
            }
        });
    }


    /**
     * Unlike the methods around it, this reports through HWSuccessListener and HWFailuredListener,
     * and it also hands both to the handler's constructor. keyword, page and pageSize are sent as
     * given.
     */
    public static void serviceList(String keyword, int page, int pageSize, final HWSuccessListener successListener, final HWFailuredListener failuredListener){
        RequestParams params = new RequestParams();
        params.put("keyword",keyword);
        params.put("page", page);
        params.put("pageSize", pageSize);

        HWHttpRequest.post("Legal/serviceList", params, new HWJsonHttpResponseHandler(successListener, failuredListener) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    // The org.json reply is written out as text and parsed again into a fastjson
                    // object, so the result array can be passed on as a fastjson JSONArray.
                    com.alibaba.fastjson.JSONObject result = com.alibaba.fastjson.JSONObject.parseObject(response.toString());
                    // getIntValue gives 0 when status is absent, so a reply without status takes
                    // the failure branch.
                    int status = result.getIntValue(HWCommon.response_status);
                    String msg = result.getString(HWCommon.response_msg);
                    // If result is absent, jsonArray is null, and it is still passed to
                    // successListener when status is 1.
                    JSONArray jsonArray = result.getJSONArray(HWCommon.response_result);
                    // Only status 1 counts as success. Any other status, such as 0 or 2, reaches
                    // failuredListener with code 0, so the server's own code is not passed on
                    // here.
                    if (status == 1) {
                        successListener.onRespone(msg, jsonArray);
                    } else {
                        failuredListener.onRespone(msg, 0);
                    }

                } catch (Exception e) {

                    // The try also covers the successListener call, so an exception thrown inside
                    // that listener lands here too, and both listeners can then be called for one
                    // reply.
                    failuredListener.onRespone(e.getMessage(), 0);
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Signs someone up for a course: the arguments go out as course_id, phone, username, remark
     * and teacher. On success the raw result string is passed on without parsing.
     */
    public static void planApply(String id, String phone, String name, String desc, String reporter, final OnDataCallback<String> listener) {

        RequestParams params = new RequestParams();
        params.put("course_id", id);
        params.put("phone", phone);
        params.put("username", name);
        params.put("remark", desc);
        params.put("teacher", reporter);

        HWHttpRequest.post("Legal/courseSignup", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse data = new MyResponse(response);
                if (data.isSuccess()) {
                    listener.onDataSuccess(data.result);
                } else {
                    listener.onDataFail(data.status, data.info);
                }
            }
        });
    }

    /**
     * Posts text under content for the given course_id. Like planApply, it returns data.result as
     * a plain string.
     */
    public static void gainAdd(String id, String text, final OnDataCallback<String> listener) {

        RequestParams params = new RequestParams();
        params.put("course_id", id);
        params.put("content", text);

        HWHttpRequest.post("Legal/gainAdd", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse data = new MyResponse(response);
                if (data.isSuccess()) {
                    listener.onDataSuccess(data.result);
                } else {
                    listener.onDataFail(data.status, data.info);
                }
            }
        });
    }
}
