package cn.jalderix.gaoxinjiaoyu.certificate;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import cn.jalderix.gaoxinjiaoyu.R;

import org.robolectric.RuntimeEnvironment;

/** Reading the screens of the certificate tests. */
final class Views {
    private Views() {
    }

    /** The list inside the latest drop-down (PopWindow). */
    static RecyclerView popupList() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.mRecyclerView);
    }
}
