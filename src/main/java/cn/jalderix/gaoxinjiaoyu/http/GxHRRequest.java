/*
 * Wraps each backend endpoint in one static method that builds form parameters, posts them to a
 * relative path through HWHttpRequest.post, and reports the outcome through an OnDataCallback.
 * Every method follows the same path. It fills a RequestParams, posts it, and wraps the JSON reply
 * in MyResponse. When isSuccess() holds, it turns mResponse.result into a list (via a TypeToken),
 * a single bean (via its class) or the raw String, and hands that to onDataSuccess; otherwise it
 * hands status and info to onDataFail. The class holds no fields, so calls share no state and need
 * no particular order. The Course/ paths and the Story/ paths form parallel families, and the
 * Story/ methods mostly carry Master, Electric or Achieve in their names. Each handler overrides
 * only onSuccess, so the listener is called solely from there, and any other outcome of a request
 * is left to HWJsonHttpResponseHandler.
 */
package cn.jalderix.gaoxinjiaoyu.http;

import cn.jalderix.gaoxinjiaoyu.custom.MyResponse;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.model.AchieveEntity;
import cn.jalderix.gaoxinjiaoyu.model.ArticleEntity;
import cn.jalderix.gaoxinjiaoyu.model.ClassCategoryEntity;
import cn.jalderix.gaoxinjiaoyu.model.ClassPlanDetailEntity;
import cn.jalderix.gaoxinjiaoyu.model.ClassPlanEntity;
import cn.jalderix.gaoxinjiaoyu.model.ConfigEntity;
import cn.jalderix.gaoxinjiaoyu.model.ElectricCategoryEntity;
import cn.jalderix.gaoxinjiaoyu.model.ElectricEntity;
import cn.jalderix.gaoxinjiaoyu.model.EnrollDetailEntity;
import cn.jalderix.gaoxinjiaoyu.model.EnrollEntity;
import cn.jalderix.gaoxinjiaoyu.model.GainEntity;
import cn.jalderix.gaoxinjiaoyu.model.MasterInfoEntity;
import cn.jalderix.gaoxinjiaoyu.model.MasterStoreCategoryEntity;
import cn.jalderix.gaoxinjiaoyu.model.OrderEntity;
import cn.jalderix.gaoxinjiaoyu.model.OrderResultEntity;
import cn.jalderix.gaoxinjiaoyu.model.PageEntity;
import cn.jalderix.gaoxinjiaoyu.model.SurveyDetailEntity;
import cn.jalderix.gaoxinjiaoyu.model.SurveyEntity;
import cn.jalderix.gaoxinjiaoyu.model.TaskEntity;
import cn.jalderix.gaoxinjiaoyu.model.TypeEntity;
import cn.jalderix.gaoxinjiaoyu.model.VideoEntity;
import cn.jalderix.global.http.HWHttpRequest;
import cn.jalderix.global.http.HWJsonHttpResponseHandler;
import cn.jalderix.global.utils.GsonUtil;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.json.JSONObject;

/**
 * @Description: 网络请求
 */
public class GxHRRequest {


    /**
     * 获取分享系列/横向标签列表
     *
     * @param type 1=分享系列  2=横向标签
     */
    public static void queryTypeList(String type, final OnDataCallback<List<TypeEntity>> listener) {
        // Builds the form for Course/levelList with the caller's type and a fixed paging window,
        // then parses the reply into a TypeEntity list. For example, queryTypeList("2", cb) posts
        // type=2, page=1, pageSize=20. Unlike most list calls in this class, which use
        // json2ArrayRaw, this one and its overload parse with GsonUtil.json2Array.
        RequestParams params = new RequestParams();
        params.put("type", type);
        // The page is hard-coded to the text 1, so this method only ever requests the first page;
        // there is no page argument to move past it.
        params.put("page", "1");
        // A pageSize of 20 is sent with every call, so a longer list on the server reaches the
        // caller only as its first 20 entries, if the server honours this key.
        params.put("pageSize", "20");
        // The anonymous handler captures listener, which is why the parameter is declared final;
        // the callback is reached only through this handler's onSuccess.
        HWHttpRequest.post("Course/levelList", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // MyResponse is built from the whole JSON reply and exposes isSuccess(), result,
                // status and info; every handler in this class branches on isSuccess() in exactly
                // this way.
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    // The empty anonymous TypeToken subclass keeps the generic List<TypeEntity>
                    // type at runtime so Gson knows the element class; a raw List type would lose
                    // it.
                    List<TypeEntity> list = GsonUtil.json2Array(mResponse.result, new TypeToken<List<TypeEntity>>() {
                    });
                    listener.onDataSuccess(list);
                } else {
                    // On an unsuccessful reply nothing is parsed, and the server's status and info
                    // are passed through unchanged for the caller to show or act on.
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }


    /**
     * 获取分享系列/横向标签列表
     */
    public static void queryTypeList(final OnDataCallback<List<TypeEntity>> listener) {
        // Same endpoint, fixed page 1 and pageSize 20 as the overload above, but with no type key
        // at all, so the server receives no type filter; parsing and callbacks are identical.
        RequestParams params = new RequestParams();
        params.put("page", "1");
        params.put("pageSize", "20");
        HWHttpRequest.post("Course/levelList", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    List<TypeEntity> list = GsonUtil.json2Array(mResponse.result, new TypeToken<List<TypeEntity>>() {
                    });
                    listener.onDataSuccess(list);
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }

    /**
     * 获取头部轮播和分享系列下标签列表
     *
     * @param level_data 分享系列id
     */
    public static void queryPageData(String type, String level_data, final OnDataCallback<PageEntity> listener) {
        // Posts a type and a series id to Course/index and parses one PageEntity from result with
        // jsonRawBean. For example, queryPageData("1", "7", cb) sends type=1 and level_id=7.
        RequestParams params = new RequestParams();
        params.put("type", type);
        // The method's level_data argument goes out under the key level_id, the same key the list
        // queries below use for the series.
        params.put("level_id", level_data);
        HWHttpRequest.post("Course/index", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    PageEntity model = GsonUtil.jsonRawBean(mResponse.result, PageEntity.class);
                    listener.onDataSuccess(model);
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }


    /**
     * 获取大师首页轮播和分享系列下标签列表
     *
     */
    public static void queryMasterPageData(final OnDataCallback<PageEntity> listener) {
        // Posts an empty parameter set to Story/index, so the reply is not narrowed by any filter
        // from the client.
        RequestParams params = new RequestParams();
        HWHttpRequest.post("Story/index", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    PageEntity model = GsonUtil.jsonRawBean(mResponse.result, PageEntity.class);
                    // Unlike queryPageData, which hands its PageEntity over as parsed, this path
                    // calls init() on the model before the listener receives it, so callers here
                    // always get a model on which init() has already run.
                    model.init();
                    listener.onDataSuccess(model);
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }


    /**
     * 获取课程安排
     * page: 1 level_id: 1 category_id: 1 sort_time: 1  //时间排序，1新到旧，2旧到新 sort_duration: 1 //时长排序，1多到少，2少到多
     */
    public static void queryClassPlanData(String keyword, String level_id, String category_id,
                                          String sort_time, String sort_duration, int page, final OnDataCallback<List<ClassPlanEntity>> listener) {
        // Forwards every filter as the caller's string, unchecked, to Course/arrangeList. The sort
        // codes are not validated, so whatever value is passed reaches the server as given.
        RequestParams params = new RequestParams();
        params.put("keyword", keyword);
        params.put("level_id", level_id);
        params.put("category_id", category_id);
        params.put("sort_time", sort_time);
        params.put("sort_duration", sort_duration);
        // The int page is turned into text with String.valueOf, so page 3 is sent as the form
        // value 3.
        params.put("page", String.valueOf(page));
        HWHttpRequest.post("Course/arrangeList", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    // The ClassPlanEntity list from json2ArrayRaw goes to onDataSuccess without
                    // any check, so an empty or missing list is whatever GsonUtil returns for it.
                    List<ClassPlanEntity> list = GsonUtil.json2ArrayRaw(mResponse.result, new TypeToken<List<ClassPlanEntity>>() {
                    });
                    listener.onDataSuccess(list);
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }

    /**
     * 获取电子杂志
     * param:keyword 课程表搜索关键字 sort_price:1 //价格排序，1高到低，2低到高 sort_sales:1       //销量排序，1高到低，2低到高 category_id:1    //分类 id page:1    //当前页码，默认 1
     */
    public static void queryElectricData(String keyword, String category_id,
                                         String sort_price, String sort_sales, int page, final OnDataCallback<List<ElectricEntity>> listener) {
        // Sends keyword, category and the price and sales sort codes to Story/ebookList with the
        // page as text, for example page 2 as 2. Unlike the class plan search, no level_id is sent
        // for e-magazines.
        RequestParams params = new RequestParams();
        params.put("keyword", keyword);
        params.put("category_id", category_id);
        params.put("sort_price", sort_price);
        params.put("sort_sales", sort_sales);
        params.put("page", String.valueOf(page));
        HWHttpRequest.post("Story/ebookList", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    List<ElectricEntity> list = GsonUtil.json2ArrayRaw(mResponse.result, new TypeToken<List<ElectricEntity>>() {
                    });
                    listener.onDataSuccess(list);
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }


    /**
     * 获取著作列表
     * keyword	string	课程表搜索关键字
     */
    public static void queryArchieves(String keyword, int page, final OnDataCallback<List<AchieveEntity>> listener) {
        // Only a keyword and the stringified page go to Story/bookList; this list has no category
        // or sort keys, and each entry is parsed into AchieveEntity.
        RequestParams params = new RequestParams();
        params.put("keyword", keyword);
        params.put("page", String.valueOf(page));
        HWHttpRequest.post("Story/bookList", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    List<AchieveEntity> list = GsonUtil.json2ArrayRaw(mResponse.result, new TypeToken<List<AchieveEntity>>() {
                    });
                    listener.onDataSuccess(list);
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }


    /**
     * 大师-获取课程安排
     * param:keyword 课程表搜索关键字 category_id:1    //分类 id sort_time:1 //时间排序，1新到旧，2旧到新 sort_duration:1       //时长排序 page:1
     */
    public static void queryMasterClassPlanData(String keyword, String category_id,
                                                String sort_time, String sort_duration, int page, final OnDataCallback<List<ClassPlanEntity>> listener) {
        // Sends the same keys as queryClassPlanData except level_id, posted to Story/arrangeList.
        // Both methods parse into ClassPlanEntity, so a change to that model's fields touches both
        // lists.
        RequestParams params = new RequestParams();
        params.put("keyword", keyword);
        params.put("category_id", category_id);
        params.put("sort_time", sort_time);
        params.put("sort_duration", sort_duration);
        params.put("page", String.valueOf(page));
        HWHttpRequest.post("Story/arrangeList", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    List<ClassPlanEntity> list = GsonUtil.json2ArrayRaw(mResponse.result, new TypeToken<List<ClassPlanEntity>>() {
                    });
                    listener.onDataSuccess(list);
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }


    /**
     * 获取课程安排详情
     * param: id:1//课程安排 id
     */
    public static void queryClassPlanDetail(String arrange_id, final OnDataCallback<ClassPlanDetailEntity> listener) {
        // The arrange_id argument is sent under the plain key id, and the reply is parsed as one
        // ClassPlanDetailEntity object rather than a list.
        RequestParams params = new RequestParams();
        params.put("id", arrange_id);
        HWHttpRequest.post("Course/arrangeDetail", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    ClassPlanDetailEntity model = GsonUtil.jsonRawBean(mResponse.result, ClassPlanDetailEntity.class);
                    listener.onDataSuccess(model);
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }

    /**
     * 大师-获取课程安排详情
     * param: id:1 //课程安排 id
     */
    public static void queryMasterClassPlanDetail(String arrange_id, final OnDataCallback<ClassPlanDetailEntity> listener) {
        // Matches queryClassPlanDetail except for the Story/arrangeDetail path; both replies are
        // read through ClassPlanDetailEntity, so a field added for one screen is parsed for the
        // other too.
        RequestParams params = new RequestParams();
        params.put("id", arrange_id);
        HWHttpRequest.post("Story/arrangeDetail", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    ClassPlanDetailEntity model = GsonUtil.jsonRawBean(mResponse.result, ClassPlanDetailEntity.class);
                    listener.onDataSuccess(model);
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }


    /**
     * 调查问卷
     */
    public static void querySurveyData(String level_id, int page, final OnDataCallback<List<SurveyEntity>> listener) {
        // Lists questionnaires for one series, one page per call, with the page sent as text; the
        // SurveyEntity list is parsed inline and handed straight to the listener.
        RequestParams params = new RequestParams();
        params.put("level_id", level_id);
        params.put("page", String.valueOf(page));
        HWHttpRequest.post("Course/questionnaireList", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    listener.onDataSuccess(GsonUtil.json2ArrayRaw(mResponse.result, new TypeToken<List<SurveyEntity>>() {
                    }));
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }


    /**
     * 获取问卷详情
     * param: questionnaire_id
     * url：Course/questionnaireDetail
     */
    public static void querySurveyDetailData(String questionnaire_id, final OnDataCallback<SurveyDetailEntity> listener) {
        // The single key questionnaire_id is the same one submitSurvey sends, and the reply is
        // parsed into one SurveyDetailEntity.
        RequestParams params = new RequestParams();
        params.put("questionnaire_id", questionnaire_id);
        HWHttpRequest.post("Course/questionnaireDetail", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    listener.onDataSuccess(GsonUtil.jsonRawBean(mResponse.result, SurveyDetailEntity.class));
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }



    /**
     * 获取标签
     * @param level_id //分享系列id
     * @param type     //参数：1=分类标签，2=横向标签
     * @param type2    //1=课程列表标签
     */
    public static void queryCategoryData(String type, String type2, String level_id, final OnDataCallback<List<ClassCategoryEntity>> listener) {
        // Forwards type, type2 and level_id unchanged to Course/categoryList. The signature takes
        // them in the order type, type2, level_id, which differs from the order of the @param tags
        // above, so callers must follow the signature.
        RequestParams params = new RequestParams();
        params.put("type", type);
        params.put("type2", type2);
        params.put("level_id", level_id);
        HWHttpRequest.post("Course/categoryList", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    listener.onDataSuccess(GsonUtil.json2ArrayRaw(mResponse.result, new TypeToken<List<ClassCategoryEntity>>() {
                    }));
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }


    /**
     * 获取标签
     */
    public static void queryElectricCategoryData(final OnDataCallback<List<ElectricCategoryEntity>> listener) {
        // Sends no page, keyword or filter to Story/ebookCategoryList, so a single reply carries
        // the whole list the server returns, parsed into ElectricCategoryEntity items.
        RequestParams params = new RequestParams();
        HWHttpRequest.post("Story/ebookCategoryList", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    listener.onDataSuccess(GsonUtil.json2ArrayRaw(mResponse.result, new TypeToken<List<ElectricCategoryEntity>>() {
                    }));
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }


    /**
     * 获取购买课程系列/购买课程标签
     *
     * @param type 1=购买课程系列  2=购买课程标签
     */
    public static void queryStoreCategoryData(String type, final OnDataCallback<List<ClassCategoryEntity>> listener) {
        // Fetches purchase categories from Course/shopCategoryList and returns ClassCategoryEntity
        // items, the same model queryCategoryData and queryArticleCategoryData use.
        RequestParams params = new RequestParams();
        // The type argument is sent under the key type2, not type; queryStoreCategoryData("1", cb)
        // posts type2=1 and no type key.
        params.put("type2", type);
        HWHttpRequest.post("Course/shopCategoryList", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    List<ClassCategoryEntity> list = GsonUtil.json2ArrayRaw(mResponse.result, new TypeToken<List<ClassCategoryEntity>>() {
                    });
                    listener.onDataSuccess(list);
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }


    /**
     * 大师-故事系列
     */
    public static void queryMasterStoryCategoryData(final OnDataCallback<List<MasterStoreCategoryEntity>> listener) {
        // Posts empty params to Story/categoryList and parses the reply into
        // MasterStoreCategoryEntity, a model no other method in this class reads.
        RequestParams params = new RequestParams();
        HWHttpRequest.post("Story/categoryList", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    listener.onDataSuccess(GsonUtil.json2ArrayRaw(mResponse.result, new TypeToken<List<MasterStoreCategoryEntity>>() {
                    }));
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }


    /**
     * 大师-获取标签
     */
    public static void queryMasterCategoryData(final OnDataCallback<List<ElectricCategoryEntity>> listener) {
        // Reads Story/deanCategoryList through ElectricCategoryEntity, the same model as
        // queryElectricCategoryData, so both endpoints' items must fit one class to fill its
        // fields.
        RequestParams params = new RequestParams();
        HWHttpRequest.post("Story/deanCategoryList", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    listener.onDataSuccess(GsonUtil.json2ArrayRaw(mResponse.result, new TypeToken<List<ElectricCategoryEntity>>() {
                    }));
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }


    /**
     * 获取同类标签列表
     */
    public static void queryArticleCategoryData(final OnDataCallback<List<ClassCategoryEntity>> listener) {
        // Posts no parameters to Story/articleCategoryList and parses the reply into a
        // ClassCategoryEntity list.
        RequestParams params = new RequestParams();
        HWHttpRequest.post("Story/articleCategoryList", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    List<ClassCategoryEntity> list = GsonUtil.json2ArrayRaw(mResponse.result, new TypeToken<List<ClassCategoryEntity>>() {
                    });
                    listener.onDataSuccess(list);
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }


    /**
     * 提交调查问卷
     * param: questionnaire_id
     */
    public static void submitSurvey(String question_id, String answer, String remark, final OnDataCallback<String> listener) {
        // Submits a questionnaire with three form keys, and on success returns the raw result
        // String without parsing it.
        RequestParams params = new RequestParams();
        // The argument names differ from the wire keys: question_id goes out as questionnaire_id,
        // answer as answers and remark as suggest.
        params.put("questionnaire_id", question_id);
        // The answers are sent as one string that the caller has already built; this method
        // neither splits nor encodes individual answers.
        params.put("answers", answer);
        params.put("suggest", remark);
        HWHttpRequest.post("Course/questionnairePost", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    listener.onDataSuccess(mResponse.result);
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }


    /**
     * 获取报名广场
     */
    public static void queryEnrollData(String level_id, String keyword, int page, final OnDataCallback<List<EnrollEntity>> listener) {
        // Queries Course/schoolList for one series with a keyword and a fixed page size of 10, and
        // parses an EnrollEntity list.
        RequestParams params = new RequestParams();
        params.put("level_id", level_id);
        params.put("keyword", keyword);
        // Here page is put as an int rather than converted first; RequestParams turns it into
        // text, so the form still reads, for example, page=2.
        params.put("page", page);
        // The page size is fixed at the text 10, half the 20 used by queryTypeList; callers have
        // no way to change it.
        params.put("pageSize", "10");
        HWHttpRequest.post("Course/schoolList", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    listener.onDataSuccess(GsonUtil.json2ArrayRaw(mResponse.result, new TypeToken<List<EnrollEntity>>() {
                    }));
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }


    /**
     * 报名详情
     */
    public static void queryEnrollDetail(String id, final OnDataCallback<EnrollDetailEntity> listener) {
        // Sends the enrollment id under id to Course/schoolDetail and parses one
        // EnrollDetailEntity from result.
        RequestParams params = new RequestParams();
        params.put("id", id);
        HWHttpRequest.post("Course/schoolDetail", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    listener.onDataSuccess(GsonUtil.jsonRawBean(mResponse.result, EnrollDetailEntity.class));
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }


    /**
     * 报名课程
     */
    public static void enrollApply(String id, String phone, String realname, String remark, String level_id, final OnDataCallback<String> listener) {
        // Posts the five-key application form used by this method and by storeApply, planApply and
        // masterplanApply, which differ only in path. For example, enrollApply("5", …, "3", cb)
        // sends id=5 and teacher=3 to Course/schoolSignup.
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("phone", phone);
        // The realname argument is sent as username; masterApply sends the same kind of value
        // under name instead.
        params.put("username", realname);
        params.put("remark", remark);
        // The level_id argument travels under the key teacher, not level_id, in all four apply
        // methods that share this form.
        params.put("teacher", level_id);
        HWHttpRequest.post("Course/schoolSignup", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    // The success payload is returned as the unparsed result String, so callers
                    // receive whatever text the server put there.
                    listener.onDataSuccess(mResponse.result);
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }

    /**
     * 课程申请
     */
    public static void storeApply(String id, String phone, String realname, String remark, String level_id, final OnDataCallback<String> listener) {
        // Uses the same field mapping as enrollApply, including realname as username and level_id
        // as teacher, but posts to Course/courseApply.
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("phone", phone);
        params.put("username", realname);
        params.put("remark", remark);
        params.put("teacher", level_id);
        HWHttpRequest.post("Course/courseApply", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    listener.onDataSuccess(mResponse.result);
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }


    /**
     * 报名课程
     */
    public static void planApply(String id, String phone, String realname, String remark, String level_id, final OnDataCallback<String> listener) {
        // Posts the shared five-key application form to Course/arrangeApply; masterplanApply is
        // its Story/ counterpart with identical keys.
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("phone", phone);
        params.put("username", realname);
        params.put("remark", remark);
        params.put("teacher", level_id);
        HWHttpRequest.post("Course/arrangeApply", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    listener.onDataSuccess(mResponse.result);
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }


    /**
     * 大师-报名课程
     */
    public static void masterplanApply(String id, String phone, String realname, String remark, String level_id, final OnDataCallback<String> listener) {
        // The twin of planApply on Story/arrangeApply. The keys and their mapping are identical,
        // so the two forms stay aligned only if both are edited together.
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("phone", phone);
        params.put("username", realname);
        params.put("remark", remark);
        params.put("teacher", level_id);
        HWHttpRequest.post("Story/arrangeApply", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    listener.onDataSuccess(mResponse.result);
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }


    /**
     * 大师-声呐大师
     */
    public static void masterApply(String sex, String phone, String realname, String remark, String job, String teacher,
                                   int is_signup, final OnDataCallback<String> listener) {
        // Posts the appointment form to Story/deanAppoint. Unlike the apply methods above it sends
        // no id, and it adds sex and job as given.
        RequestParams params = new RequestParams();
        params.put("sex", sex);
        params.put("phone", phone);
        // The realname argument is sent under name here, not username as in the other application
        // forms.
        params.put("name", realname);
        params.put("remark", remark);
        // Unlike the other forms, teacher is a separate argument here rather than the level_id
        // passed under that key.
        params.put("teacher", teacher);
        params.put("job", job);
        // The int is_signup is rendered as text by RequestParams; its accepted values are not
        // checked on this side.
        params.put("is_signup", is_signup);
        HWHttpRequest.post("Story/deanAppoint", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    listener.onDataSuccess(mResponse.result);
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }


    /**
     * 任务接口
     */
    public static void queryTask(String level_id, int page, final OnDataCallback<List<TaskEntity>> listener) {
        // Lists tasks for one series with an int page and returns TaskEntity items. resetTask is
        // the related call that posts a task_id to Course/taskRedo.
        RequestParams params = new RequestParams();
        params.put("level_id", level_id);
        params.put("page", page);
        HWHttpRequest.post("Course/taskList", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    listener.onDataSuccess(GsonUtil.json2ArrayRaw(mResponse.result, new TypeToken<List<TaskEntity>>() {
                    }));
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }


    /**
     * 直播签到
     * 参数：id:课程安排id 时间安排表的ID
     * 网址：Course/arrangeSignup
     */
    public static void scanSignin(String id, final OnDataCallback<String> listener) {
        // Posts one id to Course/arrangeSignup. On success the raw result String comes back, and
        // on failure the server's status and info.
        RequestParams params = new RequestParams();
        params.put("id", id);
        HWHttpRequest.post("Course/arrangeSignup", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    listener.onDataSuccess(mResponse.result);
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }


    /**
     * 大师课堂课程签到
     * 参数：id:课程安排id 时间安排表的ID
     * 网址：Story/arrangeSignup
     */
    public static void scanStorySignin(String id, final OnDataCallback<String> listener) {
        // The same one-key sign-in form as scanSignin, but on Story/arrangeSignup; the caller
        // picks the path by picking the method.
        RequestParams params = new RequestParams();
        params.put("id", id);
        HWHttpRequest.post("Story/arrangeSignup", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    listener.onDataSuccess(mResponse.result);
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }


    /**
     * 获取购买课程列表
     * 参数：keyword:课程表搜索关键字 category_id:1 //分类 id  sort_time:1  //时间排序，1新到旧，2旧到新 sort_sales:1 //销量排序，1高到低，2低到高 page:1 //当前页码，默认 1 level_id:1   //分享系列
     */
    public static void queryVideoClasses(String keyword,
                                         String level_id,
                                         String category_id,
                                         String sort_time,
                                         String sort_sales,
                                         int page,
                                         final OnDataCallback<List<VideoEntity>> listener) {
        // Posts to Course/courseList without is_online or pageSize, so both take whatever value
        // the server uses when they are absent. queryStoreVideoClasses hits the same path with
        // both set.
        RequestParams params = new RequestParams();
        params.put("level_id", level_id);
        params.put("keyword", keyword);
        params.put("category_id", category_id);
        params.put("sort_time", sort_time);
        params.put("sort_sales", sort_sales);
        // The int page is put directly and sent as text, for example page=1 for the first screen.
        params.put("page", page);
        HWHttpRequest.post("Course/courseList", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    listener.onDataSuccess(GsonUtil.json2ArrayRaw(mResponse.result, new TypeToken<List<VideoEntity>>() {
                    }));
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }


    /**
     * 大师-获取视频课堂列表
     * 参数：keyword:课程表搜索关键字 category_id:1 //分类 id  sort_time:1  //时间排序，1新到旧，2旧到新 sort_views:1 //播放次数排序，1高到低，2低到高 page:1 //当前页码，默认 1
     */
    public static void queryMasterVideoClasses(String keyword,
                                               String category_id,
                                               String sort_time,
                                               String sort_sales,
                                               int page,
                                               final OnDataCallback<List<VideoEntity>> listener) {
        // Searches Story/storyList and parses each entry into VideoEntity, the same model the
        // Course/ video lists use.
        RequestParams params = new RequestParams();
        params.put("keyword", keyword);
        params.put("category_id", category_id);
        params.put("sort_time", sort_time);
        // The argument named sort_sales is sent under the key sort_views, so the caller's value is
        // read by the server as a view-count sort code.
        params.put("sort_views", sort_sales);
        params.put("page", page);
        HWHttpRequest.post("Story/storyList", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    listener.onDataSuccess(GsonUtil.json2ArrayRaw(mResponse.result, new TypeToken<List<VideoEntity>>() {
                    }));
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }


    /**
     * 获取同类征文列表
     * param:   keyword:课程表搜索关键字 category_id:1 //分类 id  sort_time:1  //时间排序，1新到旧，2旧到新 sort_views:1 page:1 //当前页码，默认 1
     */
    public static void queryArticles(String keyword,
                                     String category_id,
                                     String sort_time,
                                     String sort_sales,
                                     int page,
                                     final OnDataCallback<List<ArticleEntity>> listener) {
        // Uses the same key layout as queryMasterVideoClasses against Story/articleList and parses
        // ArticleEntity items.
        RequestParams params = new RequestParams();
        params.put("keyword", keyword);
        params.put("category_id", category_id);
        params.put("sort_time", sort_time);
        // As in queryMasterVideoClasses, the sort_sales argument goes out as sort_views.
        params.put("sort_views", sort_sales);
        params.put("page", page);
        HWHttpRequest.post("Story/articleList", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    List<ArticleEntity> list = GsonUtil.json2ArrayRaw(mResponse.result, new TypeToken<List<ArticleEntity>>() {
                    });
                    listener.onDataSuccess(list);
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }


    /**
     * 获取同类征文详情
     * param:   id
     */
    public static void queryArticleDetail(String id, final OnDataCallback<ArticleEntity> listener) {
        // Posts the essay id to Story/articleDetail and parses one ArticleEntity, the same class
        // used for list entries, so list and detail fields share one model.
        RequestParams params = new RequestParams();
        params.put("id", id);
        HWHttpRequest.post("Story/articleDetail", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    ArticleEntity item = GsonUtil.jsonRawBean(mResponse.result, ArticleEntity.class);
                    listener.onDataSuccess(item);
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }


    /**
     * 获取电子杂志详情
     * 参数：ebook_id 电子杂志
     * url：Story/ebookDetail
     */
    public static void queryElectricDetail(String ebook_id, final OnDataCallback<ElectricEntity> listener) {
        // Sends the key ebook_id, the same key addElectricOrder uses, and parses the reply into
        // one ElectricEntity.
        RequestParams params = new RequestParams();
        params.put("ebook_id", ebook_id);
        HWHttpRequest.post("Story/ebookDetail", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    ElectricEntity model = GsonUtil.jsonRawBean(mResponse.result, ElectricEntity.class);
                    listener.onDataSuccess(model);
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }


    /**
     * 获取著作详情
     */
    public static void queryAchieveDetail(String id, final OnDataCallback<AchieveEntity> listener) {
        // Sends the work's id under id to Story/bookDetail, whereas addAchieveOrder sends such an
        // id under book_id.
        RequestParams params = new RequestParams();
        params.put("id", id);
        HWHttpRequest.post("Story/bookDetail", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    AchieveEntity model = GsonUtil.jsonRawBean(mResponse.result, AchieveEntity.class);
                    listener.onDataSuccess(model);
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }


    /**
     * 获取购买课程列表
     * 参数：is_online:0=不筛选名师线上班，1=筛选名师线上班 keyword:课程表搜索关键字 category_id:1 //分类 id  sort_time:1  //时间排序，1新到旧，2旧到新 sort_sales:1 //销量排序，1高到低，2低到高 page:1 //当前页码，默认 1 level_id:1   //分享系列
     */
    public static void queryStoreVideoClasses(String isOnline,
                                              String keyword,
                                              String level_id,
                                              String category_id,
                                              String sort_time,
                                              String sort_sales,
                                              int page,
                                              int pageSize,
                                              final OnDataCallback<List<VideoEntity>> listener) {
        // Adds is_online and a caller-chosen pageSize to the Course/courseList query and forwards
        // both untouched. isOnline is a String while page and pageSize are ints, and all of them
        // reach the form as text. For example, a call with isOnline "1", page 1 and pageSize 10
        // asks for the first 10 items with is_online=1.
        RequestParams params = new RequestParams();
        params.put("level_id", level_id);
        params.put("keyword", keyword);
        params.put("category_id", category_id);
        params.put("sort_time", sort_time);
        params.put("is_online", isOnline);
        params.put("sort_sales", sort_sales);
        params.put("page", page);
        // Only this list query takes pageSize from the caller; the others either fix it or leave
        // it out.
        params.put("pageSize", pageSize);
        HWHttpRequest.post("Course/courseList", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    List<VideoEntity> list = GsonUtil.json2ArrayRaw(mResponse.result, new TypeToken<List<VideoEntity>>() {
                    });
                    listener.onDataSuccess(list);
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }


    /**
     * 获取视频课堂详情
     * 参数：id 视频课程的id
     */
    public static void queryVideoDetail(String id, final OnDataCallback<VideoEntity> listener) {
        // Fetches one course from Course/courseDetail and parses it into the same VideoEntity used
        // by the list calls.
        RequestParams params = new RequestParams();
        params.put("id", id);
        HWHttpRequest.post("Course/courseDetail", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    VideoEntity model = GsonUtil.jsonRawBean(mResponse.result, VideoEntity.class);
                    listener.onDataSuccess(model);
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }


    /**
     * 大师-获取视频课堂详情
     * 参数：id 视频课程的id
     */
    public static void queryMasterVideoDetail(String id, final OnDataCallback<VideoEntity> listener) {
        // The Story/storyDetail counterpart of queryVideoDetail. It sends the id under id, while
        // the Story/ comment and order calls send story_id.
        RequestParams params = new RequestParams();
        params.put("id", id);
        HWHttpRequest.post("Story/storyDetail", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    VideoEntity model = GsonUtil.jsonRawBean(mResponse.result, VideoEntity.class);
                    listener.onDataSuccess(model);
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }


    /**
     * 查看我的意见反馈
     * 参数：课程id 页数
     * 网址：Course/courseCommentList
     */
    public static void queryRemark(String course_id, int page, final OnDataCallback<List<GainEntity>> listener) {
        // Pages through comments for one course and parses each entry into GainEntity, the model
        // queryMasterRemark also uses.
        RequestParams params = new RequestParams();
        params.put("course_id", course_id);
        params.put("page", page);
        HWHttpRequest.post("Course/courseCommentList", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    List<GainEntity> list = GsonUtil.json2ArrayRaw(mResponse.result, new TypeToken<List<GainEntity>>() {
                    });
                    listener.onDataSuccess(list);
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }


    /**
     * 大师-获取意见反馈
     * 参数：课程id 页数
     * 网址：Story/storyCommentList
     */
    public static void queryMasterRemark(String story_id, int page, final OnDataCallback<List<GainEntity>> listener) {
        // Matches queryRemark except that it sends story_id rather than course_id, to
        // Story/storyCommentList.
        RequestParams params = new RequestParams();
        params.put("story_id", story_id);
        params.put("page", page);
        HWHttpRequest.post("Story/storyCommentList", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    List<GainEntity> list = GsonUtil.json2ArrayRaw(mResponse.result, new TypeToken<List<GainEntity>>() {
                    });
                    listener.onDataSuccess(list);
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }


    /**
     * 添加课程安排评价
     */
    public static void addPlanRemark(String arrange_id, String content, final OnDataCallback<String> listener) {
        // Posts arrange_id and content to Course/gainAdd and returns the raw result String on
        // success.
        RequestParams params = new RequestParams();
        params.put("arrange_id", arrange_id);
        params.put("content", content);
        HWHttpRequest.post("Course/gainAdd", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    listener.onDataSuccess(mResponse.result);
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }


    /**
     * 大师添加课程安排评价
     */
    public static void addMasterPlanRemark(String arrange_id, String content, final OnDataCallback<String> listener) {
        // Sends the same two keys as addPlanRemark, arrange_id and content, to Story/gainAdd.
        RequestParams params = new RequestParams();
        params.put("arrange_id", arrange_id);
        params.put("content", content);
        HWHttpRequest.post("Story/gainAdd", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    listener.onDataSuccess(mResponse.result);
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }


    /**
     * 添加课程评论
     * 参数：课程id 内容
     * 网址：Course/commentAdd
     */
    public static void addVideoRemark(String course_id, String content, final OnDataCallback<String> listener) {
        // Adds a comment under course_id to Course/commentAdd; the reply is not parsed beyond the
        // success check.
        RequestParams params = new RequestParams();
        params.put("course_id", course_id);
        params.put("content", content);
        HWHttpRequest.post("Course/commentAdd", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    listener.onDataSuccess(mResponse.result);
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }


    /**
     * 大师-添加课程评论
     * 参数：课程id 内容
     * 网址：Story/commentAdd
     */
    public static void addMasterVideoRemark(String course_id, String content, final OnDataCallback<String> listener) {
        RequestParams params = new RequestParams();
        // The argument is named course_id but is sent as story_id, the key that queryMasterRemark
        // pages comments by.
        params.put("story_id", course_id);
        params.put("content", content);
        HWHttpRequest.post("Story/commentAdd", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    listener.onDataSuccess(mResponse.result);
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }


    /**
     * 获取在线客服手机号
     * 参数：1.0=拔丝客服手机;2.1=电子杂志客服手机号;3.2=著作客服手机号;
     */
    public static void queryPhone(String type, final OnDataCallback<ConfigEntity> listener) {
        // Passes type unchanged to Assistant/config and parses the reply into ConfigEntity; the
        // type codes are not checked here.
        RequestParams params = new RequestParams();
        params.put("type", type);
        HWHttpRequest.post("Assistant/config", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    ConfigEntity model = GsonUtil.jsonRawBean(mResponse.result, ConfigEntity.class);
                    listener.onDataSuccess(model);
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }


    /**
     * 下单课程
     * 参数：课程id
     */
    public static void addOrder(String course_id, final OnDataCallback<OrderEntity> listener) {
        // Creates a course order from course_id and returns the parsed OrderEntity. Payment is a
        // separate call, submitOrder, which takes an order id and an int pay type.
        RequestParams params = new RequestParams();
        params.put("course_id", course_id);
        HWHttpRequest.post("Course/courseOrderAdd", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    OrderEntity model = GsonUtil.jsonRawBean(mResponse.result, OrderEntity.class);
                    listener.onDataSuccess(model);
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }


    /**
     * 下单课程
     * 参数：故事id
     * 网址：Story/storyOrderAdd
     */
    public static void addMasterOrder(String story_id, final OnDataCallback<OrderEntity> listener) {
        // Creates an order on Story/storyOrderAdd keyed by story_id. It parses into the same
        // OrderEntity as the other order-creation calls, and submitMasterOrder is the payment call
        // on the same path family.
        RequestParams params = new RequestParams();
        params.put("story_id", story_id);
        HWHttpRequest.post("Story/storyOrderAdd", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    OrderEntity model = GsonUtil.jsonRawBean(mResponse.result, OrderEntity.class);
                    listener.onDataSuccess(model);
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }


    /**
     * 下单电子杂志
     * 网址：Story/ebookOrderAdd
     * 参数：ebook_id
     */
    public static void addElectricOrder(String ebook_id, final OnDataCallback<OrderEntity> listener) {
        // Creates an e-magazine order from ebook_id and parses OrderEntity; submitElectricOrder is
        // the matching Story/ payment path.
        RequestParams params = new RequestParams();
        params.put("ebook_id", ebook_id);
        HWHttpRequest.post("Story/ebookOrderAdd", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    OrderEntity model = GsonUtil.jsonRawBean(mResponse.result, OrderEntity.class);
                    listener.onDataSuccess(model);
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }


    /**
     * 下单著作
     * 网址：Story/bookOrderAdd
     * 参数：book_id
     */
    public static void addAchieveOrder(String item_use, String contact_name, String contact_phone, String contact_address, final OnDataCallback<OrderEntity> listener) {
        // The only order call that sends contact fields; the work's id and the name, phone and
        // address are forwarded as given, and OrderEntity comes back.
        RequestParams params = new RequestParams();
        // The item_use argument is sent as book_id, the key the Story/bookOrderAdd form carries.
        params.put("book_id", item_use);
        params.put("contact_name", contact_name);
        params.put("contact_phone", contact_phone);
        params.put("contact_address", contact_address);
        HWHttpRequest.post("Story/bookOrderAdd", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    OrderEntity model = GsonUtil.jsonRawBean(mResponse.result, OrderEntity.class);
                    listener.onDataSuccess(model);
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }


    /**
     * 订单付款
     * wxpay 微信支付
     * alipay 支付宝支付
     * 参数：order_id orderId
     */
    public static void submitOrder(String orderId, int payType, final OnDataCallback<OrderResultEntity> listener) {
        // Pays an order on Course/courseOrderPay and parses an OrderResultEntity from result. For
        // example, submitOrder("88", 2, cb) posts order_id=88 and pay_type=2.
        RequestParams params = new RequestParams();
        params.put("order_id", orderId);
        // payType is put as an int and sent as text; the numeric codes are defined by the server,
        // and this method does not check them.
        params.put("pay_type", payType);
        HWHttpRequest.post("Course/courseOrderPay", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    OrderResultEntity model = GsonUtil.jsonRawBean(mResponse.result, OrderResultEntity.class);
                    listener.onDataSuccess(model);
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }


    /**
     * 订单付款（电子杂志）
     * wxpay 微信支付
     * alipay 支付宝支付
     * 参数：order_id orderId
     * 网址：Story/ebookOrderPay
     */
    public static void submitElectricOrder(String orderId, int payType, final OnDataCallback<OrderResultEntity> listener) {
        // The same two-key payment form as submitOrder, on Story/ebookOrderPay, with the reply
        // parsed into OrderResultEntity.
        RequestParams params = new RequestParams();
        params.put("order_id", orderId);
        params.put("pay_type", payType);
        HWHttpRequest.post("Story/ebookOrderPay", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    OrderResultEntity model = GsonUtil.jsonRawBean(mResponse.result, OrderResultEntity.class);
                    listener.onDataSuccess(model);
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }


    /**
     * 订单付款（大师故事）
     * wxpay 微信支付
     * alipay 支付宝支付
     * 参数：order_id orderId
     * 网址：Story/storyOrderPay
     */
    public static void submitMasterOrder(String orderId, int payType, final OnDataCallback<OrderResultEntity> listener) {
        // The payment form for story orders on Story/storyOrderPay; its keys and parsing are
        // identical to submitOrder.
        RequestParams params = new RequestParams();
        params.put("order_id", orderId);
        params.put("pay_type", payType);
        HWHttpRequest.post("Story/storyOrderPay", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    OrderResultEntity model = GsonUtil.jsonRawBean(mResponse.result, OrderResultEntity.class);
                    listener.onDataSuccess(model);
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }


    /**
     * 订单付款（著作）
     * wxpay 微信支付
     * alipay 支付宝支付
     * 参数：order_id orderId
     * 网址：Story/bookOrderPay
     */
    public static void submitAchieveOrder(String orderId, int payType, final OnDataCallback<OrderResultEntity> listener) {
        // The payment form for work orders on Story/bookOrderPay. It is the fourth copy of the
        // same order_id and pay_type layout, so a key change has to be repeated in all four.
        RequestParams params = new RequestParams();
        params.put("order_id", orderId);
        params.put("pay_type", payType);
        HWHttpRequest.post("Story/bookOrderPay", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    OrderResultEntity model = GsonUtil.jsonRawBean(mResponse.result, OrderResultEntity.class);
                    listener.onDataSuccess(model);
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }


    /**
     * 重置任务
     */
    public static void resetTask(String task_id, final OnDataCallback<String> listener) {
        // Posts task_id to Course/taskRedo and returns the raw result String on success, or the
        // server's status and info on failure.
        RequestParams params = new RequestParams();
        params.put("task_id", task_id);
        HWHttpRequest.post("Course/taskRedo", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    listener.onDataSuccess(mResponse.result);
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }


    /**
     * 大师-获取烟头主播数据和视频介绍
     */
    public static void masterInfo(final OnDataCallback<MasterInfoEntity> listener) {
        // Posts empty params to Story/deanIntro. Unlike every other single-object call here, which
        // parses with jsonRawBean, this one parses result into MasterInfoEntity with
        // GsonUtil.json2Bean.
        RequestParams params = new RequestParams();
        HWHttpRequest.post("Story/deanIntro", params, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                MyResponse mResponse = new MyResponse(response);
                if (mResponse.isSuccess()) {
                    MasterInfoEntity model = GsonUtil.json2Bean(mResponse.result, MasterInfoEntity.class);
                    listener.onDataSuccess(model);
                } else {
                    listener.onDataFail(mResponse.status, mResponse.info);
                }
            }
        });
    }

}
