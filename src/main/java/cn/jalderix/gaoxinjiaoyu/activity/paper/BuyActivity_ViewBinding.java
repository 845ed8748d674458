/*
 * Binds BuyActivity's views with ButterKnife. It looks up the two payment check boxes and the
 * price, name and order-number text views, and routes clicks on both check boxes to
 * onCheckedChanged. unbind clears those fields and removes both click listeners, and it may run
 * only once.
 */
package cn.jalderix.gaoxinjiaoyu.activity.paper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;

public class BuyActivity_ViewBinding implements Unbinder {
  private BuyActivity target;

  private View weixinView;

  private View yuEView;

  @UiThread
  public BuyActivity_ViewBinding(BuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyActivity_ViewBinding(final BuyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.wxzf_select, "field 'weixin' and method 'onCheckedChanged'");
    target.weixin = Utils.castView(view, R.id.wxzf_select, "field 'weixin'", CheckBox.class);
    weixinView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another bound click, so a
    // rapid double tap reaches onCheckedChanged only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckedChanged(p0);
      }
    });
    // The same local view variable is reused for the second check box; yuEView keeps a reference
    // so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.yezf_select, "field 'yu_e' and method 'onCheckedChanged'");
    target.yu_e = Utils.castView(view, R.id.yezf_select, "field 'yu_e'", CheckBox.class);
    yuEView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckedChanged(p0);
      }
    });
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // The view with layout id name is bound to the field title.
    target.title = Utils.findRequiredViewAsType(source, R.id.name, "field 'title'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyActivity target = this.target;
    // A repeated unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weixin = null;
    target.yu_e = null;
    target.price = null;
    target.title = null;
    target.num = null;

    weixinView.setOnClickListener(null);
    weixinView = null;
    yuEView.setOnClickListener(null);
    yuEView = null;
  }
}
