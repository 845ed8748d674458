/*
 * Wraps server endpoints for papers, exams, answers, notes, orders, legal services, handouts,
 * messages and course tasks as static methods, each of which builds request parameters, posts them
 * through HWHttpRequest to a relative path, and reports back through a success listener and a
 * failure listener. Every method gives an anonymous HWJsonHttpResponseHandler the same two
 * listeners and overrides its JSON-object success callback. In most methods that callback
 * re-parses the reply with fastjson and reads the status, message and result fields named by
 * HWCommon. It calls the success listener only when status equals 1, and sends anything else, or
 * any exception, to the failure listener with code 0. questionErr reads the org.json reply
 * directly and passes the real status on failure, and orderPay turns its result into an
 * OrderResultEntity. The class keeps no state, so calls do not depend on one another and need no
 * particular order.
 */
package cn.jalderix.gaoxinjiaoyu.http;

import cn.jalderix.gaoxinjiaoyu.model.OrderResultEntity;
import cn.jalderix.global.HWCommon;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWHttpRequest;
import cn.jalderix.global.http.HWJsonHttpResponseHandler;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.GsonUtil;

import com.alibaba.fastjson.JSONArray;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

/**
 * Declares no fields and no constructor, and every method is static, so callers use the class name
 * directly and never need an instance.
 */
public class GxPaperRequest {
    /**
     * Requests one page of papers filtered by level and type. On status 1 the success listener
     * receives the server message and the result field read as a fastjson JSONArray, not an
     * org.json array.
     */
    public static void paperList(int level,int type,int page,int pageSize,
                                 final HWSuccessListener successListener, final HWFailuredListener failuredListener){
        // All four ints go in as request parameters without range checks, so a page of 0 or a
        // negative pageSize is sent exactly as given and the server applies any paging rules.
        RequestParams params = new RequestParams();
        params.put("level",level);
        params.put("type",type);
        params.put("page",page);
        params.put("pageSize",pageSize);
        // The listeners are passed to the handler's constructor and are also captured by the
        // override below, so whatever the handler's own code does with them and this success path
        // report to the same pair.
        HWHttpRequest.post("Paper/paperList", params, new HWJsonHttpResponseHandler(successListener,failuredListener) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    // The org.json reply is turned back into text and parsed again with fastjson
                    // so the typed getters below can be used. A body that fastjson rejects throws
                    // here and is reported by the catch block.
                    com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(response.toString());
                    // getIntValue yields 0 when the status key is absent, so a reply without a
                    // status counts as a failure instead of throwing.
                    int status = json.getIntValue(HWCommon.response_status);
                    String msg = json.getString(HWCommon.response_msg);
                    // The result is read before status is checked, so on a failure reply it is
                    // read and then dropped. If reading it as an array throws, the catch block
                    // reports that exception instead of the server message.
                    JSONArray result = json.getJSONArray(HWCommon.response_result);
                    // Only the exact value 1 counts as success. For example, status 1 with message
                    // "ok" calls the success listener with "ok" and the array, while status 0 or 2
                    // takes the failure branch.
                    if (status == 1) {
                        successListener.onRespone(msg,result);
                    } else {
                        // The failure branch always reports code 0, whatever status the server
                        // sent. The message may be null when the reply has no message field,
                        // because fastjson's getString returns null for a missing key.
                        failuredListener.onRespone(msg,0);
                    }
                } catch (Exception e) {
                    // Parsing errors and anything thrown inside the success listener both end up
                    // here, so a listener that throws sees the failure listener called after its
                    // own success call. e.getMessage() can itself be null.
                    failuredListener.onRespone(e.getMessage(),0);
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Same as paperList, with type as the list filter. It targets Paper/paperTestList and also
     * delivers a JSONArray.
     */
    public static void paperTestList(int level,int type,int page,int pageSize,
                                 final HWSuccessListener successListener, final HWFailuredListener failuredListener){
        RequestParams params = new RequestParams();
        params.put("level",level);
        params.put("type",type);
        params.put("page",page);
        params.put("pageSize",pageSize);
        // Parameters and reply handling are identical to paperList apart from the path, so a
        // change to one method does not reach the other.
        HWHttpRequest.post("Paper/paperTestList", params, new HWJsonHttpResponseHandler(successListener,failuredListener) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(response.toString());
                    int status = json.getIntValue(HWCommon.response_status);
                    String msg = json.getString(HWCommon.response_msg);
                    // Here the result is also read as an array, so the success listener gets a
                    // fastjson JSONArray.
                    JSONArray result = json.getJSONArray(HWCommon.response_result);
                    if (status == 1) {
                        successListener.onRespone(msg,result);
                    } else {
                        failuredListener.onRespone(msg,0);
                    }
                } catch (Exception e) {
                    failuredListener.onRespone(e.getMessage(),0);
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Fetches one paper by paper_id and sends is_combine and is_redo as given. Unlike the list
     * calls, the result is read as a single fastjson JSONObject.
     */
    public static void papeDetail(String paper_id,int is_combine,int is_redo,
                                     final HWSuccessListener successListener, final HWFailuredListener failuredListener){
        RequestParams params = new RequestParams();
        params.put("paper_id",paper_id);
        params.put("is_redo",is_redo);
        params.put("is_combine",is_combine);
        // The path is passed exactly as spelled; HWHttpRequest decides how it is combined with a
        // base address.
        HWHttpRequest.post("Paper/papeDetail", params, new HWJsonHttpResponseHandler(successListener,failuredListener) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(response.toString());
                    int status = json.getIntValue(HWCommon.response_status);
                    String msg = json.getString(HWCommon.response_msg);
                    // fastjson's getJSONObject returns null for a missing key, so a status-1 reply
                    // with no result field reaches the success listener with a null result.
                    com.alibaba.fastjson.JSONObject result = json.getJSONObject(HWCommon.response_result);
                    if (status == 1) {
                        successListener.onRespone(msg,result);
                    } else {
                        failuredListener.onRespone(msg,0);
                    }
                } catch (Exception e) {
                    failuredListener.onRespone(e.getMessage(),0);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts task_id to the course module's taskDetail path and delivers the result object the same
     * way papeDetail does.
     */
    public static void hrDetail(String task_id,int is_combine,
                                  final HWSuccessListener successListener, final HWFailuredListener failuredListener){
        RequestParams params = new RequestParams();
        params.put("task_id",task_id);
        HWHttpRequest.post("Course/taskDetail", params, new HWJsonHttpResponseHandler(successListener,failuredListener) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(response.toString());
                    int status = json.getIntValue(HWCommon.response_status);
                    String msg = json.getString(HWCommon.response_msg);
                    com.alibaba.fastjson.JSONObject result = json.getJSONObject(HWCommon.response_result);
                    if (status == 1) {
                        successListener.onRespone(msg,result);
                    } else {
                        failuredListener.onRespone(msg,0);
                    }
                } catch (Exception e) {
                    failuredListener.onRespone(e.getMessage(),0);
                    e.printStackTrace();
                }
            }
        });
    }
    /*
   'paper_id': paper_id + '',   // 试卷id
            */
    public static void orderAdd(String paper_id,
                                     final HWSuccessListener successListener, final HWFailuredListener failuredListener){
        // Creates an order for a paper by posting paper_id to Paper/orderAdd. On status 1 the
        // success listener receives the result as a fastjson JSONObject.
        RequestParams params = new RequestParams();
        params.put("paper_id",paper_id);
        HWHttpRequest.post("Paper/orderAdd", params, new HWJsonHttpResponseHandler(successListener,failuredListener) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(response.toString());
                    int status = json.getIntValue(HWCommon.response_status);
                    String msg = json.getString(HWCommon.response_msg);
                    com.alibaba.fastjson.JSONObject result = json.getJSONObject(HWCommon.response_result);
                    if (status == 1) {
                        successListener.onRespone(msg,result);
                    } else {
                        failuredListener.onRespone(msg,0);
                    }
                } catch (Exception e) {
                    failuredListener.onRespone(e.getMessage(),0);
                    e.printStackTrace();
                }
            }
        });
    }

/*
*
* 'order_id': respOrderId + '',
                    'pay_type': 1  //支付方式
*
*
* */
    public static void orderPay(String order_id,int pay_type,
                                final HWSuccessListener successListener, final HWFailuredListener failuredListener){
        // Posts order_id and pay_type to Paper/orderPay. On status 1 it converts the result into
        // an OrderResultEntity, which makes this the only method whose success listener receives a
        // model object rather than fastjson JSON or null.
        RequestParams params = new RequestParams();
        params.put("order_id",order_id);
        params.put("pay_type",pay_type);
        HWHttpRequest.post("Paper/orderPay", params, new HWJsonHttpResponseHandler(successListener,failuredListener) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(response.toString());
                    int status = json.getIntValue(HWCommon.response_status);
                    String msg = json.getString(HWCommon.response_msg);
                    json.getJSONObject(HWCommon.response_result);
                    if (status == 1) {
                        // getString on an object value gives its JSON text, and
                        // GsonUtil.jsonRawBean maps that text onto OrderResultEntity. A mapping
                        // error is caught below and reported with code 0.
                        OrderResultEntity orderResultEntity = GsonUtil.jsonRawBean(json.getString(HWCommon.response_result), OrderResultEntity.class);
                        successListener.onRespone(msg,orderResultEntity);
                    } else {
                        // On a failed payment the listener gets the server message and code 0,
                        // with no entity attached.
                        failuredListener.onRespone(msg,0);
                    }
                } catch (Exception e) {
                    failuredListener.onRespone(e.getMessage(),0);
                    e.printStackTrace();
                }
            }
        });
    }
    /*
   'paper_id': paper_id + '',   // 试卷id
            'is_combine': 1,   1:组合试卷，0:普通试卷
            'question_id': question_id + '',      //题目的id
            'answer': answer + ''   //答案
            */
    public static void answer(String paper_id,int is_combine,String question_id,String answer,
                                final HWSuccessListener successListener, final HWFailuredListener failuredListener){
        // Submits one answer for a question in a paper. is_combine goes out as the text "0" or
        // "1", and answer is sent as a single string field with no encoding or joining done here.
        RequestParams params = new RequestParams();
        params.put("paper_id",paper_id);
        params.put("is_combine",is_combine);
        params.put("question_id",question_id);
        params.put("answer",answer);
        HWHttpRequest.post("Paper/answer", params, new HWJsonHttpResponseHandler(successListener,failuredListener) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(response.toString());
                    int status = json.getIntValue(HWCommon.response_status);
                    String msg = json.getString(HWCommon.response_msg);
                    com.alibaba.fastjson.JSONObject result = json.getJSONObject(HWCommon.response_result);
                    if (status == 1) {
                        successListener.onRespone(msg,result);
                    } else {
                        failuredListener.onRespone(msg,0);
                    }
                } catch (Exception e) {
                    failuredListener.onRespone(e.getMessage(),0);
                    e.printStackTrace();
                }
            }
        });
    }
/*
* 'task_id': task_id + '',   // 作业id
            'question_id': question_id + '',    //题目的id
            'answer': answer + ''   //答案
            */

  public static void hrAnswer(String task_id,String question_id,String answer,
                              final HWSuccessListener successListener, final HWFailuredListener failuredListener){
      // Course-task version of answer: it posts task_id, question_id and answer to the Course
      // module instead of the Paper module and has no is_combine field. Its reply handling is
      // otherwise the same.
      RequestParams params = new RequestParams();
      params.put("task_id",task_id);
      params.put("question_id",question_id);
      params.put("answer",answer);
      HWHttpRequest.post("Course/answer", params, new HWJsonHttpResponseHandler(successListener,failuredListener) {
          @Override
          public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
              try {
                  com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(response.toString());
                  int status = json.getIntValue(HWCommon.response_status);
                  String msg = json.getString(HWCommon.response_msg);
                  com.alibaba.fastjson.JSONObject result = json.getJSONObject(HWCommon.response_result);
                  if (status == 1) {
                      // The success listener gets the result object unchanged, so any per-question
                      // result data stays in fastjson form for the caller to read.
                      successListener.onRespone(msg,result);
                  } else {
                      failuredListener.onRespone(msg,0);
                  }
              } catch (Exception e) {
                  failuredListener.onRespone(e.getMessage(),0);
                  e.printStackTrace();
              }
          }
      });
  }
    /*
组合试卷选项
* */
public static void combineOption(
                                     final HWSuccessListener successListener, final HWFailuredListener failuredListener){
    // Sends an empty parameter set, so this request carries no fields beyond what HWHttpRequest
    // itself adds.
    RequestParams params = new RequestParams();

    HWHttpRequest.post("Paper/combineOption", params, new HWJsonHttpResponseHandler(successListener,failuredListener) {
        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            try {
                com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(response.toString());
                int status = json.getIntValue(HWCommon.response_status);
                String msg = json.getString(HWCommon.response_msg);
                // The options come back as an array, read as a fastjson JSONArray before the
                // status test.
                JSONArray result = json.getJSONArray(HWCommon.response_result);
                if (status == 1) {
                    successListener.onRespone(msg,result);
                } else {
                    failuredListener.onRespone(msg,0);
                }
            } catch (Exception e) {
                failuredListener.onRespone(e.getMessage(),0);
                e.printStackTrace();
            }
        }
    });

}

    /**
     * Posts a level and an option string to Paper/combine and returns the result as one object.
     * option is passed through untouched, so the caller must already have it in the form the
     * server expects.
     */
    public static void combine(int level,String option,
                                   final HWSuccessListener successListener, final HWFailuredListener failuredListener){
        RequestParams params = new RequestParams();
        params.put("level",level);
        params.put("option",option);
        HWHttpRequest.post("Paper/combine", params, new HWJsonHttpResponseHandler(successListener,failuredListener) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(response.toString());
                    int status = json.getIntValue(HWCommon.response_status);
                    String msg = json.getString(HWCommon.response_msg);
                    com.alibaba.fastjson.JSONObject result = json.getJSONObject(HWCommon.response_result);
                    if (status == 1) {
                        successListener.onRespone(msg,result);
                    } else {
                        failuredListener.onRespone(msg,0);
                    }
                } catch (Exception e) {
                    failuredListener.onRespone(e.getMessage(),0);
                    e.printStackTrace();
                }
            }
        });
    }

        /**
         * Pages through exams by type. Unlike paperList it sends no level, and it reads the result
         * as an array.
         */
        public static void examList(int type,int page,int pageSize,
                                    final HWSuccessListener successListener, final HWFailuredListener failuredListener){
            RequestParams params = new RequestParams();

            params.put("type",type);
            params.put("page",page);
            params.put("pageSize",pageSize);
            // The same page and pageSize rules as paperList apply: values are sent unchecked.
            HWHttpRequest.post("Paper/examList", params, new HWJsonHttpResponseHandler(successListener,failuredListener) {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    try {
                        com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(response.toString());
                        int status = json.getIntValue(HWCommon.response_status);
                        String msg = json.getString(HWCommon.response_msg);
                        JSONArray result = json.getJSONArray(HWCommon.response_result);
                        if (status == 1) {
                            successListener.onRespone(msg,result);
                        } else {
                            failuredListener.onRespone(msg,0);
                        }
                    } catch (Exception e) {
                        failuredListener.onRespone(e.getMessage(),0);
                        e.printStackTrace();
                    }
                }
            });

    }

    /*
    * 错题参数 exam_id
    * */
    public static void errorQuestions(String exam_id,
                                final HWSuccessListener successListener, final HWFailuredListener failuredListener){
        // Posts exam_id to Paper/errorQuestions and returns the result object. noteQuestions sends
        // the same single field and differs only in its path.
        RequestParams params = new RequestParams();
        params.put("exam_id", exam_id);
        HWHttpRequest.post("Paper/errorQuestions", params, new HWJsonHttpResponseHandler(successListener,failuredListener) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(response.toString());
                    int status = json.getIntValue(HWCommon.response_status);
                    String msg = json.getString(HWCommon.response_msg);
                    // Read as an object, not an array, so a status-1 reply whose result is a list
                    // would need this line and the listener's expectations changed together.
                    com.alibaba.fastjson.JSONObject result = json.getJSONObject(HWCommon.response_result);
                    if (status == 1) {
                        successListener.onRespone(msg,result);
                    } else {
                        failuredListener.onRespone(msg,0);
                    }
                } catch (Exception e) {
                    failuredListener.onRespone(e.getMessage(),0);
                    e.printStackTrace();
                }
            }
        });
    }

    /*
 * 笔记参数 exam_id
 * */
    public static void noteQuestions(String exam_id,
                                      final HWSuccessListener successListener, final HWFailuredListener failuredListener){
        // Posts exam_id to Paper/noteQuestions. The result is delivered as a fastjson JSONObject
        // under the same status-1 rule as the other methods.
        RequestParams params = new RequestParams();
        params.put("exam_id", exam_id);
        HWHttpRequest.post("Paper/noteQuestions", params, new HWJsonHttpResponseHandler(successListener,failuredListener) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(response.toString());
                    int status = json.getIntValue(HWCommon.response_status);
                    String msg = json.getString(HWCommon.response_msg);
                    com.alibaba.fastjson.JSONObject result = json.getJSONObject(HWCommon.response_result);
                    if (status == 1) {
                        successListener.onRespone(msg,result);
                    } else {
                        failuredListener.onRespone(msg,0);
                    }
                } catch (Exception e) {
                    failuredListener.onRespone(e.getMessage(),0);
                    e.printStackTrace();
                }
            }
        });
    }

    /*
       试卷参数
            'paper_id': paper_id + '',   // 试卷id
            'is_combine': 1,   //是否是组合试卷 0:普通试卷 1:组合试卷
            'question_id': question_id + '',
            'content': content + ''     //笔记内容
           *
           *
           *
           课程作业params
           *
           'task_id': task_id + '',   // 作业id
            'question_id': question_id + '',
            'content': content + ''     //笔记内容
           * */
    public static void note(String paper_id,int is_combine, String question_id,String content,
                            final HWSuccessListener successListener, final HWFailuredListener failuredListener){
        // Saves note text for one question of a paper, with is_combine sent as its decimal text.
        // The task-based counterpart is hrNote, which posts to the Course module instead.
        RequestParams params = new RequestParams();
        params.put("paper_id", paper_id);
        params.put("is_combine", is_combine);
        params.put("question_id", question_id);
        // content is sent as given; empty or very long text is not checked here and is left to the
        // server.
        params.put("content", content);
        HWHttpRequest.post("Paper/note", params, new HWJsonHttpResponseHandler(successListener,failuredListener) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(response.toString());
                    int status = json.getIntValue(HWCommon.response_status);
                    String msg = json.getString(HWCommon.response_msg);
                    com.alibaba.fastjson.JSONObject result = json.getJSONObject(HWCommon.response_result);
                    if (status == 1) {
                        successListener.onRespone(msg,result);
                    } else {
                        failuredListener.onRespone(msg,0);
                    }
                } catch (Exception e) {
                    failuredListener.onRespone(e.getMessage(),0);
                    e.printStackTrace();
                }
            }
        });
    }

/**
 * Posts task_id, question_id and content to Course/note with no is_combine field. Reply handling
 * matches note, so callers can treat both results alike.
 */
public static void hrNote(String task_id, String question_id,String content,
                        final HWSuccessListener successListener, final HWFailuredListener failuredListener){
    RequestParams params = new RequestParams();
    params.put("task_id", task_id);

    params.put("question_id", question_id);
    params.put("content", content);
    HWHttpRequest.post("Course/note", params, new HWJsonHttpResponseHandler(successListener,failuredListener) {
        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            try {
                com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(response.toString());
                int status = json.getIntValue(HWCommon.response_status);
                String msg = json.getString(HWCommon.response_msg);
                com.alibaba.fastjson.JSONObject result = json.getJSONObject(HWCommon.response_result);
                if (status == 1) {
                    successListener.onRespone(msg,result);
                } else {
                    failuredListener.onRespone(msg,0);
                }
            } catch (Exception e) {
                failuredListener.onRespone(e.getMessage(),0);
                e.printStackTrace();
            }
        }
    });
}
    /*
    * 答题卡
    * */
    public static void answerCard(String exam_id,
                                      final HWSuccessListener successListener, final HWFailuredListener failuredListener){
        // Fetches the answer card for an exam_id from the Paper module and hands the result object
        // to the success listener.
        RequestParams params = new RequestParams();
        params.put("exam_id", exam_id);
        HWHttpRequest.post("Paper/answerCard", params, new HWJsonHttpResponseHandler(successListener,failuredListener) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(response.toString());
                    int status = json.getIntValue(HWCommon.response_status);
                    String msg = json.getString(HWCommon.response_msg);
                    com.alibaba.fastjson.JSONObject result = json.getJSONObject(HWCommon.response_result);
                    if (status == 1) {
                        successListener.onRespone(msg,result);
                    } else {
                        failuredListener.onRespone(msg,0);
                    }
                } catch (Exception e) {
                    failuredListener.onRespone(e.getMessage(),0);
                    e.printStackTrace();
                }
            }
        });
    }

/*
课程作业的答题卡*/
public static void hrAnswerCard(String exam_id,
                              final HWSuccessListener successListener, final HWFailuredListener failuredListener){
    // Sends the same exam_id key as answerCard but to the Course module, so callers choose the
    // module by choosing the method.
    RequestParams params = new RequestParams();
    params.put("exam_id", exam_id);
    HWHttpRequest.post("Course/answerCard", params, new HWJsonHttpResponseHandler(successListener,failuredListener) {
        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            try {
                com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(response.toString());
                int status = json.getIntValue(HWCommon.response_status);
                String msg = json.getString(HWCommon.response_msg);
                // Read as an object, matching answerCard, which lets one screen consume either
                // reply shape.
                com.alibaba.fastjson.JSONObject result = json.getJSONObject(HWCommon.response_result);
                if (status == 1) {
                    successListener.onRespone(msg,result);
                } else {
                    failuredListener.onRespone(msg,0);
                }
            } catch (Exception e) {
                failuredListener.onRespone(e.getMessage(),0);
                e.printStackTrace();
            }
        }
    });
}
/*
法律顾问模块
* */
public static void theLawHome(final HWSuccessListener successListener, final HWFailuredListener failuredListener){
    // Posts a new, empty RequestParams to Legal/index and takes no arguments besides the
    // listeners. The result is delivered as one object.
    HWHttpRequest.post("Legal/index", new RequestParams(), new HWJsonHttpResponseHandler(successListener,failuredListener) {
        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            try {
                com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(response.toString());
                int status = json.getIntValue(HWCommon.response_status);
                String msg = json.getString(HWCommon.response_msg);
                com.alibaba.fastjson.JSONObject result = json.getJSONObject(HWCommon.response_result);
                if (status == 1) {
                    successListener.onRespone(msg,result);
                } else {
                    failuredListener.onRespone(msg,0);
                }
            } catch (Exception e) {
                failuredListener.onRespone(e.getMessage(),0);
                e.printStackTrace();
            }
        }
    });
}
    /*
    * 'phone': phone + '',   // 手机号
            'username': username + '',   // 用户名
            'content': content + ''    //内容*/
    public static void consult(String phone, String username,String content,
                                final HWSuccessListener successListener, final HWFailuredListener failuredListener){
        // Submits phone, username and content as plain strings to Legal/consult. No format or
        // emptiness checks are made on this side.
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("username", username);
        params.put("content", content);
        HWHttpRequest.post("Legal/consult", params, new HWJsonHttpResponseHandler(successListener,failuredListener) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(response.toString());
                    int status = json.getIntValue(HWCommon.response_status);
                    String msg = json.getString(HWCommon.response_msg);
                    com.alibaba.fastjson.JSONObject result = json.getJSONObject(HWCommon.response_result);
                    if (status == 1) {
                        successListener.onRespone(msg,result);
                    } else {
                        failuredListener.onRespone(msg,0);
                    }
                } catch (Exception e) {
                    failuredListener.onRespone(e.getMessage(),0);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Searches the Legal module's courses by keyword with paging and delivers the result as an
     * array. A null or empty keyword is passed to RequestParams unchanged.
     */
    public static void courseList(String keyword,int page,int pageSize,
                               final HWSuccessListener successListener, final HWFailuredListener failuredListener){
        RequestParams params = new RequestParams();
        params.put("keyword", keyword);
        params.put("page", page);
        params.put("pageSize", pageSize);
        HWHttpRequest.post("Legal/courseList", params, new HWJsonHttpResponseHandler(successListener,failuredListener) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(response.toString());
                    int status = json.getIntValue(HWCommon.response_status);
                    String msg = json.getString(HWCommon.response_msg);
                    JSONArray result = json.getJSONArray(HWCommon.response_result);
                    if (status == 1) {
                        successListener.onRespone(msg,result);
                    } else {
                        failuredListener.onRespone(msg,0);
                    }
                } catch (Exception e) {
                    failuredListener.onRespone(e.getMessage(),0);
                    e.printStackTrace();
                }
            }
        });
    }
    /*
    *             'course_id': course_id + ''

    *
    *
    * */
    public static void courseDetail(int couse_id,
                                   final HWSuccessListener successListener, final HWFailuredListener failuredListener){
        // The int argument couse_id is sent under the key course_id. This overload is picked by
        // its int parameter, while the no-argument courseDetail targets Course/courseDetail and
        // reads an array instead of an object.
        RequestParams params = new RequestParams();
        params.put("course_id", couse_id);

        HWHttpRequest.post("Legal/courseDetail", params, new HWJsonHttpResponseHandler(successListener,failuredListener) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(response.toString());
                    int status = json.getIntValue(HWCommon.response_status);
                    String msg = json.getString(HWCommon.response_msg);
                    // One course is returned as a fastjson JSONObject; a missing result field
                    // reaches the listener as null.
                    com.alibaba.fastjson.JSONObject result = json.getJSONObject(HWCommon.response_result);
                    if (status == 1) {
                        successListener.onRespone(msg,result);
                    } else {
                        failuredListener.onRespone(msg,0);
                    }
                } catch (Exception e) {
                    failuredListener.onRespone(e.getMessage(),0);
                    e.printStackTrace();
                }
            }
        });
    }

    /*
     'course_id': course_id + '',   //参数
            'phone': phone + '',   // 手机号
            'username': username + '',   // 用户名
            'remark': remark + ''  //内容*/

   public static void courseSignup(int  course_id,String phone, String username,String remark,
                                final HWSuccessListener successListener, final HWFailuredListener failuredListener){
        // Posts course_id with the contact fields phone, username and remark to
        // Legal/courseSignup. The int course_id goes out as its decimal text.
        RequestParams params = new RequestParams();
        params.put("course_id", course_id);
        params.put("phone", phone);
        params.put("username", username);
        params.put("remark", remark);

        HWHttpRequest.post("Legal/courseSignup", params, new HWJsonHttpResponseHandler(successListener,failuredListener) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(response.toString());
                    int status = json.getIntValue(HWCommon.response_status);
                    String msg = json.getString(HWCommon.response_msg);
                    com.alibaba.fastjson.JSONObject result = json.getJSONObject(HWCommon.response_result);
                    if (status == 1) {
                        // A successful signup still passes the result object, which may be null if
                        // the server sends no result field.
                        successListener.onRespone(msg,result);
                    } else {
                        failuredListener.onRespone(msg,0);
                    }
                } catch (Exception e) {
                    failuredListener.onRespone(e.getMessage(),0);
                    e.printStackTrace();
                }
            }
        });
    }

/*

            'service_id': service_id + ''

    *
    *
    * */
public static void servicDetail(int service_id,
                                final HWSuccessListener successListener, final HWFailuredListener failuredListener){
    // Posts service_id to Legal/servicDetail (the path is spelled this way) and returns one
    // object.
    RequestParams params = new RequestParams();
    params.put("service_id", service_id);

    HWHttpRequest.post("Legal/servicDetail", params, new HWJsonHttpResponseHandler(successListener,failuredListener) {
        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            try {
                com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(response.toString());
                int status = json.getIntValue(HWCommon.response_status);
                String msg = json.getString(HWCommon.response_msg);
                com.alibaba.fastjson.JSONObject result = json.getJSONObject(HWCommon.response_result);
                if (status == 1) {
                    successListener.onRespone(msg,result);
                } else {
                    failuredListener.onRespone(msg,0);
                }
            } catch (Exception e) {
                failuredListener.onRespone(e.getMessage(),0);
                e.printStackTrace();
            }
        }
    });
}


/*
 'service_id': service_id + '',   //参数
            'phone': phone + '',   // 手机号
            'username': username + '',   // 用户名
            'remark': remark + ''  //内容*/
public static void serviceSignup(int  service_id,String phone,String username,String remark,
                               final HWSuccessListener successListener, final HWFailuredListener failuredListener){
    // Sends the same contact fields as courseSignup, keyed by service_id instead of course_id, to
    // Legal/serviceSignup.
    RequestParams params = new RequestParams();
    params.put("service_id", service_id);
    params.put("phone", phone);
    params.put("username", username);
    params.put("remark", remark);

    HWHttpRequest.post("Legal/serviceSignup", params, new HWJsonHttpResponseHandler(successListener,failuredListener) {
        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            try {
                com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(response.toString());
                int status = json.getIntValue(HWCommon.response_status);
                String msg = json.getString(HWCommon.response_msg);
                com.alibaba.fastjson.JSONObject result = json.getJSONObject(HWCommon.response_result);
                if (status == 1) {
                    successListener.onRespone(msg,result);
                } else {
                    failuredListener.onRespone(msg,0);
                }
            } catch (Exception e) {
                failuredListener.onRespone(e.getMessage(),0);
                e.printStackTrace();
            }
        }
    });
}



public static void handoutList(final HWSuccessListener successListener, final HWFailuredListener failuredListener){
    // Takes no parameters and posts an empty RequestParams. The handout list comes back as an
    // array.
    HWHttpRequest.post("Handout/handoutList", new RequestParams(), new HWJsonHttpResponseHandler(successListener,failuredListener) {
        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            try {
                com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(response.toString());
                int status = json.getIntValue(HWCommon.response_status);
                String msg = json.getString(HWCommon.response_msg);
                JSONArray result = json.getJSONArray(HWCommon.response_result);
                if (status == 1) {
                    successListener.onRespone(msg,result);
                } else {
                    failuredListener.onRespone(msg,0);
                }
            } catch (Exception e) {
                failuredListener.onRespone(e.getMessage(),0);
                e.printStackTrace();
            }
        }
    });
}
/*
 'handout_id': handout_id + '',   //

            * */
public static void handoutDetail(int  handout_id,
                               final HWSuccessListener successListener, final HWFailuredListener failuredListener){
    // Fetches one handout by handout_id and delivers the result as a fastjson JSONObject.
    RequestParams params = new RequestParams();
    params.put("handout_id", handout_id);
    HWHttpRequest.post("Handout/handoutDetail", params, new HWJsonHttpResponseHandler(successListener,failuredListener) {
        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            try {
                com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(response.toString());
                int status = json.getIntValue(HWCommon.response_status);
                String msg = json.getString(HWCommon.response_msg);
                com.alibaba.fastjson.JSONObject result = json.getJSONObject(HWCommon.response_result);
                if (status == 1) {
                    successListener.onRespone(msg,result);
                } else {
                    failuredListener.onRespone(msg,0);
                }
            } catch (Exception e) {
                failuredListener.onRespone(e.getMessage(),0);
                e.printStackTrace();
            }
        }
    });
}

/*
'handout_id': handout_id + '',   //
*
*
* */
public static void handoutNoteList(int  handout_id,
                                 final HWSuccessListener successListener, final HWFailuredListener failuredListener){
    // Posts handout_id to the note-list path. The result is an array, unlike handoutDetail's
    // object for the same id.
    RequestParams params = new RequestParams();
    params.put("handout_id", handout_id);
    HWHttpRequest.post("Handout/handoutNoteList", params, new HWJsonHttpResponseHandler(successListener,failuredListener) {
        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            try {
                com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(response.toString());
                int status = json.getIntValue(HWCommon.response_status);
                String msg = json.getString(HWCommon.response_msg);
                JSONArray result = json.getJSONArray(HWCommon.response_result);
                if (status == 1) {
                    successListener.onRespone(msg,result);
                } else {
                    failuredListener.onRespone(msg,0);
                }
            } catch (Exception e) {
                failuredListener.onRespone(e.getMessage(),0);
                e.printStackTrace();
            }
        }
    });
}

/*
'handout_id': handout_id + '',   //


            * */
public static void handoutCommentList(int  handout_id,
                                   final HWSuccessListener successListener, final HWFailuredListener failuredListener){
    // Posts the same handout_id field as handoutNoteList; only the path differs, and the reply is
    // also read as an array.
    RequestParams params = new RequestParams();
    params.put("handout_id", handout_id);
    HWHttpRequest.post("Handout/handoutCommentList", params, new HWJsonHttpResponseHandler(successListener,failuredListener) {
        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            try {
                com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(response.toString());
                int status = json.getIntValue(HWCommon.response_status);
                String msg = json.getString(HWCommon.response_msg);
                JSONArray result = json.getJSONArray(HWCommon.response_result);
                if (status == 1) {
                    successListener.onRespone(msg,result);
                } else {
                    failuredListener.onRespone(msg,0);
                }
            } catch (Exception e) {
                failuredListener.onRespone(e.getMessage(),0);
                e.printStackTrace();
            }
        }
    });
}

/*
消息的type
* */
public static void messageTypeList(final HWSuccessListener successListener, final HWFailuredListener failuredListener){
    // Posts an empty parameter set to Message/messageTypeList and returns the types as an array.
    HWHttpRequest.post("Message/messageTypeList", new RequestParams(), new HWJsonHttpResponseHandler(successListener,failuredListener) {
        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            try {
                com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(response.toString());
                int status = json.getIntValue(HWCommon.response_status);
                String msg = json.getString(HWCommon.response_msg);
                JSONArray result = json.getJSONArray(HWCommon.response_result);
                if (status == 1) {
                    successListener.onRespone(msg,result);
                } else {
                    failuredListener.onRespone(msg,0);
                }
            } catch (Exception e) {
                failuredListener.onRespone(e.getMessage(),0);
                e.printStackTrace();
            }
        }
    });
}

/*
课程作业列表*/

public static void courseDetail(final HWSuccessListener successListener, final HWFailuredListener failuredListener){
    // Overload with no id that posts an empty parameter set to the Course module. Despite sharing
    // a name with the Legal courseDetail, it reads its result as an array.
    HWHttpRequest.post("Course/courseDetail", new RequestParams(), new HWJsonHttpResponseHandler(successListener,failuredListener) {
        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            try {
                com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(response.toString());
                int status = json.getIntValue(HWCommon.response_status);
                String msg = json.getString(HWCommon.response_msg);
                JSONArray result = json.getJSONArray(HWCommon.response_result);
                if (status == 1) {
                    successListener.onRespone(msg,result);
                } else {
                    failuredListener.onRespone(msg,0);
                }
            } catch (Exception e) {
                failuredListener.onRespone(e.getMessage(),0);
                e.printStackTrace();
            }
        }
    });
}

/**
 * Reports a problem with a question, sending question_id as text and content as given. Its reply
 * handling differs from the rest of the class: it reads the org.json object directly and carries
 * no result.
 */
public static void questionErr(int question_id,String content,final HWSuccessListener successListener, final HWFailuredListener failuredListener){
    RequestParams params = new RequestParams();
    params.put("question_id",question_id);
    params.put("content",content);

    HWHttpRequest.post("Paper/questionErr", params, new HWJsonHttpResponseHandler(successListener,failuredListener) {
        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            try {

                // org.json's get throws when the key is missing, and the String cast throws if the
                // value has another type. Either way the catch block reports it with code 0.
                String msg = (String) response.get(HWCommon.response_msg);
                // The Integer cast needs the status to be a JSON number that org.json parsed as an
                // Integer. A value such as "1" in quotes fails the cast and is reported through
                // the catch block.
                int status = (Integer) response.get(HWCommon.response_status);
                if (status == 1) { //成功
                    // Success carries no result: the listener receives the message and null.
                    successListener.onRespone(msg,null);
                } else {               //  失败
                    // Here the failure listener receives the server's real status code, not the
                    // fixed 0 used elsewhere. For example, status 3 is passed on as 3.
                    failuredListener.onRespone(msg,status);
                }
            } catch (Exception e) {
                failuredListener.onRespone(e.getMessage(),0);
                e.printStackTrace();
            }
        }
    });
}

/*
*            'type': type + '',
            'id': id + '',          //视频id
            'schedule': schedule + '',  //视频看的百分比
            'duration': duration + '',  //视频当前时间
* */
public static void uploadVideoSchedule( int type ,int id,int schedule,int duration,final HWSuccessListener successListener, final HWFailuredListener failuredListener){
    // Reports video playback progress to Course/uploadVideoSchedule, sending type, id, schedule
    // and duration as their decimal text with no range checks.
    RequestParams params = new RequestParams();
    params.put("type",type);
    params.put("id",id);
    params.put("schedule",schedule);
    params.put("duration",duration);


    HWHttpRequest.post("Course/uploadVideoSchedule", params, new HWJsonHttpResponseHandler(successListener,failuredListener) {
        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            try {
                com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(response.toString());
                int status = json.getIntValue(HWCommon.response_status);
                String msg = json.getString(HWCommon.response_msg);
                // Only status and message are read; no result field is touched, so a reply without
                // one still succeeds on status 1.
                if (status == 1) {
                    // As with questionErr, success passes a null result, so the listener must not
                    // expect data here.
                    successListener.onRespone(msg,null);
                } else {
                    // Unlike questionErr, a failure here reports code 0 rather than the server's
                    // status.
                    failuredListener.onRespone(msg,0);
                }
            } catch (Exception e) {
                failuredListener.onRespone(e.getMessage(),0);
                e.printStackTrace();
            }
        }
    });
}

}
