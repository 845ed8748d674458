/*
 * Shows one material's details, fetched by the id passed in the intent, and turns its button into
 * either a buy or a download action. PostData fills the views and stores the reply in bean, and
 * button clicks do nothing until bean is set. A purchase goes to ActPayActivity_ for a result, and
 * a successful result reads the details again. A download first tells the server, then queues the
 * file with the platform DownloadManager, and then reads the details again so the count updates.
 */
package cn.jalderix.gaoxinjiaoyu.activity.infodownload;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.DateTimeUtil;
import cn.jalderix.gaoxinjiaoyu.http.GxInfoDownloadRequest;
import cn.jalderix.gaoxinjiaoyu.model.MaterialDetailBean;
import cn.jalderix.global.HWCommon;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.HWDialogUtils;

//资料详情
public class Act_Download_details extends Activity implements View.OnClickListener {

    /**
     * ActPayActivity answers this request with result code 1 once the material is paid.
     */
    private static final int REQUEST_PAY = 1;

    /**
     * The material id. Every caller (home list, search, download records) puts it as a String.
     */
    private String id;
    private MaterialDetailBean bean;

    private TextView tvTitle;
    private TextView tvPrice;
    private TextView tvCount;
    private TextView tvDate;
    private TextView tvDesc;
    private TextView tvDownload;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.act_download_details);
        // getStringExtra returns null when no id was put, and that null is passed on to the detail
        // and download requests.
        id = getIntent().getStringExtra("id");
        initView();
        PostData();
    }

    public void initView() {
        findViewById(R.id.header_title_back_imgv).setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.download_details_title);
        tvPrice = (TextView) findViewById(R.id.download_details_price);
        tvCount = (TextView) findViewById(R.id.download_details_count);
        tvDate = (TextView) findViewById(R.id.download_details_date);
        tvDesc = (TextView) findViewById(R.id.download_details_desc);
        tvDownload = (TextView) findViewById(R.id.download_details_btn);
        tvDownload.setOnClickListener(this);
    }

    /**
     * A paid material the user has not bought yet must be bought before it can be downloaded.
     */
    private boolean mustBuy() {
        // For example, is_pay 0 with price "12.5" needs a purchase, while price "0", an empty
        // price or is_pay 1 does not; a non-numeric price throws NumberFormatException from
        // parseFloat.
        return bean.getIs_pay() != 1 && !TextUtils.isEmpty(bean.getPrice()) && Float.parseFloat(bean.getPrice()) > 0;
    }

    public void PostData() {
        GxInfoDownloadRequest.recruitmaterialDetail(id, new HWSuccessListener() {
            @Override
            public void onRespone(String msg, Object o) {
                bean = (MaterialDetailBean) o;
                tvTitle.setText(bean.getTitle());
                // Three cases: an unpaid priced item shows its price, a bought item shows 已购买, and
                // anything else is shown as free.
                tvPrice.setText(mustBuy() ? "价格：¥" + bean.getPrice() : (bean.getIs_pay() == 1 ? "已购买" : "免费"));
                tvCount.setText("下载：" + bean.getDownloads() + "次");
                tvDate.setText("日期：" + DateTimeUtil.getShortStrTime(String.valueOf(bean.getUpdatetime())));
                tvDesc.setText(bean.getDesc());
                tvDownload.setText(mustBuy() ? "购买" : "下载");
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String msg, int code) {
                HWDialogUtils.showToast(Act_Download_details.this, msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.header_title_back_imgv) {
            finish();
        } else if (i == R.id.download_details_btn && bean != null) {
            if (mustBuy()) {
                // Only the material id goes to the payment screen; onActivityResult reads the
                // details again when it returns result code 1.
                ActPayActivity_.intent(this).extra("material_id", bean.getId()).startForResult(REQUEST_PAY);
            } else {
                download();
            }
        }
    }

    /**
     * The server counts the download and adds it to the user's download records; the file itself is
     * handed to the system's download manager.
     */
    private void download() {
        GxInfoDownloadRequest.recruitDownloa(id, new HWSuccessListener() {
            @Override
            public void onRespone(String msg, Object o) {
                HWDialogUtils.showToast(Act_Download_details.this, msg);
                // The file URL is HWCommon.image_url followed by the bean's url path;
                // DownloadManager fetches it in the background and shows the title in its
                // notification.
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(HWCommon.image_url + bean.getUrl()));
                request.setTitle(bean.getTitle());
                ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
                // Reading the details again picks up the download count the server has just
                // raised.
                PostData();
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String msg, int code) {
                HWDialogUtils.showToast(Act_Download_details.this, msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 支付成功后重新读取详情，按钮变为下载
        if (requestCode == REQUEST_PAY && resultCode == 1) {
            PostData();
        }
    }
}
