/*
 * Wraps the server's user-account endpoints as static methods that each fill a RequestParams form,
 * post it through HWHttpRequest to a relative path, and pass the JSON reply to two listeners given
 * by the caller. Most methods override onSuccess with the same steps: read the message and the
 * status code, treat status 1 as success, turn the result field into one model, a list of models
 * or a string, and hand it to the success listener. Any other status goes to the failure listener
 * together with the server's message. An exception thrown while reading or converting the reply,
 * or thrown by the success listener itself, is caught and sent to the failure listener with status
 * 0. infoEdit, invitePost and changePwd pass a handler with an empty body, so for them the reply
 * is handled only by HWJsonHttpResponseHandler. The class keeps no state between calls, so the
 * methods can be called in any order and at the same time.
 */
package cn.jalderix.gaoxinjiaoyu.http;

import cn.jalderix.gaoxinjiaoyu.model.ConsultRecordListModel;
import cn.jalderix.gaoxinjiaoyu.model.CourseStatisticsModel;
import cn.jalderix.gaoxinjiaoyu.model.DataDownLoaBean;
import cn.jalderix.gaoxinjiaoyu.model.ExamRecordListModel;
import cn.jalderix.gaoxinjiaoyu.model.GxMajorAuth;
import cn.jalderix.gaoxinjiaoyu.model.GxUser;
import cn.jalderix.gaoxinjiaoyu.model.InviteCourseModel;
import cn.jalderix.gaoxinjiaoyu.model.MasterApplyModel;
import cn.jalderix.gaoxinjiaoyu.model.MineRecommendListModel;
import cn.jalderix.gaoxinjiaoyu.model.PurchaseEbookModel;
import cn.jalderix.gaoxinjiaoyu.model.PurchasePaperModel;
import cn.jalderix.gaoxinjiaoyu.model.PurchaseRecordListModel;
import cn.jalderix.gaoxinjiaoyu.model.PurchaseStoryBookModel;
import cn.jalderix.gaoxinjiaoyu.model.PurchaseVideoModel;
import cn.jalderix.gaoxinjiaoyu.model.SignUpRecordListModel;
import cn.jalderix.gaoxinjiaoyu.model.VideoRecordListModel;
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
 * 用户接口
 */
public class GxUserRequest {

    /**
     * 用户信息
     *
     * @param successListener        成功回调
     * @param hwFailuredListener     失败回调
     */
    public static void userInfo(final HWSuccessListener successListener,
                                         final HWFailuredListener hwFailuredListener) {
        // No fields are added, so this request body carries nothing that picks out the user; the
        // reply depends only on what HWHttpRequest and the endpoint do with the request.
        RequestParams params = new RequestParams();
        // The anonymous subclass passes both listeners to the HWJsonHttpResponseHandler
        // constructor and overrides onSuccess, so the reply is read by the code below rather than
        // by the handler's own onSuccess.
        HWHttpRequest.post("User/userInfo", params,
                new HWJsonHttpResponseHandler(successListener,hwFailuredListener) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        try {
                            // JSONObject.get throws JSONException when the key is absent, and the
                            // String cast throws ClassCastException if the server sends a number
                            // or JSON null here; either way control jumps to the catch and the
                            // failure listener gets status 0.
                            String msg = (String) response.get(HWCommon.response_msg);
                            // The cast from Object to int unboxes an Integer; a status sent as the
                            // string "1" or as a Long fails the cast, so such a reply is reported
                            // as a failure with code 0 even when the server meant success.
                            int status = (int) response.get(HWCommon.response_status);
                            // Only 1 counts as success; 0, negative codes and any other value are
                            // passed unchanged to the failure listener, so callers can branch on
                            // the server's own code.
                            if (status == 1) {
                                //成功
                                GxUser goodDetail = HWJsonUtil.fromJsonToModel(response.getJSONObject(HWCommon.response_result), GxUser.class);
                                // The result field is read with getJSONObject, which throws if it
                                // is missing or not an object, and HWJsonUtil turns it into a
                                // single GxUser that the success listener receives as its second
                                // argument.
                                successListener.onRespone(msg,goodDetail);
                            } else {
                                // Here msg is the server's text and status is its non-1 code; a
                                // reply such as status 0 with a message arrives as (message, 0),
                                // which the caller cannot tell apart from the local exception case
                                // below.
                                hwFailuredListener.onRespone(msg, status);
                            }
                        } catch (Exception e) {
                            // getMessage can return null for some exceptions, so the failure
                            // listener may get a null message; status 0 here marks a problem found
                            // while reading the reply, not a code sent by the server.
                            hwFailuredListener.onRespone(e.getMessage(), 0);
                            // The trace is printed only after the failure listener returns; if
                            // that listener throws, the exception leaves onSuccess and this line
                            // does not run.
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 获取报考专业信息
     *
     * @param successListener        成功回调
     * @param hwFailuredListener     失败回调
     */
    public static void majorList(final HWSuccessListener successListener,
                                final HWFailuredListener hwFailuredListener) {
        // Like userInfo, the major list is requested with an empty parameter set, so every caller
        // gets the same list.
        RequestParams params = new RequestParams();
        // The reply's result must be a JSON array; each element becomes one GxMajorAuth in the
        // list given to the success listener.
        HWHttpRequest.post("User/majorList", params,
                new HWJsonHttpResponseHandler(successListener,hwFailuredListener) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        try {
                            String msg = (String) response.get(HWCommon.response_msg);
                            int status = (int) response.get(HWCommon.response_status);
                            // Same rule as userInfo: status 1 selects the list branch, and any
                            // other code is passed to the failure listener as it came.
                            if (status == 1) {
                                //成功
                                JSONArray result = response.getJSONArray(HWCommon.response_result);
                                // The success listener gets a List on this branch and the Integer
                                // 0 on the other, so callers have to check the type of the second
                                // argument before casting it.
                                if(result != null) {
                                    // getJSONArray throws JSONException when result is missing or
                                    // is not an array, which the catch reports with status 0; an
                                    // empty array still takes this branch and yields whatever
                                    // HWJsonUtil returns for no elements.
                                    List<GxMajorAuth> goodsList = HWJsonUtil.fromJsonArrayToList(result, GxMajorAuth.class);
                                    successListener.onRespone(msg, goodsList);
                                }else{
                                    successListener.onRespone(msg, 0);
                                }
                            } else {
                                // The order list is not cleared or replaced here; the caller
                                // decides what to do with its current page when this failure
                                // arrives.
                                hwFailuredListener.onRespone(msg, status);
                            }
                        } catch (Exception e) {
                            // Conversion errors inside HWJsonUtil also end up here, so a single
                            // malformed element makes the whole page fail rather than being
                            // skipped.
                            hwFailuredListener.onRespone(e.getMessage(), 0);
                            e.printStackTrace();
                        }

                    }
                });
    }


    /**
     * 我的课程订单
     *
     * @param successListener        成功回调
     * @param hwFailuredListener     失败回调
     */
    public static void courseOrderList(int status,int page, int pageSize,
                                 final HWSuccessListener successListener,
                                 final HWFailuredListener hwFailuredListener) {
        // This overload takes the order status filter and the page size from the caller, while
        // courseOrderList(type, pageNo) sends type instead of status and always asks for 10 rows;
        // the two differ only by argument count.
        RequestParams params = new RequestParams();
        // With status 2, page 1 and pageSize 20 the form carries status=2, page=1 and pageSize=20,
        // each int sent as its decimal text.
        params.put("status", status);
        params.put("page", page);
        params.put("pageSize", pageSize);
        // Posts to the same path as the two-argument courseOrderList but parses each row as
        // PurchaseRecordListModel rather than PurchaseVideoModel.
        HWHttpRequest.post("User/courseOrderList", params,
                new HWJsonHttpResponseHandler(successListener,hwFailuredListener) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        try {
                            String msg = (String) response.get(HWCommon.response_msg);
                            // This local status hides the method's status parameter inside
                            // onSuccess, so from here on status means the server's reply code, not
                            // the filter that was sent.
                            int status = (int) response.get(HWCommon.response_status);
                            if (status == 1) {
                                //成功
                                JSONArray result = response.getJSONArray(HWCommon.response_result);
                                if(result != null) {
                                    // Each array element becomes a PurchaseRecordListModel; the
                                    // list keeps the server's order, so page boundaries follow the
                                    // page and pageSize values sent above.
                                    List<PurchaseRecordListModel> goodsList = HWJsonUtil.fromJsonArrayToList(result, PurchaseRecordListModel.class);
                                    successListener.onRespone(msg, goodsList);
                                }else{
                                    successListener.onRespone(msg, 0);
                                }
                            } else {
                                // A non-1 reply code is passed on as it is; it is unrelated to the
                                // status filter the caller sent.
                                hwFailuredListener.onRespone(msg, status);
                            }
                        } catch (Exception e) {
                            // A missing message or status field, a result that is not an array, or
                            // a row HWJsonUtil cannot map all end here with status 0.
                            hwFailuredListener.onRespone(e.getMessage(), 0);
                            e.printStackTrace();
                        }

                    }
                });
    }


    /**
     * 用户修改信息
     *
     * @param successListener 成功回调
     * @param hwFailuredListener    失败回调
     */
    public static void infoEdit(int sex,String nickname,
                                final HWSuccessListener successListener,
                                final HWFailuredListener hwFailuredListener) {
        // The sex code and the nickname go out in one request, so changing only the nickname still
        // sends whatever sex value the caller passes.
        RequestParams params = new RequestParams();
        params.put("sex",sex);
        params.put("nickname",nickname);
        // The handler body is empty, so no onSuccess override runs; the reply is handled by
        // HWJsonHttpResponseHandler itself with the two listeners given to its constructor, and
        // nothing in this method parses the result.
        HWHttpRequest.post("User/infoEdit", params,
                new HWJsonHttpResponseHandler(successListener,hwFailuredListener) {});
    }

    /**
     * 我的下载
     *
     * @param successListener 成功回调
     * @param hwFailuredListener    失败回调
     */
    public static void downloadList(int pageNo,
                                final HWSuccessListener successListener,
                                final HWFailuredListener hwFailuredListener) {
        // pageNo is sent under the key page and the page size is fixed at 10; calling with pageNo
        // 3 posts page=3 and pageSize=10.
        RequestParams params = new RequestParams();
        params.put("page",pageNo);
        params.put("pageSize",10);
        // Rows of the reply become DataDownLoaBean items; the parsing below follows the same
        // status and result rules as majorList.
        HWHttpRequest.post("User/downloadList", params,
                new HWJsonHttpResponseHandler(successListener,hwFailuredListener) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        try {
                            String msg = (String) response.get(HWCommon.response_msg);
                            int status = (int) response.get(HWCommon.response_status);
                            // Status 1 leads to the list branch; any other code goes to the
                            // failure listener together with the server's message.
                            if (status == 1) {
                                //成功
                                JSONArray result = response.getJSONArray(HWCommon.response_result);
                                if(result != null) {
                                    // The list holds one DataDownLoaBean per array element, in the
                                    // server's order; a page with fewer than 10 rows is passed on
                                    // just as it came.
                                    List<DataDownLoaBean> goodsList = HWJsonUtil.fromJsonArrayToList(result, DataDownLoaBean.class);
                                    successListener.onRespone(msg, goodsList);
                                }else{
                                    successListener.onRespone(msg, 0);
                                }
                            } else {
                                // The caller gets the code sent by the server and can tell an
                                // expired session from other errors only by that value.
                                hwFailuredListener.onRespone(msg, status);
                            }
                        } catch (Exception e) {
                            // The catch wraps both the parsing and the success listener call, so
                            // an exception thrown by the caller's own handler is also reported
                            // here as status 0.
                            hwFailuredListener.onRespone(e.getMessage(), 0);
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 我的咨询
     *
     * @param successListener 成功回调
     * @param hwFailuredListener    失败回调
     */
    public static void consultList(int pageNo,
                                    final HWSuccessListener successListener,
                                    final HWFailuredListener hwFailuredListener) {
        // Same paging as downloadList: the caller's page number plus a fixed page size of 10.
        RequestParams params = new RequestParams();
        params.put("page",pageNo);
        params.put("pageSize",10);
        // The consultation list rows are parsed into ConsultRecordListModel, the same type
        // consultDetail uses for a single record.
        HWHttpRequest.post("User/consultList", params,
                new HWJsonHttpResponseHandler(successListener,hwFailuredListener) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        try {
                            String msg = (String) response.get(HWCommon.response_msg);
                            int status = (int) response.get(HWCommon.response_status);
                            // Only status 1 is read as success; the result field is not looked at
                            // for other codes.
                            if (status == 1) {
                                //成功
                                JSONArray result = response.getJSONArray(HWCommon.response_result);
                                if(result != null) {
                                    // An empty result array still counts as success, so a caller
                                    // paging forward sees the end of the data as a success with no
                                    // rows, not as a failure.
                                    List<ConsultRecordListModel> goodsList = HWJsonUtil.fromJsonArrayToList(result, ConsultRecordListModel.class);
                                    successListener.onRespone(msg, goodsList);
                                }else{
                                    successListener.onRespone(msg, 0);
                                }
                            } else {
                                // The server's message goes to the failure listener unchanged and
                                // can be shown to the user as it is.
                                hwFailuredListener.onRespone(msg, status);
                            }
                        } catch (Exception e) {
                            // Status 0 here comes from local parsing, as in the other list
                            // methods.
                            hwFailuredListener.onRespone(e.getMessage(), 0);
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 我的咨询详情
     *
     * @param successListener 成功回调
     * @param hwFailuredListener    失败回调
     */
    public static void consultDetail(int id,
                                          final HWSuccessListener successListener,
                                          final HWFailuredListener hwFailuredListener) {
        // id selects one consultation record; it is sent as the form field id with no range check,
        // so 0 or a negative id still goes to the server.
        RequestParams params = new RequestParams();
        params.put("id",id);
        // The reply's result must be a single JSON object, not an array as in consultList.
        HWHttpRequest.post("User/consultDetail", params,
                new HWJsonHttpResponseHandler(successListener,hwFailuredListener) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        try {
                            String msg = (String) response.get(HWCommon.response_msg);
                            int status = (int) response.get(HWCommon.response_status);
                            if (status == 1) {
                                //成功
                                ConsultRecordListModel goodDetail = HWJsonUtil.fromJsonToModel(response.getJSONObject(HWCommon.response_result), ConsultRecordListModel.class);
                                // The detail is parsed into the same ConsultRecordListModel as the
                                // list rows, so both the list and the detail share one model type.
                                successListener.onRespone(msg,goodDetail);
                            } else {
                                // An unknown or deleted id shows up here only if the server
                                // answers with a non-1 status; a status 1 reply whose result is
                                // not an object throws and reaches the catch.
                                hwFailuredListener.onRespone(msg, status);
                            }
                        } catch (Exception e) {
                            // Failures from getJSONObject and from HWJsonUtil both end here with
                            // status 0.
                            hwFailuredListener.onRespone(e.getMessage(), 0);
                            e.printStackTrace();
                        }

                    }
                });
    }


    /**
     * 考试列表
     *
     * @param type  考试类型
     * @param pageNo 开始页数
     * @param successListener 成功回调
     * @param hwFailuredListener    失败回调
     */
    public static void examList(int type, int pageNo,
                                final HWSuccessListener successListener,
                                final HWFailuredListener hwFailuredListener) {
        // type and page are sent but no pageSize, so the length of each page is left to the
        // endpoint, unlike the fixed 10 used by the User list methods.
        RequestParams params = new RequestParams();
        params.put("type", type);
        params.put("page", pageNo);
        // This is the only method here that posts under Paper/ rather than User/.
        HWHttpRequest.post("Paper/examList", params,
                new HWJsonHttpResponseHandler(successListener,hwFailuredListener) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        try {
                            String msg = (String) response.get(HWCommon.response_msg);
                            int status = (int) response.get(HWCommon.response_status);
                            if (status == 1) {
                                //成功
                                JSONArray result = response.getJSONArray(HWCommon.response_result);
                                if(result != null) {
                                    // Each element becomes an ExamRecordListModel; parsing and
                                    // failure follow the same steps as majorList.
                                    List<ExamRecordListModel> goodsList = HWJsonUtil.fromJsonArrayToList(result, ExamRecordListModel.class);
                                    successListener.onRespone(msg, goodsList);
                                }else{
                                    successListener.onRespone(msg, 0);
                                }
                            } else {
                                // A non-1 code from the Paper endpoint is passed on the same way
                                // as codes from the User endpoints.
                                hwFailuredListener.onRespone(msg, status);
                            }
                        } catch (Exception e) {
                            // Status 0 here marks a local parsing failure, as in the other
                            // methods.
                            hwFailuredListener.onRespone(e.getMessage(), 0);
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 我的视频列表
     *
     * @param pageNo 开始页数
     * @param successListener 成功回调
     * @param hwFailuredListener    失败回调
     */
    public static void courseList(int pageNo,
                                final HWSuccessListener successListener,
                                final HWFailuredListener hwFailuredListener) {
        // Page number from the caller with a fixed page size of 10; pageNo 1 posts page=1 and
        // pageSize=10.
        RequestParams params = new RequestParams();
        params.put("page",pageNo);
        params.put("pageSize",10);
        // The rows are parsed as VideoRecordListModel items.
        HWHttpRequest.post("User/courseList", params,
                new HWJsonHttpResponseHandler(successListener,hwFailuredListener) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        try {
                            String msg = (String) response.get(HWCommon.response_msg);
                            int status = (int) response.get(HWCommon.response_status);
                            if (status == 1) {
                                //成功
                                JSONArray result = response.getJSONArray(HWCommon.response_result);
                                if(result != null) {
                                    // A VideoRecordListModel is built for each array element; the
                                    // list is given to the success listener without any filtering
                                    // or sorting.
                                    List<VideoRecordListModel> goodsList = HWJsonUtil.fromJsonArrayToList(result, VideoRecordListModel.class);
                                    successListener.onRespone(msg, goodsList);
                                }else{
                                    successListener.onRespone(msg, 0);
                                }
                            } else {
                                // As elsewhere, the server's own code reaches the failure
                                // listener.
                                hwFailuredListener.onRespone(msg, status);
                            }
                        } catch (Exception e) {
                            // Missing fields or a row that cannot be mapped are reported here with
                            // status 0.
                            hwFailuredListener.onRespone(e.getMessage(), 0);
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 视频或课程统计
     *
     * @param successListener 成功回调
     * @param hwFailuredListener    失败回调
     */
    public static void courseStatistics(
                                final HWSuccessListener successListener,
                                final HWFailuredListener hwFailuredListener) {
        // The statistics call sends no parameters.
        RequestParams params = new RequestParams();
        // The result must be a JSON object, turned into a single CourseStatisticsModel.
        HWHttpRequest.post("User/courseStatistics", params,
                new HWJsonHttpResponseHandler(successListener,hwFailuredListener) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        try {
                            String msg = (String) response.get(HWCommon.response_msg);
                            int status = (int) response.get(HWCommon.response_status);
                            if (status == 1) {
                                //成功
                                CourseStatisticsModel goodDetail = HWJsonUtil.fromJsonToModel(response.getJSONObject(HWCommon.response_result), CourseStatisticsModel.class);
                                // The success listener receives one CourseStatisticsModel, not a
                                // list.
                                successListener.onRespone(msg,goodDetail);
                            } else {
                                // A non-1 code is passed on with the server's message.
                                hwFailuredListener.onRespone(msg, status);
                            }
                        } catch (Exception e) {
                            // A result that is missing or not an object makes getJSONObject throw,
                            // which is reported here with status 0.
                            hwFailuredListener.onRespone(e.getMessage(), 0);
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 考试统计
     *
     * @param successListener 成功回调
     * @param hwFailuredListener    失败回调
     */
    public static void examStatistics(
            final HWSuccessListener successListener,
            final HWFailuredListener hwFailuredListener) {
        // Like courseStatistics, no parameters are sent.
        RequestParams params = new RequestParams();
        // The exam statistics reply is parsed into the same CourseStatisticsModel type as
        // courseStatistics, so callers read both through that one model.
        HWHttpRequest.post("User/examStatistics", params,
                new HWJsonHttpResponseHandler(successListener,hwFailuredListener) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        try {
                            String msg = (String) response.get(HWCommon.response_msg);
                            int status = (int) response.get(HWCommon.response_status);
                            if (status == 1) {
                                //成功
                                CourseStatisticsModel goodDetail = HWJsonUtil.fromJsonToModel(response.getJSONObject(HWCommon.response_result), CourseStatisticsModel.class);
                                // The listener gets one CourseStatisticsModel, so it can handle
                                // this reply and the courseStatistics reply with the same code.
                                successListener.onRespone(msg,goodDetail);
                            } else {
                                // The non-1 code and message go to the failure listener unchanged.
                                hwFailuredListener.onRespone(msg, status);
                            }
                        } catch (Exception e) {
                            // Status 0 here marks a local parsing failure.
                            hwFailuredListener.onRespone(e.getMessage(), 0);
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 报名课程
     *
     * @param successListener 成功回调
     * @param hwFailuredListener    失败回调
     */
    public static void signupList(int pageNo,
                                final HWSuccessListener successListener,
                                final HWFailuredListener hwFailuredListener) {
        // Fixed page size of 10 with the caller's page number.
        RequestParams params = new RequestParams();
        params.put("page",pageNo);
        params.put("pageSize",10);
        // Each sign-up row becomes a SignUpRecordListModel.
        HWHttpRequest.post("User/signupList", params,
                new HWJsonHttpResponseHandler(successListener,hwFailuredListener) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        try {
                            String msg = (String) response.get(HWCommon.response_msg);
                            int status = (int) response.get(HWCommon.response_status);
                            if (status == 1) {
                                //成功
                                JSONArray result = response.getJSONArray(HWCommon.response_result);
                                if(result != null) {
                                    // The list keeps the server's order of sign-up records.
                                    List<SignUpRecordListModel> goodsList = HWJsonUtil.fromJsonArrayToList(result, SignUpRecordListModel.class);
                                    successListener.onRespone(msg, goodsList);
                                }else{
                                    successListener.onRespone(msg, 0);
                                }
                            } else {
                                // Non-1 codes are passed through unchanged.
                                hwFailuredListener.onRespone(msg, status);
                            }
                        } catch (Exception e) {
                            // Exceptions from parsing or from the success listener end here with
                            // status 0.
                            hwFailuredListener.onRespone(e.getMessage(), 0);
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 我的推荐列表
     *
     * @param successListener 成功回调
     * @param hwFailuredListener    失败回调
     */
    public static void inviteList(int pageNo,
                                  final HWSuccessListener successListener,
                                  final HWFailuredListener hwFailuredListener) {
        // This list asks for 50 rows per page, five times the 10 used by the other paged User
        // methods; pageNo 2 posts page=2 and pageSize=50.
        RequestParams params = new RequestParams();
        params.put("page",pageNo);
        params.put("pageSize",50);
        // Recommendation rows are parsed into MineRecommendListModel, the same type inviteDetail
        // uses for one record.
        HWHttpRequest.post("User/inviteList", params,
                new HWJsonHttpResponseHandler(successListener,hwFailuredListener) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        try {
                            String msg = (String) response.get(HWCommon.response_msg);
                            int status = (int) response.get(HWCommon.response_status);
                            if (status == 1) {
                                //成功
                                JSONArray result = response.getJSONArray(HWCommon.response_result);
                                if(result != null) {
                                    // Each array element becomes a MineRecommendListModel in the
                                    // server's order.
                                    List<MineRecommendListModel> goodsList = HWJsonUtil.fromJsonArrayToList(result, MineRecommendListModel.class);
                                    successListener.onRespone(msg, goodsList);
                                }else{
                                    successListener.onRespone(msg, 0);
                                }
                            } else {
                                // The server's code and message reach the failure listener
                                // unchanged.
                                hwFailuredListener.onRespone(msg, status);
                            }
                        } catch (Exception e) {
                            // Status 0 here marks a local parsing failure.
                            hwFailuredListener.onRespone(e.getMessage(), 0);
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 推荐课程
     *
     * @param successListener 成功回调
     * @param hwFailuredListener    失败回调
     */
    public static void inviteCourseList(
                                  final HWSuccessListener successListener,
                                  final HWFailuredListener hwFailuredListener) {
        // No paging parameters are sent, so the whole list of courses that can be recommended
        // comes back in one reply.
        RequestParams params = new RequestParams();
        // Rows become InviteCourseModel items.
        HWHttpRequest.post("User/inviteCourseList", params,
                new HWJsonHttpResponseHandler(successListener,hwFailuredListener) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        try {
                            String msg = (String) response.get(HWCommon.response_msg);
                            int status = (int) response.get(HWCommon.response_status);
                            if (status == 1) {
                                //成功
                                JSONArray result = response.getJSONArray(HWCommon.response_result);
                                if(result != null) {
                                    // The list is handed over as parsed.
                                    List<InviteCourseModel> goodsList = HWJsonUtil.fromJsonArrayToList(result, InviteCourseModel.class);
                                    successListener.onRespone(msg, goodsList);
                                }else{
                                    successListener.onRespone(msg, 0);
                                }
                            } else {
                                // A non-1 code goes to the failure listener with the server's
                                // message.
                                hwFailuredListener.onRespone(msg, status);
                            }
                        } catch (Exception e) {
                            // Status 0 here marks a local parsing failure.
                            hwFailuredListener.onRespone(e.getMessage(), 0);
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 推荐详情
     *
     * @param successListener 成功回调
     * @param hwFailuredListener    失败回调
     */

    public static void inviteDetail(int id,
                                    final HWSuccessListener successListener,
                                    final HWFailuredListener hwFailuredListener) {
        // id picks one recommendation record and is sent as the form field id.
        RequestParams params = new RequestParams();
        params.put("id",id);
        // The result must be a single JSON object.
        HWHttpRequest.post("User/inviteDetail", params,
                new HWJsonHttpResponseHandler(successListener,hwFailuredListener) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        try {
                            String msg = (String) response.get(HWCommon.response_msg);
                            int status = (int) response.get(HWCommon.response_status);
                            if (status == 1) {
                                //成功
                                MineRecommendListModel goodDetail = HWJsonUtil.fromJsonToModel(response.getJSONObject(HWCommon.response_result), MineRecommendListModel.class);
                                // The detail uses the same MineRecommendListModel as the rows of
                                // inviteList.
                                successListener.onRespone(msg,goodDetail);
                            } else {
                                // The failure listener gets the server's code for an id it
                                // rejects.
                                hwFailuredListener.onRespone(msg, status);
                            }
                        } catch (Exception e) {
                            // A result that is missing or not an object throws and is reported
                            // here with status 0.
                            hwFailuredListener.onRespone(e.getMessage(), 0);
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 用户推荐课程
     *
     * @param successListener 成功回调
     * @param hwFailuredListener    失败回调
     */
    public static void invitePost(String name, String phone, String job, int sex, int course_id,
                                  String remark,
                                final HWSuccessListener successListener,
                                final HWFailuredListener hwFailuredListener) {
        // All six fields go into one form; the strings are sent as given with no checks on name,
        // phone, job or remark in this method.
        RequestParams params = new RequestParams();
        params.put("name",name);
        params.put("phone",phone);
        params.put("job",job);
        params.put("sex",sex);
        // course_id is an int, so the caller passes a course id, for example one taken from an
        // InviteCourseModel returned by inviteCourseList.
        params.put("course_id",course_id);
        params.put("remark",remark);
        // As with infoEdit, the empty handler body means HWJsonHttpResponseHandler alone handles
        // the reply and calls the listeners.
        HWHttpRequest.post("User/invitePost", params,
                new HWJsonHttpResponseHandler(successListener,hwFailuredListener) {});
    }

    /**
     * 设置头像
     *
     * @param successListener 成功回调
     * @param hwFailuredListener    失败回调
     */
    public static void setHead(String head,
                                  final HWSuccessListener successListener,
                                  final HWFailuredListener hwFailuredListener) {
        // head is sent as a plain string field; this method uploads no file or binary data.
        RequestParams params = new RequestParams();
        params.put("head",head);
        // On success the reply's result object holds the new avatar address, which is the only
        // value passed to the success listener.
        HWHttpRequest.post("User/setHead", params,
                new HWJsonHttpResponseHandler(successListener,hwFailuredListener) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        try {
                            String msg = (String) response.get(HWCommon.response_msg);
                            int status = (int) response.get(HWCommon.response_status);
                            if (status == 1) {
                                //成功
                                JSONObject result = response.getJSONObject(HWCommon.response_result);
                                // getString throws if url is absent, so a status 1 reply without
                                // that key reaches the catch and is reported as a failure with
                                // status 0.
                                String url = result.getString("url");
                                // The success listener's second argument is a String here, not a
                                // model or a list.
                                successListener.onRespone(msg, url);
                            } else {
                                // The server's code and message for a rejected avatar go to the
                                // failure listener unchanged.
                                hwFailuredListener.onRespone(msg, status);
                            }
                        } catch (Exception e) {
                            // A missing result object or url key lands here with status 0.
                            hwFailuredListener.onRespone(e.getMessage(), 0);
                            e.printStackTrace();
                        }

                    }
                });
    }
    /**
     * 修改密码
     *
     * @param old_password 原密码
     * @param new_password 新密码
     * @param re_password 重复密码
     * @param successListener 成功回调
     * @param hwFailuredListener    失败回调
     */
    public static void changePwd(String old_password, String new_password,String re_password,
                                 final HWSuccessListener successListener,
                                 final HWFailuredListener hwFailuredListener) {
        // This method does not compare new_password with re_password; all three values are sent to
        // the endpoint as given.
        RequestParams params = new RequestParams();
        params.put("old_password",old_password);
        params.put("new_password",new_password);
        params.put("re_password",re_password);
        // The empty handler body leaves the reply to HWJsonHttpResponseHandler and its listeners;
        // nothing here parses the result.
        HWHttpRequest.post("User/changePwd", params,
                new HWJsonHttpResponseHandler(successListener,hwFailuredListener) {});
    }

    /**
     * 预约申请
     * @param pageNo
     * @param successListener
     * @param hwFailuredListener
     */
    public static void appointList(int pageNo,
                                 final HWSuccessListener successListener,
                                 final HWFailuredListener hwFailuredListener) {
        // Fixed page size of 10 with the caller's page number.
        RequestParams params = new RequestParams();
        params.put("page",pageNo);
        params.put("pageSize",10);
        // Appointment rows are parsed into MasterApplyModel items.
        HWHttpRequest.post("User/appointList", params,
                new HWJsonHttpResponseHandler(successListener,hwFailuredListener) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        try {
                            String msg = (String) response.get(HWCommon.response_msg);
                            int status = (int) response.get(HWCommon.response_status);
                            if (status == 1) {
                                //成功
                                JSONArray result = response.getJSONArray(HWCommon.response_result);
                                if(result != null) {
                                    // One MasterApplyModel per array element, in the server's
                                    // order.
                                    List<MasterApplyModel> goodsList = HWJsonUtil.fromJsonArrayToList(result, MasterApplyModel.class);
                                    successListener.onRespone(msg, goodsList);
                                }else{
                                    successListener.onRespone(msg, 0);
                                }
                            } else {
                                // Non-1 codes are passed on with the server's message.
                                hwFailuredListener.onRespone(msg, status);
                            }
                        } catch (Exception e) {
                            // Status 0 here marks a local parsing failure.
                            hwFailuredListener.onRespone(e.getMessage(), 0);
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 我的课程订单
     *
     * @param type 订单类型
     * @param pageNo 开始页码
     * @param successListener
     * @param hwFailuredListener
     */
    public static void courseOrderList(int type, int pageNo,
                                       final HWSuccessListener successListener,
                                       final HWFailuredListener hwFailuredListener) {
        // This overload sends type rather than status and fixes pageSize at 10; with type 1 and
        // pageNo 2 the form holds type=1, page=2 and pageSize=10.
        RequestParams params = new RequestParams();
        params.put("type",type);
        params.put("page",pageNo);
        params.put("pageSize",10);
        // Same path as the three-int courseOrderList, but the rows are parsed as
        // PurchaseVideoModel.
        HWHttpRequest.post("User/courseOrderList", params,
                new HWJsonHttpResponseHandler(successListener,hwFailuredListener) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        try {
                            String msg = (String) response.get(HWCommon.response_msg);
                            // Unlike the other overload, no parameter here is named status, so
                            // this local hides nothing.
                            int status = (int) response.get(HWCommon.response_status);
                            if (status == 1) {
                                //成功
                                JSONArray result = response.getJSONArray(HWCommon.response_result);
                                if(result != null) {
                                    // Each element becomes a PurchaseVideoModel; callers of the
                                    // two overloads get lists of different model types from the
                                    // same endpoint.
                                    List<PurchaseVideoModel> goodsList = HWJsonUtil.fromJsonArrayToList(result, PurchaseVideoModel.class);
                                    successListener.onRespone(msg, goodsList);
                                }else{
                                    successListener.onRespone(msg, 0);
                                }
                            } else {
                                // The non-1 code reaches the failure listener as it came.
                                hwFailuredListener.onRespone(msg, status);
                            }
                        } catch (Exception e) {
                            // Status 0 here marks a local parsing failure.
                            hwFailuredListener.onRespone(e.getMessage(), 0);
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 我的故事订单
     *
     * @param pageNo 开始页码
     * @param successListener
     * @param hwFailuredListener
     */
    public static void storyOrderList(int pageNo,
                                       final HWSuccessListener successListener,
                                       final HWFailuredListener hwFailuredListener) {
        // Fixed page size of 10 with the caller's page number.
        RequestParams params = new RequestParams();
        params.put("page",pageNo);
        params.put("pageSize",10);
        // Story orders come from their own endpoint but are parsed into PurchaseVideoModel, the
        // same model as the type-based courseOrderList.
        HWHttpRequest.post("User/storyOrderList", params,
                new HWJsonHttpResponseHandler(successListener,hwFailuredListener) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        try {
                            String msg = (String) response.get(HWCommon.response_msg);
                            int status = (int) response.get(HWCommon.response_status);
                            if (status == 1) {
                                //成功
                                JSONArray result = response.getJSONArray(HWCommon.response_result);
                                if(result != null) {
                                    // Every array element is turned into a PurchaseVideoModel, so
                                    // this list has the same shape as the course order list.
                                    List<PurchaseVideoModel> goodsList = HWJsonUtil.fromJsonArrayToList(result, PurchaseVideoModel.class);
                                    successListener.onRespone(msg, goodsList);
                                }else{
                                    successListener.onRespone(msg, 0);
                                }
                            } else {
                                // Non-1 codes are passed through unchanged.
                                hwFailuredListener.onRespone(msg, status);
                            }
                        } catch (Exception e) {
                            // Status 0 here marks a local parsing failure.
                            hwFailuredListener.onRespone(e.getMessage(), 0);
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 我的试卷订单
     *
     * @param pageNo 开始页码
     * @param successListener
     * @param hwFailuredListener
     */
    public static void paperOrderList(int pageNo,
                                      final HWSuccessListener successListener,
                                      final HWFailuredListener hwFailuredListener) {
        // Fixed page size of 10 with the caller's page number.
        RequestParams params = new RequestParams();
        params.put("page",pageNo);
        params.put("pageSize",10);
        // Paper order rows become PurchasePaperModel items.
        HWHttpRequest.post("User/paperOrderList", params,
                new HWJsonHttpResponseHandler(successListener,hwFailuredListener) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        try {
                            String msg = (String) response.get(HWCommon.response_msg);
                            int status = (int) response.get(HWCommon.response_status);
                            if (status == 1) {
                                //成功
                                JSONArray result = response.getJSONArray(HWCommon.response_result);
                                if(result != null) {
                                    // The list keeps the server's order of paper orders.
                                    List<PurchasePaperModel> goodsList = HWJsonUtil.fromJsonArrayToList(result, PurchasePaperModel.class);
                                    successListener.onRespone(msg, goodsList);
                                }else{
                                    successListener.onRespone(msg, 0);
                                }
                            } else {
                                // The server's code and message reach the failure listener
                                // unchanged.
                                hwFailuredListener.onRespone(msg, status);
                            }
                        } catch (Exception e) {
                            // Status 0 here marks a local parsing failure.
                            hwFailuredListener.onRespone(e.getMessage(), 0);
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 我的听书订单
     *
     * @param pageNo 开始页码
     * @param successListener
     * @param hwFailuredListener
     */
    public static void bookOrderList(int pageNo,
                                       final HWSuccessListener successListener,
                                       final HWFailuredListener hwFailuredListener) {
        // Fixed page size of 10 with the caller's page number.
        RequestParams params = new RequestParams();
        params.put("page",pageNo);
        params.put("pageSize",10);
        // Rows from this endpoint are parsed as PurchaseStoryBookModel, not as PurchaseVideoModel
        // like storyOrderList.
        HWHttpRequest.post("User/bookOrderList", params,
                new HWJsonHttpResponseHandler(successListener,hwFailuredListener) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        try {
                            String msg = (String) response.get(HWCommon.response_msg);
                            int status = (int) response.get(HWCommon.response_status);
                            if (status == 1) {
                                //成功
                                JSONArray result = response.getJSONArray(HWCommon.response_result);
                                if(result != null) {
                                    // Each array element becomes a PurchaseStoryBookModel.
                                    List<PurchaseStoryBookModel> goodsList = HWJsonUtil.fromJsonArrayToList(result, PurchaseStoryBookModel.class);
                                    successListener.onRespone(msg, goodsList);
                                }else{
                                    successListener.onRespone(msg, 0);
                                }
                            } else {
                                // Non-1 codes are passed on with the server's message.
                                hwFailuredListener.onRespone(msg, status);
                            }
                        } catch (Exception e) {
                            // Status 0 here marks a local parsing failure.
                            hwFailuredListener.onRespone(e.getMessage(), 0);
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 我的电子书订单
     *
     * @param pageNo 开始页码
     * @param successListener
     * @param hwFailuredListener
     */
    public static void ebookOrderList(int pageNo,
                                       final HWSuccessListener successListener,
                                       final HWFailuredListener hwFailuredListener) {
        // Fixed page size of 10 with the caller's page number.
        RequestParams params = new RequestParams();
        params.put("page",pageNo);
        params.put("pageSize",10);
        // E-book order rows become PurchaseEbookModel items.
        HWHttpRequest.post("User/ebookOrderList", params,
                new HWJsonHttpResponseHandler(successListener,hwFailuredListener) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        try {
                            String msg = (String) response.get(HWCommon.response_msg);
                            int status = (int) response.get(HWCommon.response_status);
                            if (status == 1) {
                                //成功
                                JSONArray result = response.getJSONArray(HWCommon.response_result);
                                if(result != null) {
                                    // One PurchaseEbookModel per array element, handed to the
                                    // success listener in the server's order.
                                    List<PurchaseEbookModel> goodsList = HWJsonUtil.fromJsonArrayToList(result, PurchaseEbookModel.class);
                                    successListener.onRespone(msg, goodsList);
                                }else{
                                    successListener.onRespone(msg, 0);
                                }
                            } else {
                                // The server's code and message go to the failure listener
                                // unchanged.
                                hwFailuredListener.onRespone(msg, status);
                            }
                        } catch (Exception e) {
                            // As in every other handler here, any exception, including one thrown
                            // by the success listener, ends in a failure callback with status 0.
                            hwFailuredListener.onRespone(e.getMessage(), 0);
                            e.printStackTrace();
                        }

                    }
                });
    }

}
