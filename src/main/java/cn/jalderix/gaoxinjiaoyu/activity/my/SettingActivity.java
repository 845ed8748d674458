/*
 * Lets the signed-in user edit the nickname and sex, replace the avatar and change the password,
 * each through GxUserRequest. initData fills the form from userInfo. The sex field is changed by
 * the action sheet and sent, with the nickname text, when the user saves. The avatar is picked
 * from the gallery, read into memory, Base64-encoded and uploaded, and the returned path is shown
 * with Glide. The password fields are sent as typed and cleared only on success.
 */
package cn.jalderix.gaoxinjiaoyu.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.http.GxUserRequest;
import cn.jalderix.gaoxinjiaoyu.model.GxUser;
import cn.jalderix.global.HWCommon;
import cn.jalderix.global.activity.HWBaseActivity;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.HWDialogUtils;
import cn.jalderix.global.views.ActionSheetDialog;

import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 设置：头像、昵称和性别、修改密码（原密码和两次新密码由服务器校验）
 */
@EActivity(R.layout.activity_setting)
public class SettingActivity extends HWBaseActivity {
    /**
     * 1 男, 2 女, 0 未选择
     */
    int sex = 0;
    @ViewById(R.id.iv_head)
    ImageView iv_head;
    @ViewById(R.id.edit_nickname)
    EditText edit_nickname;
    @ViewById(R.id.tv_sex)
    TextView tv_sex;
    @ViewById(R.id.edit_old_password)
    EditText edit_old_password;
    @ViewById(R.id.edit_new_password)
    EditText edit_new_password;
    @ViewById(R.id.edit_re_password)
    EditText edit_re_password;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        addCommonHeader("设置");
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    @Override
    public void init() {
        super.init();
    }

    @Override
    public void initSubViews() {
    }

    @Override
    public void initData() {
        GxUserRequest.userInfo(new HWSuccessListener() {
            @Override
            public void onRespone(String msg, Object data) {
                // The request is asynchronous and the screen may be gone when it answers.
                // Glide.with would throw on a destroyed activity.
                if (isDestroyed()) return;
                GxUser user = (GxUser) data;
                edit_nickname.setText(user.getNickname());
                sex = user.getSex();
                // With sex 0 the label keeps its text from the layout, so an unset value is shown
                // as neither option.
                if (sex != 0) {
                    tv_sex.setText(sex == 1 ? "男" : "女");
                }
                // getHead() is appended directly to HWCommon.image_url to form the image URL.
                Glide.with(SettingActivity.this).load(HWCommon.image_url + user.getHead()).into(iv_head);
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String msg, int code) {
                HWDialogUtils.showToast(SettingActivity.this, msg);
            }
        });
    }

    @Override
    public void initEvent() {
    }

    @Click(R.id.tv_sex)
    public void OnSexClick(View view) {
        // Picking an option only updates the label and the sex field, and nothing is sent until
        // save is tapped. Cancelling leaves both unchanged.
        new ActionSheetDialog(this).builder().setTitle("选择性别").setCancelable(true).setCanceledOnTouchOutside(true).addSheetItem("男", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                tv_sex.setText("男");
                sex = 1;
            }
        }).addSheetItem("女", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                tv_sex.setText("女");
                sex = 2;
            }
        }).show();
    }

    @Click(R.id.tv_save_info)
    public void OnSaveInfoClick(View view) {
        // Held as final so the cached login user gets exactly the nickname that was sent. No
        // trimming or empty check is done here.
        final String nickname = edit_nickname.getText().toString();
        GxUserRequest.infoEdit(sex, nickname, new HWSuccessListener() {
            @Override
            public void onRespone(String msg, Object data) {
                // Keeps the in-memory login user in step, so later reads of
                // HWCommon.getLoginUser() see the new values without another fetch.
                HWCommon.getLoginUser().setNickname(nickname);
                HWCommon.getLoginUser().setSex(sex);
                HWDialogUtils.showToast(SettingActivity.this, msg);
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String msg, int code) {
                HWDialogUtils.showToast(SettingActivity.this, msg);
            }
        });
    }

    @Click(R.id.iv_head)
    public void OnHeadClick(View view) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // Limits the picker to images in external media storage. Request code 1 is checked in
        // onActivityResult.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other requests, a cancelled pick and a result without a content URI.
        if (requestCode != 1 || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // 选中的图片以 Base64 文本上传，服务器返回头像地址
        String head;
        try {
            InputStream in = getContentResolver().openInputStream(data.getData());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // read returns -1 at end of stream, which ends the loop. With a non-empty buffer it
            // blocks rather than return 0.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            in.close();
            // NO_WRAP gives a single line without newline characters. The text is about 4/3 of the
            // file size, so a 3,000,000-byte image becomes a 4,000,000-character string held in
            // memory.
            head = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any read failure, including a null stream from the resolver, stops here before
            // anything is uploaded.
            HWDialogUtils.showToast(this, "读取图片失败");
            return;
        }
        GxUserRequest.setHead(head, new HWSuccessListener() {
            @Override
            public void onRespone(String msg, Object url) {
                // Only the image load is guarded against a destroyed screen. The toast is still
                // shown.
                if (!isDestroyed()) Glide.with(SettingActivity.this).load(HWCommon.image_url + url).into(iv_head);
                HWDialogUtils.showToast(SettingActivity.this, msg);
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String msg, int code) {
                HWDialogUtils.showToast(SettingActivity.this, msg);
            }
        });
    }

    @Click(R.id.tv_change_pwd)
    public void OnChangePwdClick(View view) {
        // The three fields are sent as typed, with no local comparison.
        GxUserRequest.changePwd(edit_old_password.getText().toString(), edit_new_password.getText().toString(),
                edit_re_password.getText().toString(), new HWSuccessListener() {
                    @Override
                    public void onRespone(String msg, Object data) {
                        HWDialogUtils.showToast(SettingActivity.this, msg);
                        // Clearing only on success leaves the typed values in place after a
                        // failure, so they can be corrected.
                        edit_old_password.setText("");
                        edit_new_password.setText("");
                        edit_re_password.setText("");
                    }
                }, new HWFailuredListener() {
                    @Override
                    public void onRespone(String msg, int code) {
                        HWDialogUtils.showToast(SettingActivity.this, msg);
                    }
                });
    }
}
