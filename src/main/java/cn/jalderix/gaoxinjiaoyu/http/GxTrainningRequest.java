/*
 * Wraps the Training endpoints: category, teacher and course lists, teacher and course details,
 * and a consultation request. Each method builds form fields and posts them through HWHttpRequest.
 * Its onSuccess override then reads msg and status from the reply and treats status 1 as success.
 * On success, list replies that carry an array become typed lists, detail replies become single
 * models, and consult gets a null payload. Other statuses reach HWFailuredListener with the
 * server's code, and exceptions while reading or mapping arrive there with code 0.
 */
package cn.jalderix.gaoxinjiaoyu.http;

import cn.jalderix.gaoxinjiaoyu.model.GxTrainningCourse;
import cn.jalderix.gaoxinjiaoyu.model.GxTrainningCourseCategory;
import cn.jalderix.gaoxinjiaoyu.model.GxTrainningTeacher;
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

public class GxTrainningRequest {

    /**
     * Fetches the categories for the given type and maps them to GxTrainningCourseCategory
     * objects.
     */
    public static void categoryList(int type, final HWSuccessListener successListener, final HWFailuredListener failuredListener){

        RequestParams params = new RequestParams();
        params.put("type", type);

        HWHttpRequest.post("Training/categoryList", params, new HWJsonHttpResponseHandler(successListener, failuredListener) {
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {

                try {
                    String msg = (String) jsonObject.get(HWCommon.response_msg);
                    // The int cast needs status to be an Integer. Any other type throws
                    // ClassCastException, and a missing key throws JSONException; the catch below
                    // handles both.
                    int status = (int) jsonObject.get(HWCommon.response_status);
                    if(status == 1){
                        JSONArray jsonArray = jsonObject.getJSONArray(HWCommon.response_result);
                        if(jsonArray != null){
                            List<GxTrainningCourseCategory> meetings = HWJsonUtil.fromJsonArrayToList(jsonArray, GxTrainningCourseCategory.class);
                            successListener.onRespone(msg, meetings);
                        }else {
                            // A null array gives payload 0 rather than an empty list, so the
                            // listener must check the type.
                            successListener.onRespone(msg, 0);
                        }
                    }else {
                        failuredListener.onRespone(msg, status);
                    }

                }catch (Exception e){
                    // The try also covers the listener call, so an exception thrown by
                    // successListener is reported again through failuredListener with code 0.
                    failuredListener.onRespone(e.getMessage(), 0);
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Lists teachers filtered by keyword, by teacherType (sent as type) and by isRecomment (sent
     * as is_recommend), with page and pageSize for paging.
     */
    public static void teacherList(String keyword, int teacherType, int isRecomment, int page, int pageSize, final HWSuccessListener successListener, final HWFailuredListener failuredListener){

        RequestParams params = new RequestParams();
        params.put("keyword", keyword);
        params.put("type", teacherType);
        params.put("is_recommend", isRecomment);
        params.put("page", page);
        params.put("pageSize", pageSize);

        HWHttpRequest.post("Training/teacherList", params, new HWJsonHttpResponseHandler(successListener, failuredListener) {
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {

                try {
                    String msg = (String) jsonObject.get(HWCommon.response_msg);
                    int status = (int) jsonObject.get(HWCommon.response_status);
                    if(status == 1){
                        JSONArray jsonArray = jsonObject.getJSONArray(HWCommon.response_result);
                        if(jsonArray != null){
                            List<GxTrainningTeacher> meetings = HWJsonUtil.fromJsonArrayToList(jsonArray, GxTrainningTeacher.class);
                            successListener.onRespone(msg, meetings);
                        }else {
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
     * Lists training courses filtered by keyword and by categoryId, teacherId and cmType, which
     * are sent as category_id, teacher_id and type, with page and pageSize for paging.
     */
    public static void trainingList(String keyword, int categoryId, int teacherId, int cmType, int page, int pageSize, final HWSuccessListener successListener, final HWFailuredListener failuredListener){

        RequestParams params = new RequestParams();
        params.put("keyword", keyword);
        params.put("category_id", categoryId);
        params.put("teacher_id", teacherId);
        params.put("type", cmType);
        params.put("page", page);
        params.put("pageSize", pageSize);

        HWHttpRequest.post("Training/trainingList", params, new HWJsonHttpResponseHandler(successListener, failuredListener) {
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {

                try {
                    String msg = (String) jsonObject.get(HWCommon.response_msg);
                    int status = (int) jsonObject.get(HWCommon.response_status);
                    if(status == 1){
                        JSONArray jsonArray = jsonObject.getJSONArray(HWCommon.response_result);
                        if(jsonArray != null){
                            List<GxTrainningCourse> meetings = HWJsonUtil.fromJsonArrayToList(jsonArray, GxTrainningCourse.class);
                            successListener.onRespone(msg, meetings);
                        }else {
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
     * Loads one teacher by teacher_id. getJSONObject throws if result is missing or is not an
     * object, and the request then ends as a failure with code 0.
     */
    public static void teacherDetail(int teacherId, final HWSuccessListener successListener, final HWFailuredListener failuredListener){
        RequestParams params = new RequestParams();
        params.put("teacher_id", teacherId);

        HWHttpRequest.post("Training/teacherDetail", params, new HWJsonHttpResponseHandler(successListener, failuredListener) {
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {
                try {
                    String msg = (String) jsonObject.get(HWCommon.response_msg);
                    int status = (int) jsonObject.get(HWCommon.response_status);
                    if(status == 1){
                        JSONObject jsonObject1 = jsonObject.getJSONObject(HWCommon.response_result);
                        GxTrainningTeacher msg1 = HWJsonUtil.fromJsonToModel(jsonObject1, GxTrainningTeacher.class);
                        successListener.onRespone(msg, msg1);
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
     * Loads one training course by id, then fills in its teacher in a second step.
     */
    public static void trainingDetail(int trainingId, final HWSuccessListener successListener, final HWFailuredListener failuredListener){
        RequestParams params = new RequestParams();
        params.put("id", trainingId);

        HWHttpRequest.post("Training/trainingDetail", params, new HWJsonHttpResponseHandler(successListener, failuredListener) {
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {

                try {
                    String msg = (String) jsonObject.get(HWCommon.response_msg);
                    int status = (int) jsonObject.get(HWCommon.response_status);
                    if(status == 1){
                        JSONObject jsonTrainningCourse = jsonObject.getJSONObject(HWCommon.response_result);
                        GxTrainningCourse msg1 = HWJsonUtil.fromJsonToModel(jsonTrainningCourse, GxTrainningCourse.class);
                        // The nested teacherInfo object is read from the course JSON, mapped on
                        // its own and attached with setTeacherInfo. If teacherInfo is absent,
                        // getJSONObject throws, so the whole request fails with code 0 even though
                        // the course itself was parsed.
                        JSONObject jsonTeacherInfo = jsonTrainningCourse.getJSONObject("teacherInfo");
                        msg1.setTeacherInfo(HWJsonUtil.fromJsonToModel(jsonTeacherInfo, GxTrainningTeacher.class));
                        successListener.onRespone(msg, msg1);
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
     * Submits a consultation for a training course. contactInfo is sent as phone and contactName
     * as username, alongside company, address, industry, scale and remark.
     */
    public static void consult(int trainningId, String company, String address, String industry, String scale, String contactInfo, String contactName, String remark, final HWSuccessListener successListener, final HWFailuredListener failuredListener){
        RequestParams params = new RequestParams();
        params.put("training_id", trainningId);
        params.put("company", company);
        params.put("address", address);
        params.put("industry", industry);
        params.put("scale", scale);
        params.put("phone", contactInfo);
        params.put("username", contactName);
        params.put("remark", remark);

        HWHttpRequest.post("Training/consult", params, new HWJsonHttpResponseHandler(successListener, failuredListener) {
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {
                try {
                    String msg = (String) jsonObject.get(HWCommon.response_msg);
                    int status = (int) jsonObject.get(HWCommon.response_status);
                    if(status == 1){
                        // Nothing from result is used on success, so the listener gets only the
                        // message and a null payload.
                        successListener.onRespone(msg, null);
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
