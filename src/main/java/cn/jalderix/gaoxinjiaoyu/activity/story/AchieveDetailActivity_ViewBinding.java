/*
 * Connects AchieveDetailActivity's bound fields and click methods to the views of its layout, and
 * undoes that in unbind. The one-argument constructor searches the activity window's decor view.
 * The two-argument one looks up each required view and assigns the typed field. For the service
 * and buy views it also installs a debounced listener that calls serviceAction or buyAction. Those
 * two clickable views are kept in fields so that unbind can detach their listeners. unbind may run
 * only once.
 */
package cn.jalderix.gaoxinjiaoyu.activity.story;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;

public class AchieveDetailActivity_ViewBinding implements Unbinder {
  private AchieveDetailActivity target;

  private View view2131296800;

  private View view2131296716;

  @UiThread
  public AchieveDetailActivity_ViewBinding(AchieveDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AchieveDetailActivity_ViewBinding(final AchieveDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", PublicHeadView.class);
    target.mProductImg = Utils.findRequiredViewAsType(source, R.id.mProductImg, "field 'mProductImg'", ImageView.class);
    target.mPriceLabel = Utils.findRequiredViewAsType(source, R.id.mPriceLabel, "field 'mPriceLabel'", TextView.class);
    target.mContentLabel = Utils.findRequiredViewAsType(source, R.id.mContentLabel, "field 'mContentLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mServiceAction, "field 'mServiceAction' and method 'serviceAction'");
    target.mServiceAction = Utils.castView(view, R.id.mServiceAction, "field 'mServiceAction'", LinearLayout.class);
    // Kept only so that unbind can remove this listener later.
    view2131296800 = view;
    // The debouncing listener drops a click that follows right after another, so a quick double
    // tap does not call serviceAction twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.serviceAction();
      }
    });
    // Same pattern as the service view: required lookup, cast to TextView, then a debounced call
    // into buyAction.
    view = Utils.findRequiredView(source, R.id.mBuyAction, "field 'mBuyAction' and method 'buyAction'");
    target.mBuyAction = Utils.castView(view, R.id.mBuyAction, "field 'mBuyAction'", TextView.class);
    view2131296716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyAction();
      }
    });
    target.mBottomView = Utils.findRequiredViewAsType(source, R.id.mBottomView, "field 'mBottomView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchieveDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of clearing
    // anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All view fields are cleared so that the activity no longer holds views after unbinding.
    target.mTitleView = null;
    target.mProductImg = null;
    target.mPriceLabel = null;
    target.mContentLabel = null;
    target.mServiceAction = null;
    target.mBuyAction = null;
    target.mBottomView = null;

    // Listeners are removed before the references are dropped, because each listener captures the
    // target activity.
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131296716.setOnClickListener(null);
    view2131296716 = null;
  }
}
