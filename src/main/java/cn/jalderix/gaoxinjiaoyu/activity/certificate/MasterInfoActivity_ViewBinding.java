/*
 * ButterKnife view binding for MasterInfoActivity. It fills mContent and iv_vlms_cover, and wires
 * mServiceAction to serviceAction and mClassAction to classAction through debouncing listeners.
 * unbind clears these, and a second call throws.
 */
package cn.jalderix.gaoxinjiaoyu.activity.certificate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;

public class MasterInfoActivity_ViewBinding implements Unbinder {
  private MasterInfoActivity target;

  /**
   * The field names carry resource id numbers. They hold the service and class buttons so that
   * unbind can detach their listeners.
   */
  private View view2131296800;
  private View view2131296723;

  @UiThread
  public MasterInfoActivity_ViewBinding(MasterInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MasterInfoActivity_ViewBinding(final MasterInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mContent = Utils.findRequiredViewAsType(source, R.id.mContent, "field 'mContent'", TextView.class);
    target.iv_vlms_cover = Utils.findRequiredViewAsType(source, R.id.iv_vlms_cover, "field 'iv_vlms_cover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mServiceAction, "method 'serviceAction'");
    view2131296800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target methods take no view argument, so p0 is not passed on.
        target.serviceAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.mClassAction, "method 'classAction'");
    view2131296723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.classAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterInfoActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
    target.iv_vlms_cover = null;

    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131296723.setOnClickListener(null);
    view2131296723 = null;
  }
}
