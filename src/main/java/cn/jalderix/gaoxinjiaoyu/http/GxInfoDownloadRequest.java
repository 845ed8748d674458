/*
 * Static wrappers post form requests to server endpoints for material lists and search, material
 * detail, categories, download, order creation, order payment and job-test lists. Each method
 * fills a RequestParams and calls HWHttpRequest.post with a relative path. An anonymous
 * HWJsonHttpResponseHandler then reads the JSON reply. Most handlers read the message, status and
 * result keys named in HWCommon: status 1 sends a parsed model to the success listener, any other
 * status goes to the failure listener with that status, and a parse exception goes to the failure
 * listener with code 0. The category list instead decodes through MyResponse into an
 * OnDataCallback. The class keeps no state, so calls are independent and may be made in any order.
 */
package cn.jalderix.gaoxinjiaoyu.http;

import android.util.Log;

import cn.jalderix.gaoxinjiaoyu.custom.MyResponse;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.model.CareerQuizBean;
import cn.jalderix.gaoxinjiaoyu.model.DataDownLoaBean;
import cn.jalderix.gaoxinjiaoyu.model.MaterialCategoryEntity;
import cn.jalderix.gaoxinjiaoyu.model.MaterialDetailBean;
import cn.jalderix.gaoxinjiaoyu.model.MaterialOrder;
import cn.jalderix.gaoxinjiaoyu.model.OrderResultEntity;
import cn.jalderix.gaoxinjiaoyu.model.WeChatEntity;
import cn.jalderix.global.HWCommon;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWHttpRequest;
import cn.jalderix.global.http.HWJsonHttpResponseHandler;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.GsonUtil;
import cn.jalderix.global.utils.HWJsonUtil;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static request methods, so it is used without an instance.
 */
public class GxInfoDownloadRequest {
    /**
     * @param category_id 分类id
     * @param page        页码
     * @param pageSize    每页多少
     * @param onSuccess   请求成功回调
     * @param onFail      请求失败回调
     */
    public static void rematerialList(int category_id, int sort_time,
                                      int sort_downloads, int page, int pageSize,
                                      final HWSuccessListener onSuccess, final HWFailuredListener onFail) {

        // All five values go out as form fields exactly as given; the sort arguments are passed
        // through without any checking here.
        RequestParams rp = new RequestParams();
        rp.put("category_id", category_id);// 分类id,
        rp.put("sort_time", sort_time);// 时间排序,
        rp.put("sort_downloads", sort_downloads);// 下载量排序,
        rp.put("page", page);// 页码,
        rp.put("pageSize", pageSize);// 每页多少个,


        HWHttpRequest.post("Material/materialList", rp,
                new HWJsonHttpResponseHandler(onSuccess, onFail) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        Log.e("aa", "--------" + response.toString());
                        try {
                            // The casts require the message to be a String and the status to be an
                            // Integer; any other type throws ClassCastException, which the catch
                            // below turns into a failure with code 0.
                            String response_msg = (String) response
                                    .get(HWCommon.response_msg);
                            int response_status = (int) response
                                    .get(HWCommon.response_status);
                            // Only status 1 counts as success; for example, a reply with status 0
                            // or 2 reaches onFail carrying that number and the server message.
                            if (response_status == 1) {
                                JSONArray response_jsonData = response.getJSONArray(HWCommon.response_result);
                                if (response_jsonData != null) {
                                    // Each element of the result array is mapped to one
                                    // DataDownLoaBean, in array order.
                                    List<DataDownLoaBean> datas = HWJsonUtil.fromJsonArrayToList(
                                            response_jsonData, DataDownLoaBean.class);
                                    onSuccess.onRespone(response_msg, datas);
                                } else {
                                    // On this branch the integer 0 is passed in place of a list,
                                    // so the success listener must accept either type.
                                    onSuccess.onRespone(response_msg, 0);
                                }
                            } else {
                                onFail.onRespone(response_msg, response_status);
                            }
                        } catch (Exception e) {
                            // Code 0 here marks a local exception, the same number a server status
                            // of 0 would give, so the message is the only way to tell the two
                            // apart.
                            onFail.onRespone(e.getMessage(), 0);
                            e.printStackTrace();
                        }
                    }
                });

    }


    /**
     * Search overload on the same endpoint: it sends only keyword and page, with no category, sort
     * or page size, and handles the reply exactly as the overload above.
     */
    public static void rematerialList(int page, String keyword,
                                      final HWSuccessListener onSuccess, final HWFailuredListener onFail) {

        RequestParams rp = new RequestParams();
        rp.put("keyword", keyword);// 搜索关键字,
        rp.put("page", page);// 页码,


        HWHttpRequest.post("Material/materialList", rp,
                new HWJsonHttpResponseHandler(onSuccess, onFail) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        try {
                            String response_msg = (String) response
                                    .get(HWCommon.response_msg);
                            int response_status = (int) response
                                    .get(HWCommon.response_status);
                            if (response_status == 1) {
                                JSONArray response_jsonData = response.getJSONArray(HWCommon.response_result);
                                if (response_jsonData != null) {
                                    List<DataDownLoaBean> datas = HWJsonUtil.fromJsonArrayToList(
                                            response_jsonData, DataDownLoaBean.class);
                                    onSuccess.onRespone(response_msg, datas);
                                } else {
                                    onSuccess.onRespone(response_msg, 0);
                                }
                            } else {
                                onFail.onRespone(response_msg, response_status);
                            }
                        } catch (Exception e) {
                            onFail.onRespone(e.getMessage(), 0);
                            e.printStackTrace();
                        }
                    }
                });

    }


    // 招聘资料详情
    public static void recruitmaterialDetail(String material_id,
                                             final HWSuccessListener onSuccess, final HWFailuredListener onFail) {
        // The material id is sent as a string here, while orderAdd sends it as an int.
        RequestParams rp = new RequestParams();
        rp.put("material_id", material_id);

        HWHttpRequest.post("Material/materialDetail", rp,
                new HWJsonHttpResponseHandler(onSuccess, onFail) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        try {
                            //	内容详情
                            String response_msg = (String) response.get(HWCommon.response_msg);
                            // status is only read (and type-checked), not evaluated
                            ((Integer) response.get(HWCommon.response_status)).intValue();
                            // Since no status branch exists, a reply whose result is missing or is
                            // not an object throws JSONException and reaches onFail with code 0
                            // instead of the server status.
                            JSONObject response_jsonData = response.getJSONObject(HWCommon.response_result);
                            MaterialDetailBean info = HWJsonUtil.fromJsonToModel(response_jsonData, MaterialDetailBean.class);
                            onSuccess.onRespone(response_msg, info);
                        } catch (JSONException e) {
                            onFail.onRespone(e.getMessage(), 0);
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                            onFail.onRespone(e.getMessage(), 0);
                        }
                    }
                });
    }


    public static void recruitcategoryList(final OnDataCallback<List<MaterialCategoryEntity>> listener) {
        RequestParams rp = new RequestParams();

        // This handler is built without listeners; results reach the caller only through the
        // OnDataCallback calls below.
        HWHttpRequest.post("Material/categoryList", rp, new HWJsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // MyResponse unpacks the reply, and its isSuccess decides which callback runs.
                MyResponse mr = new MyResponse(response);
                if (mr.isSuccess()) {
                    // The anonymous TypeToken subclass keeps the generic element type at runtime,
                    // so Gson builds MaterialCategoryEntity objects rather than plain maps.
                    List<MaterialCategoryEntity> bannerList = GsonUtil.json2ArrayRaw(mr.result,
                            new TypeToken<List<MaterialCategoryEntity>>() {
                            });

                    listener.onDataSuccess(bannerList);


                } else {
                    // No try/catch wraps this handler, so a decoding exception is not routed to
                    // onDataFail.
                    listener.onDataFail(mr.status, mr.info);
                }
            }
        });

    }


    // 招聘资料 下载
    public static void recruitDownloa(String material_id,
                                      final HWSuccessListener onSuccess, final HWFailuredListener onFail) {
        RequestParams rp = new RequestParams();
        rp.put("material_id", material_id);

        // The reply carries no parsed result for this call; only its message and status are used.
        HWHttpRequest.post("Material/materialDownload", rp,
                new HWJsonHttpResponseHandler(onSuccess, onFail) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        Log.e("aa", "--response-----" + response.toString());
                        try {
                            String response_msg = (String) response.get(HWCommon.response_msg);
                            int response_status = (int) response.get(HWCommon.response_status);
                            if (response_status == 1) {
                                // On success the server message is passed both as the message and
                                // as the data.
                                onSuccess.onRespone(response_msg, response_msg);
                            } else {
                                onFail.onRespone(response_msg, response_status);
                            }
                        } catch (JSONException e) {
                            onFail.onRespone(e.getMessage(), 0);
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                            onFail.onRespone(e.getMessage(), 0);
                        }
                    }
                });
    }


    //资料订单 提交
    public static void orderAdd(int material_id,
                                final HWSuccessListener onSuccess, final HWFailuredListener onFail) {
        RequestParams rp = new RequestParams();
        rp.put("material_id", material_id);

        // On status 1 the result object is mapped to a MaterialOrder and handed to the success
        // listener.
        HWHttpRequest.post("Material/orderAdd", rp,
                new HWJsonHttpResponseHandler(onSuccess, onFail) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        try {
                            final String response_msg = (String) response.get(HWCommon.response_msg);
                            int response_status = (int) response.get(HWCommon.response_status);
                            if (response_status == 1) {
                                JSONObject response_jsonData = response.getJSONObject(HWCommon.response_result);
                                MaterialOrder order = HWJsonUtil.fromJsonToModel(response_jsonData, MaterialOrder.class);
                                onSuccess.onRespone(response_msg, order);

                            } else {
                                onFail.onRespone(response_msg, response_status);
                            }
                        } catch (Exception e) {
                            onFail.onRespone(e.getMessage(), 0);
                            e.printStackTrace();
                        }
                    }
                });
    }


    public static void materialOrderPay(int order_id, int pay_type,
                                        final HWSuccessListener onSuccess, final HWFailuredListener onFail) {
        // Both the order id and the pay type are sent as int form fields.
        RequestParams rp = new RequestParams();
        rp.put("order_id", order_id);
        rp.put("pay_type", pay_type);

        HWHttpRequest.post("Material/materialOrderPay", rp,
                new HWJsonHttpResponseHandler(onSuccess, onFail) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        try {
                            final String response_msg = (String) response.get(HWCommon.response_msg);
                            int response_status = (int) response.get(HWCommon.response_status);
                            if (response_status == 1) {
                                JSONObject response_jsonData = response.getJSONObject(HWCommon.response_result);
                                OrderResultEntity entity = HWJsonUtil.fromJsonToModel(response_jsonData, OrderResultEntity.class);
                                // Only pay type 1 also maps the nested "wechat" object; if that
                                // key is missing, getJSONObject throws and the caller gets onFail
                                // with code 0. Other pay types skip this step.
                                if (entity.pay_type == 1) {
                                    entity.wechat = HWJsonUtil.fromJsonToModel(response_jsonData.getJSONObject("wechat"), WeChatEntity.class);
                                }
                                onSuccess.onRespone(response_msg, entity);

                            } else {
                                onFail.onRespone(response_msg, response_status);
                            }
                        } catch (Exception e) {
                            onFail.onRespone(e.getMessage(), 0);
                            e.printStackTrace();
                        }
                    }
                });
    }


    // 职业测试列表
    public static void recruitjobtestLista(String level_id, String page,
                                           final HWSuccessListener onSuccess, final HWFailuredListener onFail) {

        // Level and page are sent as strings, and the page size is fixed at 10 whatever the caller
        // wants; GxJobtestRequest.jobtestList posts to the same endpoint with a caller-chosen page
        // size.
        RequestParams rp = new RequestParams();
        rp.put("level_id", level_id);//	级别id
        rp.put("page", page);//	页码
        rp.put("pageSize", "10");//	每页多少个

        HWHttpRequest.post("Jobtest/jobtestList", rp,
                new HWJsonHttpResponseHandler(onSuccess, onFail) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        try {
                            Log.e("aa", "---onRespone-----" + response.toString());
                            String response_msg = (String) response.get(HWCommon.response_msg);
                            int response_status = (int) response.get(HWCommon.response_status);
                            if (response_status == 1) {
                                // Each result element becomes a CareerQuizBean; the status and
                                // error handling match the material list above.
                                JSONArray response_jsonData = response.getJSONArray(HWCommon.response_result);
                                if (response_jsonData != null) {
                                    List<CareerQuizBean> datas = HWJsonUtil.fromJsonArrayToList(
                                            response_jsonData, CareerQuizBean.class);
                                    onSuccess.onRespone(response_msg, datas);
                                } else {
                                    onSuccess.onRespone(response_msg, 0);
                                }
                            } else {
                                onFail.onRespone(response_msg, response_status);
                            }
                        } catch (Exception e) {
                            onFail.onRespone(e.getMessage(), 0);
                            e.printStackTrace();
                        }
                    }
                });
    }


}
