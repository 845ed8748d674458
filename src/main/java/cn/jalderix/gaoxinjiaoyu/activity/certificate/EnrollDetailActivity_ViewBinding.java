/*
 * Binds EnrollDetailActivity's views to its fields and routes clicks on the service and apply
 * buttons to serviceAction and applyAction. The two button views are kept in fields so that unbind
 * can detach their listeners. unbind clears the activity's fields, drops the listeners and may run
 * only once.
 */
package cn.jalderix.gaoxinjiaoyu.activity.certificate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;

public class EnrollDetailActivity_ViewBinding implements Unbinder {
  private EnrollDetailActivity target;

  private View serviceActionView;

  private View applyActionView;

  @UiThread
  public EnrollDetailActivity_ViewBinding(EnrollDetailActivity target) {
    // Without an explicit root, every lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnrollDetailActivity_ViewBinding(final EnrollDetailActivity target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is absent or the view has another class, and the message
    // names the field.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", PublicHeadView.class);
    target.mTitleTxt = Utils.findRequiredViewAsType(source, R.id.mTitleTxt, "field 'mTitleTxt'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", ImageView.class);
    // mDataView and mProgressView are plain View fields, so they are looked up without a type
    // check.
    target.mDataView = Utils.findRequiredView(source, R.id.mDataView, "field 'mDataView'");
    target.mProgressView = Utils.findRequiredView(source, R.id.mProgressView, "field 'mProgressView'");
    View view;
    // The button views are not stored on the activity; the description names the handler method
    // for the error thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.mServiceAction, "method 'serviceAction'");
    serviceActionView = view;
    // The debouncing listener drops a further click that arrives before the previous one is
    // handled, so a quick double tap does not start two phone requests or two apply screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.serviceAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.mApplyAction, "method 'applyAction'");
    applyActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnrollDetailActivity target = this.target;
    // A second unbind throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mTitleTxt = null;
    target.mWebView = null;
    target.mImageView = null;
    target.mDataView = null;
    target.mProgressView = null;

    // Detaching the listeners releases the reference to target that the anonymous listeners
    // capture.
    serviceActionView.setOnClickListener(null);
    serviceActionView = null;
    applyActionView.setOnClickListener(null);
    applyActionView = null;
  }
}
