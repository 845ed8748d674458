/*
 * Subclasses the shared base screen and leaves its view, data and event setup hooks empty.
 */
package cn.jalderix.gaoxinjiaoyu.activity.my;

import cn.jalderix.global.activity.HWBaseActivity;

public class DownloadListActivity extends HWBaseActivity {

    @Override
    public void initSubViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }
}
