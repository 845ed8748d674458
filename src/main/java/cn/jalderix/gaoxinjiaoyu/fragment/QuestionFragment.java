/*
 * Shows one exam question built from a JSON object passed in the fragment arguments, and lets the
 * user answer it, keep a note, share a screenshot and report an error. getFragment packs the
 * arguments into a Bundle, and initView reads them back into fields before calling initExam.
 * initExam fills the views and builds option buttons for types 1 and 2, or a text box for higher
 * types. It reveals the answer block only when "user_answer" is non-empty. submitExam and subNote
 * post through GxPaperRequest, using the hr variants when fromHr is set, and update the views and
 * obj on success. onResume loads an ad image whose URL is cached in a static field shared by every
 * instance.
 */
package cn.jalderix.gaoxinjiaoyu.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.paper.AnswerCardActivity;
import cn.jalderix.gaoxinjiaoyu.custom.RequestDialog;
import cn.jalderix.gaoxinjiaoyu.custom.RequestionErrorDialog;
import cn.jalderix.gaoxinjiaoyu.http.GxAssistantRequest;
import cn.jalderix.gaoxinjiaoyu.http.GxPaperRequest;
import cn.jalderix.gaoxinjiaoyu.model.GxBanner;
import cn.jalderix.global.HWCommon;
import cn.jalderix.global.dialog.HWEdtConfirmDialog;
import cn.jalderix.global.fragment.BaseV4Fragment;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.ActivitySaveBitmapUtil;
import cn.jalderix.global.utils.HWDialogUtils;
import cn.jalderix.global.utils.HWStringUtils;
import cn.jalderix.global.utils.SystemUtil;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

/**
 * One page of a paper; obj holds the question, and id, is_combine and fromHr decide which request
 * variant and record the answers and notes go to.
 */
public class QuestionFragment extends BaseV4Fragment {

    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.dghy)
    TextView dghy;
    @BindView(R.id.examTitle)
    TextView examTitle;

    @BindView(R.id.answer)
    TextView answer;

    @BindView(R.id.tj)
    TextView tj;

    @BindView(R.id.submitExam)
    TextView submitExam;

    @BindView(R.id.anser_edt)
    EditText anser_edt;

    @BindView(R.id.topic_image)
    ImageView topic_image;

    @BindView(R.id.analysis_image)
    ImageView analysis_image;

    @BindView(R.id.group)
    RadioGroup group;

    @BindView(R.id.difficulty)
    LinearLayout difficulty;

    @BindView(R.id.answerBody)
    View answerBody;

    @BindView(R.id.content)
    EditText content;

    @BindView(R.id.content_body)
    View content_body;


    @BindView(R.id.text_content)
    TextView text_content;

    @BindView(R.id.mRedoAction)
    TextView mRedoAction;

    TextView titleRight;

    @BindView(R.id.scroll)
    ScrollView scroll;

    @BindView(R.id.question_ads)
    ImageView ad_imgv;

    /**
     * HTML label rendered before the question title; initView replaces it with the "numStr"
     * argument before initExam redraws the heading.
     */
    String numStr = "<font color='#FCC002'><small>(HR一级测评考题)</small></font>";
    String dghyC = "<font color='#EA5B63'>[答案解析]</font>";
    /**
     * Parsed question JSON read by the submit, note, image and error handlers; subNote writes the
     * saved "note" back into it.
     */
    JSONObject obj;
    boolean isPutIndex;
    String exam_id;
    /**
     * Sent only with the non-HR answer and note requests.
     */
    int is_combine = 0;
    /**
     * Zero-based position of the question; shown to the user as index + 1.
     */
    int index = 0;
    /**
     * Record id passed first to every answer and note request; distinct from the question's own
     * "id" inside obj.
     */
    String id;
    private String isAuth;
    private boolean fromHr;
    /**
     * Set by initExam when an analysis image exists, so a successful submit can reveal it without
     * reading obj again.
     */
    boolean has_analysis_image = false;

    /**
     * isStudent is stored under "is_auth"; initExam shows the submit button only when that value
     * equals "1".
     */
    public static QuestionFragment getFragment(String jsonObj
            , String title, String numStr,
                                               int index, int is_combine, String id, boolean fromHr,
                                               String isStudent) {
        QuestionFragment fragment = new QuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", jsonObj);
        bundle.putString("examTitle", title);
        bundle.putString("numStr", numStr);
        bundle.putInt("index", index);
        bundle.putInt("is_combine", is_combine);
        bundle.putString("is_auth", isStudent);
        bundle.putString("id", id);
        bundle.putBoolean("from_hr", fromHr);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_paper_question;
    }

    /**
     * Static, so it is shared across all instances; once a banner URL is found, later onResume
     * calls load it without another banner request.
     */
    static String ad_image_url;

    @Override
    public void initView(View view) {
        // Hidden up front; initExam shows it only for an already answered question.
        answerBody.setVisibility(View.GONE);

        num.setText(Html.fromHtml(numStr));
        dghy.setText(Html.fromHtml(dghyC));
        if (getArguments() != null) {
            // initExam dereferences obj, so the "data" argument must hold a JSON object.
            obj = JSONObject.parseObject(getArguments().getString("data"));
            numStr = getArguments().getString("numStr");
            examTitle.setText(getArguments().getString("examTitle"));
            index = getArguments().getInt("index");
            is_combine = getArguments().getInt("is_combine");
            id = getArguments().getString("id");
            fromHr = getArguments().getBoolean("from_hr");
            isAuth = getArguments().getString("is_auth");
        }
        initExam(obj);
    }

    @Override
    public void onResume() {
        super.onResume();
        initAds();
    }

    /**
     * Builds the answer string, rejects an empty one, then posts it; on success it hides submit,
     * shows the statistics, answer block and analysis image, and locks the inputs so the answer
     * cannot change.
     */
    void submitExam() {
        String answers = "";
        // Question id from the JSON; the record id is this.id, which is why the field is qualified
        // in the calls below.
        String id = obj.getString("id");
        int type = obj.getIntValue("type");
        // Types 1 and 2 concatenate the tags (option signs) of checked children in child order,
        // e.g. checking B and D gives "BD".
        if (type <= 2) {
            for (int i = 0; i < group.getChildCount(); i++) {
                if (((CompoundButton) group.getChildAt(i)).isChecked()) {
                    answers = answers + group.getChildAt(i).getTag();
                }
            }
        } else {
            // Appending "" turns the Editable into a String.
            answers = anser_edt.getText() + "";
        }
        // Nothing chosen or typed shows a toast and sends no request.
        if (HWStringUtils.isEmpty(answers)) {
            HWDialogUtils.showToast(getActivity(), "请做出题目后再提交答案");
            return;
        }

        // The loading toast is hidden on both success and failure below.
        HWDialogUtils.showLoadingToast(getActivity(), null);
        if (fromHr) {
            GxPaperRequest.hrAnswer(this.id, id, answers, new HWSuccessListener() {
                @Override
                public void onRespone(String msg, Object data) {
                    submitExam.setVisibility(View.GONE);
                    tj.setVisibility(View.VISIBLE);
                    answerBody.setVisibility(View.VISIBLE);
                    if (has_analysis_image)
                        analysis_image.setVisibility(View.VISIBLE);
                    HWDialogUtils.hideLoadingToast();
                    if (type > 2) {
                        anser_edt.setEnabled(false);
                    } else {
                        for (int i = 0; i < group.getChildCount(); i++) {
                            group.getChildAt(i).setEnabled(false);
                        }
                    }
                }
            }, new HWFailuredListener() {
                @Override
                public void onRespone(String msg, int tag) {
                    HWDialogUtils.hideLoadingToast();
                    HWDialogUtils.showToast(getActivity(), msg);
                }
            });
        } else {
            GxPaperRequest.answer(this.id, is_combine, id, answers, new HWSuccessListener() {
                @Override
                public void onRespone(String msg, Object data) {
                    submitExam.setVisibility(View.GONE);
                    tj.setVisibility(View.VISIBLE);
                    answerBody.setVisibility(View.VISIBLE);
                    if (has_analysis_image)
                        analysis_image.setVisibility(View.VISIBLE);
                    HWDialogUtils.hideLoadingToast();
                    if (type > 2) {
                        anser_edt.setEnabled(false);
                    } else {
                        for (int i = 0; i < group.getChildCount(); i++) {
                            group.getChildAt(i).setEnabled(false);
                        }
                    }
                }
            }, new HWFailuredListener() {
                @Override
                public void onRespone(String msg, int tag) {
                    HWDialogUtils.hideLoadingToast();
                    HWDialogUtils.showToast(getActivity(), msg);
                }
            });
        }
    }

    /**
     * Question type set by initExam; submitExam reads its own local copy from obj.
     */
    int type;

    /**
     * A question counts as answered when "user_answer" is non-empty; that flag decides whether
     * submit, statistics, answer block and analysis image show and whether inputs stay editable.
     */
    public void initExam(JSONObject obj) {
        String answerStr = obj.getString("user_answer");
        type = obj.getIntValue("type");
        boolean isAnswered = !HWStringUtils.isEmpty(answerStr);
        submitExam.setVisibility(TextUtils.equals("1", isAuth) && !isAnswered == true ? View.VISIBLE : View.GONE);
        tj.setVisibility(isAnswered == true ? View.VISIBLE : View.GONE);
        answerBody.setVisibility(isAnswered == true ? View.VISIBLE : View.GONE);
        content_body.setVisibility(HWStringUtils.isEmpty(obj.getString("note")) ? View.GONE : View.VISIBLE);
        text_content.setText(obj.getString("note"));
        //统计
        int all = obj.getIntValue("answer_times");
        int right = obj.getIntValue("correct_times");
        // Rate is right/all as a percentage, e.g. 8 attempts with 6 correct gives 75.00%; all == 0
        // prints 0 to avoid dividing by zero.
        tj.setText(String.format("统计：全部考生作答%d次，作对%d次，全部考生正确率%.2f%%", all, right, (all == 0 ? 0 : (1.00f * right / all) * 100)));
        String examTitleStr = obj.getString("topic");
        // Html.fromHtml ignores plain newlines, so they become line breaks.
        examTitleStr = examTitleStr.replace("\n", "<br/>");
        //题目
        num.setText(Html.fromHtml(String.format("<big>%d.</big>%s<big>%s%s</big>", index + 1, numStr, examTitleStr,
                type == 2 ? "[多选]" : "")));
        // Shown only once answerBody is visible.
        answer.setText(obj.getString("answer"));
        String pic = obj.getString("topic_image");
        //题目图片
        if (HWStringUtils.isEmpty(pic)) {
            topic_image.setVisibility(View.GONE);
        } else {
            topic_image.setVisibility(View.VISIBLE);
            loadImage(topic_image, HWCommon.image_url + pic);
        }

        // The analysis image is loaded even while hidden, so it is ready when a later submit
        // reveals it.
        String analysis_image_str = obj.getString("analysis_image");
        if (!HWStringUtils.isEmpty(analysis_image_str)) {
            has_analysis_image = true;
            loadImage(analysis_image, HWCommon.image_url + analysis_image_str);
        }
        //解析
        if (!HWStringUtils.isEmpty(analysis_image_str) && isAnswered)
            analysis_image.setVisibility(View.VISIBLE);
        else
            analysis_image.setVisibility(View.GONE);

        // Types above 2 use free text: prefilled and locked when already answered, empty and
        // editable otherwise.
        if (type > 2) {
            if (HWStringUtils.isEmpty(answerStr)) {
                anser_edt.setText("");
                anser_edt.setEnabled(true);
            } else {
                anser_edt.setText(answerStr);
                anser_edt.setEnabled(false);
            }
            group.setVisibility(View.GONE);
            anser_edt.setVisibility(View.VISIBLE);
        } else {
            group.setVisibility(View.VISIBLE);
            anser_edt.setVisibility(View.GONE);
            // Clearing the check and removing old children before rebuilding keeps a repeated call
            // from duplicating options.
            JSONArray array = obj.getJSONArray("options");
            group.clearCheck();
            group.removeAllViews();

            RadioButton button;
            CheckBox checkBox;
            for (int i = 0; i < array.size(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                if (type == 1) {
                    // Type 1 uses radio buttons, so the RadioGroup keeps a single choice; type 2
                    // adds checkboxes, which the group does not make exclusive.
                    button = (RadioButton) View.inflate(getActivity(), R.layout.view_question_radiobutton, null);
                    RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.topMargin = SystemUtil.dip2px(getActivity(), 10);
                    button.setLayoutParams(layoutParams);
                    // Child index doubles as view id so the RadioGroup can track which radio
                    // button is checked.
                    button.setId(i);
                    button.setText(jsonObject.getString("sign") + "  " + jsonObject.getString("desc"));
                    button.setTag(jsonObject.getString("sign"));
                    // Substring match against the saved answer, e.g. "AC" checks the options
                    // signed A and C.
                    if (answerStr.contains(jsonObject.getString("sign")))
                        button.setChecked(true);
                    button.setEnabled(HWStringUtils.isEmpty(answerStr) ? true : false);
                    group.addView(button);
                } else {
                    checkBox = (CheckBox) View.inflate(getActivity(), R.layout.view_question_checkbox, null);
                    RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.topMargin = SystemUtil.dip2px(getActivity(), 10);
                    checkBox.setLayoutParams(layoutParams);
                    checkBox.setId(i);
                    checkBox.setText(jsonObject.getString("sign") + "  " + jsonObject.getString("desc"));
                    checkBox.setTag(jsonObject.getString("sign"));
                    if (answerStr.contains(jsonObject.getString("sign")))
                        checkBox.setChecked(true);
                    checkBox.setEnabled(HWStringUtils.isEmpty(answerStr) ? true : false);
                    group.addView(checkBox);
                }
            }
        }

        //难度
        initDifficulty(obj.getFloatValue("difficulty"));

        //答案解析
        dghy.setText(Html.fromHtml(String.format("%s%s", dghyC, obj.getString("analysis").replaceAll("\n", "<br>"))));
    }

    /**
     * Loads the URL into the view and, once ready, forces FIT_XY and sets the height so the image
     * fills the inner width at its own aspect ratio. Example: inner width 600 and a 300x200 image
     * give scale 2 and height 400 plus vertical padding. Returning false from both callbacks lets
     * Glide still set or report the result itself.
     */
    void loadImage(final ImageView imageView, String url) {
        Glide.with(QuestionFragment.this).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        if (imageView == null) {
                            return false;
                        }

                        if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                        float scale = (float) vw / (float) resource.getIntrinsicWidth();
                        int vh = Math.round(resource.getIntrinsicHeight() * scale) + imageView.getPaddingTop() + imageView.getPaddingBottom();
                        params.height = vh;
                        imageView.setLayoutParams(params);
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * Lights child stars whose index is at most count, e.g. 2.5 lights children 0, 1 and 2; count
     * 0 still lights child 0.
     */
    void initDifficulty(float count) {
        for (int i = 0; i < difficulty.getChildCount(); i++) {
            if (i <= count) {
                difficulty.getChildAt(i).setBackgroundResource(R.mipmap.star_on);
            } else {
                difficulty.getChildAt(i).setBackgroundResource(R.mipmap.star_un);
            }
        }
    }

    /**
     * Routes clicks by view id to the note, share, image zoom, answer card, submit and
     * error-report actions.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.replace:
                // The edit dialog starts with the current note and saves its confirmed text
                // through subNote.
                HWDialogUtils.showEdtConfirmDialog(getActivity(), "修改笔记", text_content.getText().toString(), new HWEdtConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void OnConfirmOkClick(Object data) {
                        subNote(data.toString());
                    }
                });
                break;
            case R.id.share:
                // Captures the whole scroll content as a bitmap, saves it to a file and shares
                // that path with the title text.
                Bitmap bitmap = ActivitySaveBitmapUtil.getBitmapByView(scroll);
                String path = ActivitySaveBitmapUtil.saveImageToGallery(getActivity(), bitmap, "/sdcard/gxjy/");
                showShare(examTitle.getText().toString(), path);
                break;
            case R.id.analysis_image:
                HWDialogUtils.showBigImageView(obj.getString("analysis_image"), getActivity());
                break;
            case R.id.topic_image:
                HWDialogUtils.showBigImageView(obj.getString("topic_image"), getActivity());
                break;
            case R.id.titleRight:
                Intent intent = new Intent(getActivity(), AnswerCardActivity.class);
                intent.putExtra("exam_id", exam_id);
                startActivityForResult(intent, 1);
                break;
            case R.id.sub_desc:
                // The inline note field must not be empty.
                if (HWStringUtils.isEditEmpty(content)) {
                    HWDialogUtils.showToast(getActivity(), "笔记不能传空");
                    return;
                }
                subNote(content.getText().toString());
                break;
            case R.id.submitExam:
                submitExam();
                break;
            case R.id.mRedoAction:
                redoAction();
                break;
        }
    }

    /**
     * Posts the note for this question; on success stores it in obj, shows the note block with the
     * new text and clears the input field.
     */
    void subNote(final String contentStr) {
        HWDialogUtils.showLoadingToast(getActivity(), null);
        if (fromHr) {
            GxPaperRequest.hrNote(id, obj.getString("id"), contentStr, new HWSuccessListener() {
                @Override
                public void onRespone(String msg, Object data) {
                    HWDialogUtils.showToast(getActivity(), msg);
                    obj.put("note", contentStr);
                    content_body.setVisibility(View.VISIBLE);
                    content.setText("");
                    text_content.setText(contentStr);
                    HWDialogUtils.hideLoadingToast();
                }
            }, new HWFailuredListener() {
                @Override
                public void onRespone(String msg, int tag) {
                    HWDialogUtils.hideLoadingToast();
                    HWDialogUtils.showToast(getActivity(), msg);
                }
            });
        } else {
            GxPaperRequest.note(id, is_combine, obj.getString("id"), contentStr, new HWSuccessListener() {
                @Override
                public void onRespone(String msg, Object data) {
                    HWDialogUtils.showToast(getActivity(), msg);
                    obj.put("note", contentStr);
                    content_body.setVisibility(View.VISIBLE);
                    content.setText("");
                    text_content.setText(contentStr);
                    HWDialogUtils.hideLoadingToast();
                }
            }, new HWFailuredListener() {
                @Override
                public void onRespone(String msg, int tag) {
                    HWDialogUtils.hideLoadingToast();
                    HWDialogUtils.showToast(getActivity(), msg);
                }
            });
        }
    }

    /**
     * Opens the ShareSDK share panel with the given text, local image path and the app name as
     * site.
     */
    private void showShare(String text, String imagePath) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setText(text);
        oks.setImagePath(imagePath);
        oks.setSite(getString(R.string.app_name));

        // 启动分享GUI
        oks.show(getActivity());
    }

    /**
     * Shows the first banner of the requested list; an empty list or a failed request leaves
     * ad_image_url null, so the next onResume asks again.
     */
    private void initAds() {
        if (ad_image_url == null) {
            GxAssistantRequest.banners(9, new HWSuccessListener() {
                @Override
                public void onRespone(String msg, Object data) {
                    // The success data is used as a list of GxBanner.
                    List<GxBanner> list = (List<GxBanner>) data;
                    if (list.size() > 0) {
                        ad_image_url = HWCommon.image_url + list.get(0).getImage();
                        // DiskCacheStrategy.NONE keeps the banner out of Glide's disk cache, so it
                        // is fetched again rather than read from disk.
                        Glide.with(QuestionFragment.this).load(ad_image_url)
                                .diskCacheStrategy(DiskCacheStrategy.NONE).
                                into(ad_imgv);
                    }
                }
            }, new HWFailuredListener() {
                @Override
                public void onRespone(String msg, int tag) {

                }
            });
        } else {
            Glide.with(this).load(ad_image_url)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).
                    into(ad_imgv);
        }
    }

    /**
     * Opens an error-report dialog and, on confirm, sends its remark with this question's id.
     */
    private void redoAction() {
        new RequestionErrorDialog(getActivity()).setPositiveButton("确定", new RequestDialog.OnRemarkBackListener() {
            @Override
            public void onRemarkBack(String remark) {


                HWDialogUtils.showLoadingSmallToast(getActivity());
                // The question id is parsed to an int; a non-numeric "id" throws
                // NumberFormatException.
                GxPaperRequest.questionErr(Integer.parseInt(obj.getString("id")), remark, new HWSuccessListener() {
                    @Override
                    public void onRespone(String msg, Object data) {
                        HWDialogUtils.hideLoadingSmallToast();
                        // The response can arrive after the fragment is detached, so the toast
                        // needs a live activity.
                        if (getActivity() != null) HWDialogUtils.showToast(getActivity(), msg);
                    }
                }, new HWFailuredListener() {
                    @Override
                    public void onRespone(String msg, int tag) {
                        HWDialogUtils.hideLoadingSmallToast();
                        if (getActivity() != null) HWDialogUtils.showToast(getActivity(), msg);
                    }
                });
            }
        });
    }
}
