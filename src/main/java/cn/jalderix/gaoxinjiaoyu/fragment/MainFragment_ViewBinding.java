/*
 * Connects a MainFragment to the views of its inflated layout. The constructor looks up ten views
 * by resource id and stores each one in a field of the fragment, and unbind clears those same
 * fields. The constructor must run on the UI thread with the fragment's root view as source, and
 * unbind may be called only once per instance.
 */
package cn.jalderix.gaoxinjiaoyu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null so that a second unbind can be
   * detected.
   */
  private MainFragment target;

  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from the source view or the view has a
    // different type; the quoted text names the field in that error.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", LinearLayout.class);
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.titleLeft, "field 'titleLeft'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.titleRight, "field 'titleRight'", TextView.class);
    // The field titleCenter is filled from the id title, so its name does not match the id.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleCenter'", TextView.class);
    target.video_list = Utils.findRequiredViewAsType(source, R.id.video_list, "field 'video_list'", GridView.class);
    target.clas_list = Utils.findRequiredViewAsType(source, R.id.clas_list, "field 'clas_list'", GridView.class);
    target.more_class = Utils.findRequiredViewAsType(source, R.id.more_class, "field 'more_class'", RelativeLayout.class);
    target.more_video = Utils.findRequiredViewAsType(source, R.id.more_video, "field 'more_video'", RelativeLayout.class);
    target.lv_recruit_list = Utils.findRequiredViewAsType(source, R.id.lv_recruit_list, "field 'lv_recruit_list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.group = null;
    target.titleLeft = null;
    target.titleRight = null;
    target.titleCenter = null;
    target.video_list = null;
    target.clas_list = null;
    target.more_class = null;
    target.more_video = null;
    target.lv_recruit_list = null;
  }
}
