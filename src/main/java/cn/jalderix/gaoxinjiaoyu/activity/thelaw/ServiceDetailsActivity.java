/*
 * Shows one legal service. init reads the service id from the launching intent, sets up the
 * WebView and starts two requests whose callbacks fill the shared fields gxService and
 * servicePhone. The two buttons read those fields later, so what a tap does depends on which
 * replies have arrived. The dial button builds its number from servicePhone. The sign-up button
 * opens the message screen, passing the same id and the fetched title, only after the detail reply
 * has set gxService.
 */
package cn.jalderix.gaoxinjiaoyu.activity.thelaw;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.legalservices.OnlineMessageActivity;
import cn.jalderix.gaoxinjiaoyu.http.GxAssistantRequest;
import cn.jalderix.gaoxinjiaoyu.http.GxPaperRequest;
import cn.jalderix.gaoxinjiaoyu.model.GxService;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.ToastUtil;

import com.google.gson.Gson;

public class ServiceDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webview)
    WebView webview;
    /**
     * Read from the "service_id" intent extra, falling back to 1 when the extra is absent. The
     * same value goes to the detail request and on to OnlineMessageActivity.
     */
    private int service_id;
    /**
     * Null until the detail request succeeds; the tv_bm branch checks for this before reading the
     * title.
     */
    GxService gxService;
    /**
     * Set only by the config(1) reply, so it is still null if that request has failed or not yet
     * returned.
     */
    String servicePhone;

    @Override
    public String title() {
        return "法律服务";
    }

    @Override
    public void init(Bundle savedInstanceState) {
        service_id = getIntent().getIntExtra("service_id", 1);
        // The settings are applied before initData starts loading, so the page loaded from the
        // detail reply runs with JavaScript and DOM storage on. A text zoom of 100 percent keeps
        // the page text at its own size.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setAppCacheEnabled(true);
        webview.getSettings().setTextZoom(100);
        webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webview.getSettings().setDomStorageEnabled(true);
        initData();
    }

    /**
     * Two independent requests that may finish in either order. The detail request fills
     * gxService, the page and the title. config(1) fills servicePhone. A failed detail request
     * shows its message; a failed config request does nothing.
     */
    void initData() {
        GxPaperRequest.servicDetail(service_id, new HWSuccessListener() {
            @Override
            public void onRespone(String msg, Object data) {
                Gson gson = new Gson();
                // The reply payload is turned into a string and parsed as JSON. The page URL and
                // the title both come from the parsed object.
                gxService = gson.fromJson(data.toString(), GxService.class);
                webview.loadUrl(gxService.getContent_url());
                tvTitle.setText(gxService.getTitle());
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String msg, int code) {
                ToastUtil.show(ServiceDetailsActivity.this, msg);
            }
        });
        GxAssistantRequest.config(1, new HWSuccessListener() {
            @Override
            public void onRespone(String msg, Object data) {
                servicePhone = (String) data;
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String msg, int code) {

            }
        });
    }

    @OnClick({R.id.tv_zx, R.id.tv_bm})
    public void onViewClicked(View view) {
        // Both buttons share this handler, and the clicked view's id picks the branch.
        switch (view.getId()) {
            case R.id.tv_zx:
                // ACTION_DIAL only opens the dialer with the number filled in, so the user still
                // has to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + servicePhone);
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.tv_bm:
                // Taps made before the detail reply arrives do nothing, because the title passed
                // on comes from gxService.
                if (gxService == null) {
                    break;
                }
                Intent intent1 = new Intent(this, OnlineMessageActivity.class);
                intent1.putExtra("service_id", service_id);
                intent1.putExtra("title", gxService.getTitle());
                startActivity(intent1);
                break;
        }
    }

    @Override
    public int layoutId() {
        return R.layout.activity_service_details;
    }

    /**
     * Left empty; taps on tv_zx and tv_bm reach onViewClicked through the bindings.
     */
    @Override
    public void onClick(View v) {

    }
}
