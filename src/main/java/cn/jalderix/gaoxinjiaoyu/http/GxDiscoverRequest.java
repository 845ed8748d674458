/*
 * Wraps the discovery endpoints: class schedules, the Q&A home page, knowledge questions,
 * classroom questions and answers, plus posting a question or an answer. Each query method builds
 * RequestParams and posts to a fixed Discover/ path. In its onSuccess override it wraps the JSON
 * in MyResponse. When isSuccess holds, model.result is parsed by GsonUtil into one entity or a
 * TypeToken-typed list and handed to onDataSuccess; otherwise status and info go to onDataFail.
 * The two posting methods override nothing and leave the response to HWJsonHttpResponseHandler
 * with the listeners they pass in.
 */
package cn.jalderix.gaoxinjiaoyu.http;

import cn.jalderix.gaoxinjiaoyu.custom.MyResponse;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.model.AnswerListEntity;
import cn.jalderix.gaoxinjiaoyu.model.ClassPlanEntity;
import cn.jalderix.gaoxinjiaoyu.model.QuestionIndexEntity;
import cn.jalderix.gaoxinjiaoyu.model.QuestionListEntity;
import cn.jalderix.gaoxinjiaoyu.model.StudentQuestionDetailEntity;
import cn.jalderix.gaoxinjiaoyu.model.StudentQuestionEntity;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWHttpRequest;
import cn.jalderix.global.http.HWJsonHttpResponseHandler;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.GsonUtil;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.json.JSONObject;

/**
 * GxDiscoverRequest:
 * 发现请求
 */
public class GxDiscoverRequest {

    /**
     * 获取排课列表
     *
     * @param sortTime      sort_time 排序
     * @param sortStartTime sort_starttime 排序
     * @param page
     * @param callback
     */
    public static void arrangeList(String sortTime, String sortStartTime, int page,
                                   final OnDataCallback<List<ClassPlanEntity>> callback) {
        RequestParams param = new RequestParams();
        param.put("sort_time", sortTime);
        param.put("sort_starttime", sortStartTime);
        // Unlike the other paged calls, page is put as its decimal string, so 3 becomes "3". The
        // sort keys are sent exactly as given.
        param.put("page", String.valueOf(page));
        // The handler is built without listeners, so only the onSuccess override below ever calls
        // the callback.
        HWHttpRequest.post("Discover/arrangeList", param, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {
                MyResponse model = new MyResponse(jsonObject);
                if (model.isSuccess()) {
                    // The anonymous TypeToken subclass keeps the element type
                    // List<ClassPlanEntity> past erasure, so GsonUtil can build typed elements.
                    List<ClassPlanEntity> list = GsonUtil.json2ArrayRaw(model.result,
                            new TypeToken<List<ClassPlanEntity>>() {
                            });
                    callback.onDataSuccess(list);
                } else {
                    // A non-success envelope reports its status and info; no list is delivered in
                    // that case.
                    callback.onDataFail(model.status, model.info);
                }
            }
        });
    }

    /**
     * 获取问答首页
     *
     * @param callback
     */
    public static void questionIndex(final OnDataCallback<QuestionIndexEntity> callback) {
        RequestParams param = new RequestParams();
        // An empty parameter set is sent; the Q&A home page takes no filters.
        HWHttpRequest.post("Discover/questionIndex", param, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {
                // MyResponse decides success from the envelope, and each response leads to exactly
                // one of onDataSuccess or onDataFail here.
                MyResponse model = new MyResponse(jsonObject);
                if(model.isSuccess()) {
                    // The whole result is parsed as one QuestionIndexEntity through jsonRawBean,
                    // not the json2Bean used by the detail calls.
                    QuestionIndexEntity indexEntity = GsonUtil.jsonRawBean(model.result, QuestionIndexEntity.class);
                    callback.onDataSuccess(indexEntity);
                }else {
                    callback.onDataFail(model.status, model.info);
                }
            }
        });
    }

    /**
     * 知识问答
     * page:第几页;pageSize:每页多少条
     */
    public static void questionList(int type, int pageSize, int page,
                                   final OnDataCallback<List<QuestionListEntity>> callback) {
        RequestParams param = new RequestParams();
        // The signature takes pageSize before page, though they are put the other way round. For
        // example, questionList(1, 20, 2, cb) asks for page 2 with 20 items per page.
        param.put("type", type);
        param.put("page", page);
        param.put("pageSize", pageSize);
        HWHttpRequest.post("Discover/questionList", param, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {
                MyResponse model = new MyResponse(jsonObject);
                if (model.isSuccess()) {
                    List<QuestionListEntity> list = GsonUtil.json2ArrayRaw(model.result,
                            new TypeToken<List<QuestionListEntity>>() {
                            });
                    callback.onDataSuccess(list);
                } else {
                    callback.onDataFail(model.status, model.info);
                }
            }
        });
    }

    /**
     * 获取问答详情
     *
     * @param questionId
     * @param callback
     */
    public static void questionDetail(int questionId,
                                    final OnDataCallback<QuestionListEntity> callback) {
        RequestParams param = new RequestParams();
        // The id travels under question_id, the same key studentQuestionDetail, answerList and
        // answer use.
        param.put("question_id", questionId);
        HWHttpRequest.post("Discover/questionDetail", param, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {
                MyResponse model = new MyResponse(jsonObject);
                if (model.isSuccess()) {
                    // A single question is parsed into the same QuestionListEntity type used for
                    // list items.
                    QuestionListEntity questionListEntity = GsonUtil.json2Bean(model.result,
                            QuestionListEntity.class);
                    callback.onDataSuccess(questionListEntity);
                } else {
                    callback.onDataFail(model.status, model.info);
                }
            }
        });
    }

    /**
     * 课堂提问
     * @param levelId
     * @param pageSize
     * @param page
     * @param callback
     */
    public static void studentQuestionList(int levelId, int pageSize, int page,
                                     final OnDataCallback<List<StudentQuestionEntity>> callback) {
        RequestParams param = new RequestParams();
        // The argument order matches questionList, with pageSize before page. For example,
        // (levelId, 10, 1, cb) requests the first page of 10.
        param.put("level_id", levelId);
        param.put("pageSize", pageSize);
        param.put("page", page);
        HWHttpRequest.post("Discover/studentQuestionList", param, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {
                MyResponse model = new MyResponse(jsonObject);
                if (model.isSuccess()) {
                    // The typed list is parsed with the same TypeToken pattern as arrangeList.
                    List<StudentQuestionEntity> list = GsonUtil.json2ArrayRaw(model.result,
                            new TypeToken<List<StudentQuestionEntity>>() {
                            });
                    callback.onDataSuccess(list);
                } else {
                    callback.onDataFail(model.status, model.info);
                }
            }
        });
    }

    /**
     * 课堂提问详情
     * @param questionId
     * @param callback
     */
    public static void studentQuestionDetail(int questionId,
                                                final OnDataCallback<StudentQuestionDetailEntity> callback) {
        RequestParams param = new RequestParams();
        param.put("question_id", questionId);
        HWHttpRequest.post("Discover/studentQuestionDetail", param, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {
                MyResponse model = new MyResponse(jsonObject);
                if (model.isSuccess()) {
                    // Detail responses use their own StudentQuestionDetailEntity instead of the
                    // list item type.
                    StudentQuestionDetailEntity entity = GsonUtil.json2Bean(model.result,
                            StudentQuestionDetailEntity.class);
                    callback.onDataSuccess(entity);
                } else {
                    callback.onDataFail(model.status, model.info);
                }
            }
        });
    }

    /**
     * 获取答案详情列表
     * @param questionId
     * @param pageSize
     * @param page
     * @param callback
     */
    public static void answerList(int questionId, int pageSize, int page,
                                     final OnDataCallback<List<AnswerListEntity>> callback) {
        RequestParams param = new RequestParams();
        // questionId picks whose answers are listed; pageSize and page step through them as in the
        // other list calls.
        param.put("question_id", questionId);
        param.put("pageSize", pageSize);
        param.put("page", page);
        HWHttpRequest.post("Discover/answerList", param, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {
                MyResponse model = new MyResponse(jsonObject);
                if (model.isSuccess()) {
                    List<AnswerListEntity> list = GsonUtil.json2ArrayRaw(model.result,
                            new TypeToken<List<AnswerListEntity>>() {
                            });
                    callback.onDataSuccess(list);
                } else {
                    callback.onDataFail(model.status, model.info);
                }
            }
        });
    }

    /**
     * 提问
     * @param title
     * @param content
     * @param levelId
     * @param success
     * @param failured
     */
    public static void studentQuestionAdd(String title, String content, int levelId, final HWSuccessListener success, final HWFailuredListener failured) {
        RequestParams params = new RequestParams();
        // Title, content and level_id form the new question; level_id is the same key
        // studentQuestionList filters on.
        params.put("title", title);
        params.put("content", content);
        params.put("level_id", levelId);
        // No method is overridden, so HWJsonHttpResponseHandler handles the response entirely with
        // these listeners, and nothing is parsed here.
        HWHttpRequest.post("Discover/studentQuestionAdd", params, new HWJsonHttpResponseHandler(success, failured) {

        });
    }

    /**
     * 回答
     * @param content
     * @param questionId
     * @param success
     * @param failured
     */
    public static void answer(String content, int questionId, final HWSuccessListener success, final HWFailuredListener failured) {
        RequestParams params = new RequestParams();
        // question_id ties the answer to the question that questionDetail and answerList look up.
        params.put("question_id", questionId);
        params.put("content", content);
        // As with studentQuestionAdd, the reply goes straight to the base handler with the given
        // success and failure listeners.
        HWHttpRequest.post("Discover/answer", params, new HWJsonHttpResponseHandler(success, failured) {

        });
    }
}
