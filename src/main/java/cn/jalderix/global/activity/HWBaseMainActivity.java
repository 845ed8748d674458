package cn.jalderix.global.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

public abstract class HWBaseMainActivity extends HWBaseActivity {
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = this;
    }

    @Override
    protected void onDestroy() {
        if (mainActivity == this) {
            mainActivity = null;
        }
        super.onDestroy();
    }

    /**
     * Set on every onCreate, so the last created instance wins. Cleared when that instance is destroyed.
     */
    private static HWBaseMainActivity mainActivity;

    public static HWBaseMainActivity getMainActivity() {
        return mainActivity;
    }
}
