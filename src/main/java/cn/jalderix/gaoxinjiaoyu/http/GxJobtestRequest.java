/*
 * Static wrappers for the job-test endpoints: a paged test list, the option list for a question
 * type, test submission and a report lookup by id. Each posts its parameters with
 * HWHttpRequest.post and wraps the JSON reply in MyResponse. When isSuccess holds, the result is
 * decoded with GsonUtil into a list or a JobtestEntity and passed to onDataSuccess. Otherwise the
 * status and info go to onDataFail. None of the handlers catch decoding exceptions.
 */
package cn.jalderix.gaoxinjiaoyu.http;

import cn.jalderix.gaoxinjiaoyu.custom.MyResponse;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.model.JobOptionEntity;
import cn.jalderix.gaoxinjiaoyu.model.JobtestEntity;
import cn.jalderix.gaoxinjiaoyu.model.JobtestListEntity;
import cn.jalderix.global.http.HWHttpRequest;
import cn.jalderix.global.http.HWJsonHttpResponseHandler;
import cn.jalderix.global.utils.GsonUtil;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GxJobtestRequest {


    /**
     * Both paging values are sent as given; no range check is made here.
     */
    public static void jobtestList(int pageSize, int page, final OnDataCallback<List<JobtestListEntity>> listener) {
        RequestParams params = new RequestParams();
        params.put("pageSize", pageSize);//     每页多少个
        params.put("page", page);//     页码

        HWHttpRequest.post("Jobtest/jobtestList", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mr = new MyResponse(response);
                if (mr.isSuccess()) {

                    // An anonymous TypeToken keeps the List<JobtestListEntity> element type for
                    // Gson at runtime.
                    List<JobtestListEntity> result = GsonUtil.json2ArrayRaw(mr.result,
                            new TypeToken<List<JobtestListEntity>>() {
                            });

                    listener.onDataSuccess(result);


                } else {
                    listener.onDataFail(mr.status, mr.info);
                }

            }
        });
    }

    /**
     * @param type     题型
     * @param listener
     */
    public static void optionList(int type, final OnDataCallback<List<JobOptionEntity>> listener) {

        RequestParams params = new RequestParams();
        // The question type is the only field sent.
        params.put("type", type);

        HWHttpRequest.post("Jobtest/optionList", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mr = new MyResponse(response);
                if (mr.isSuccess()) {

                    List<JobOptionEntity> result = GsonUtil.json2ArrayRaw(mr.result,
                            new TypeToken<List<JobOptionEntity>>() {
                            });

                    listener.onDataSuccess(result);


                } else {
                    listener.onDataFail(mr.status, mr.info);
                }
            }
        });

    }

    /**
     * The caller builds and owns every form field; this method adds none and sends the params
     * object as given.
     */
    public static void jobtest(RequestParams params, final OnDataCallback<JobtestEntity> listener) {

        HWHttpRequest.post("Jobtest/test", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mr = new MyResponse(response);
                if (mr.isSuccess()) {

                    // The result is decoded as a single JobtestEntity, the same type that report
                    // returns.
                    JobtestEntity result = GsonUtil.jsonRawBean(mr.result,JobtestEntity.class);

                    listener.onDataSuccess(result);


                } else {
                    listener.onDataFail(mr.status, mr.info);
                }
            }

            // These three overrides only call super, so failures behave exactly as in the base
            // handler.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });
    }


    public static void report(int id, final OnDataCallback<JobtestEntity> listener) {
        RequestParams params = new RequestParams();
        // The report is looked up by this id alone and decoded as a JobtestEntity, like a test
        // submission.
        params.put("id", id);
        HWHttpRequest.post("Jobtest/report", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mr = new MyResponse(response);
                if (mr.isSuccess()) {

                    JobtestEntity result = GsonUtil.jsonRawBean(mr.result,JobtestEntity.class);

                    listener.onDataSuccess(result);


                } else {
                    listener.onDataFail(mr.status, mr.info);
                }
            }
        });
    }


}
