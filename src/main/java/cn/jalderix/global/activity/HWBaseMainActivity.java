package cn.jalderix.global.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

public abstract class HWBaseMainActivity extends HWBaseActivity {
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = this;
    }

    /**
     * Set on every onCreate, so the last created instance wins. It is never cleared here.
     */
    private static HWBaseMainActivity mainActivity;

    public static HWBaseMainActivity getMainActivity() {
        return mainActivity;
    }
}
