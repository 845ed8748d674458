/*
 * Requests for the college-education screens: a combined home page, school and major category
 * lists, a paged admissions list and an online sign-up. Each method posts to an Education/ path
 * and overrides onSuccess to read the message and status under the HWCommon envelope keys. Status
 * 1 sends parsed data to the success listener, and other statuses go to the failure listener with
 * that status. An exception while parsing goes to the failure listener with code 0. Lists come
 * from HWJsonUtil.fromJsonArrayToList, reading either the array under the result key or a named
 * array inside it.
 */
package cn.jalderix.gaoxinjiaoyu.http;

import cn.jalderix.gaoxinjiaoyu.model.GxBanner;
import cn.jalderix.gaoxinjiaoyu.model.GxEducationCategory;
import cn.jalderix.gaoxinjiaoyu.model.MajorCategoryListModel;
import cn.jalderix.gaoxinjiaoyu.model.MajorTypeListModel;
import cn.jalderix.gaoxinjiaoyu.model.RecruitStudentListModel;
import cn.jalderix.global.HWCommon;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWHttpRequest;
import cn.jalderix.global.http.HWJsonHttpResponseHandler;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.HWJsonUtil;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * GxEducationRequest:
 * 高校教育请求
 */
public class GxEducationRequest {

    /**
     * 获取主首页
     */
    public static void index(final HWSuccessListener success, final HWFailuredListener failured) {
        RequestParams params = new RequestParams();
        // The path is relative; HWHttpRequest.post receives only the Education/ suffix.
        String url = "Education/index";
        HWHttpRequest.post(url, params, new HWJsonHttpResponseHandler(success, failured) {
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {
                try {
                    String msg = (String) jsonObject.get(HWCommon.response_msg);
                    // The cast unboxes through Integer; a status of another type throws
                    // ClassCastException and is reported with code 0.
                    int status = (int) jsonObject.get(HWCommon.response_status);
                    if (status == 1) {
                        // dataList is positional: index 0 holds banners, 1 the school list and 2
                        // the major list, so the consumer must read it by those indexes and cast
                        // each entry.
                        List<Object> dataList = new ArrayList<>();
                        // Here result is an object holding three arrays, whereas the other methods
                        // read result itself as the array.
                        JSONObject result = jsonObject.getJSONObject(HWCommon.response_result);
                        //轮播图
                        List<GxBanner> gxBannerList = HWJsonUtil.fromJsonArrayToList(result.getJSONArray("banners"), GxBanner.class);
                        dataList.add(gxBannerList);
                        //院校列表
                        List<RecruitStudentListModel> recruitStudentListModelList = HWJsonUtil.fromJsonArrayToList(result.getJSONArray("schoolList"), RecruitStudentListModel.class);
                        dataList.add(recruitStudentListModelList);
                        //专业列表
                        List<MajorTypeListModel> majorTypeListModelList = HWJsonUtil.fromJsonArrayToList(result.getJSONArray("majorList"), MajorTypeListModel.class);
                        dataList.add(majorTypeListModelList);
                        // The success listener fires only after all three arrays parse. A missing
                        // banners, schoolList or majorList key makes getJSONArray throw, so the
                        // failure listener gets code 0 and no partial list.
                        success.onRespone(msg, dataList);
                    } else {
                        failured.onRespone(msg, status);
                    }
                } catch (Exception e) {
                    // Code 0 is used for every exception, whichever step threw it.
                    failured.onRespone(e.getMessage(), 0);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取学校分类列表
     */
    public static void categoryList(final HWSuccessListener success, final HWFailuredListener failured) {
        RequestParams params = new RequestParams();
        String url = "Education/categoryList";
        HWHttpRequest.post(url, params, new HWJsonHttpResponseHandler(success, failured) {
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {
                try {
                    String msg = (String) jsonObject.get(HWCommon.response_msg);
                    int status = (int) jsonObject.get(HWCommon.response_status);
                    if (status == 1) {
                        // Here result is itself the array of categories; if it is an object
                        // instead, getJSONArray throws and the error is reported with code 0.
                        JSONArray jsonArray = jsonObject.getJSONArray(HWCommon.response_result);
                        List<GxEducationCategory> gxEducationCategoryList = HWJsonUtil.fromJsonArrayToList(jsonArray, GxEducationCategory.class);
                        // The listener receives the list of GxEducationCategory items as its
                        // payload.
                        success.onRespone(msg, gxEducationCategoryList);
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

    /**
     * 获取专业分类列表
     */
    public static void majorList(final HWSuccessListener success, final HWFailuredListener failured) {
        RequestParams params = new RequestParams();
        String url = "Education/majorList";
        HWHttpRequest.post(url, params, new HWJsonHttpResponseHandler(success, failured) {
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {
                try {
                    String msg = (String) jsonObject.get(HWCommon.response_msg);
                    int status = (int) jsonObject.get(HWCommon.response_status);
                    if (status == 1) {
                        // Major categories arrive in the same shape, a bare array under result,
                        // and are parsed into MajorCategoryListModel.
                        JSONArray jsonArray = jsonObject.getJSONArray(HWCommon.response_result);
                        List<MajorCategoryListModel> majorCategoryListModelList = HWJsonUtil.fromJsonArrayToList(jsonArray, MajorCategoryListModel.class);
                        success.onRespone(msg, majorCategoryListModelList);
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

    /**
     * 获取招生简章列表
     * @param keyword        关键字
     * @param categoryId     分类id
     * @param isRecommend    是否推荐
     * @param page           当前获取哪页
     * @param pageSize       每页大小
     */
    public static void schoolList(String keyword, int categoryId, int isRecommend, int page, int pageSize,final HWSuccessListener success, final HWFailuredListener failured) {
        RequestParams params = new RequestParams();
        // All five filters are sent on every call; categoryId and isRecommend travel as integers
        // under category_id and is_recommend.
        params.put("keyword", keyword);
        params.put("category_id", categoryId);
        params.put("is_recommend", isRecommend);
        // page and pageSize select the slice. For example, page 2 with pageSize 10 asks for the
        // second group of ten schools; how pages are numbered is up to the server.
        params.put("page", page);
        params.put("pageSize", pageSize);
        String url = "Education/schoolList";
        HWHttpRequest.post(url, params, new HWJsonHttpResponseHandler(success, failured) {
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {
                try {
                    String msg = (String) jsonObject.get(HWCommon.response_msg);
                    int status = (int) jsonObject.get(HWCommon.response_status);
                    if (status == 1) {
                        JSONArray jsonArray = jsonObject.getJSONArray(HWCommon.response_result);
                        // Items are parsed into RecruitStudentListModel, the same type the home
                        // page uses for its schoolList array.
                        List<RecruitStudentListModel> recruitStudentListModelList = HWJsonUtil.fromJsonArrayToList(jsonArray, RecruitStudentListModel.class);
                        success.onRespone(msg, recruitStudentListModelList);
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

    /**
     * 在线报名
     * @param realname 姓名
     * @param phone    电话
     * @param remark   备注
     */
    public static void signUp(String realname, String phone, String remark, final HWSuccessListener success, final HWFailuredListener failured) {
        RequestParams params = new RequestParams();
        params.put("realname", realname);
        params.put("phone", phone);
        params.put("remark", remark);
        String url = "Education/signup";
        HWHttpRequest.post(url, params, new HWJsonHttpResponseHandler(success, failured) {
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {
                try {
                    String msg = (String) jsonObject.get(HWCommon.response_msg);
                    int status = (int) jsonObject.get(HWCommon.response_status);
                    if (status == 1) {
                        // Sign-up returns no data, so the message is passed both as the text and
                        // as the payload.
                        success.onRespone(msg, msg);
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
