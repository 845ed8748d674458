/*
 * Binds ArticleView's three labels by id with required lookups and hooks the base area's clicks to
 * baseAction. Only the click source is kept, in view2131296714, so unbind can remove its listener.
 * unbind clears the target and fields and throws if called again.
 */
package cn.jalderix.gaoxinjiaoyu.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;

public class ArticleView_ViewBinding implements Unbinder {
  private ArticleView target;

  private View view2131296714;

  @UiThread
  public ArticleView_ViewBinding(ArticleView target) {
    this(target, target);
  }

  @UiThread
  public ArticleView_ViewBinding(final ArticleView target, View source) {
    this.target = target;

    target.mATLabel = Utils.findRequiredViewAsType(source, R.id.mATLabel, "field 'mATLabel'", TextView.class);
    target.mNameLabel = Utils.findRequiredViewAsType(source, R.id.mNameLabel, "field 'mNameLabel'", TextView.class);
    target.mTimeLabel = Utils.findRequiredViewAsType(source, R.id.mTimeLabel, "field 'mTimeLabel'", TextView.class);
    // The base area has no field on ArticleView, so it is found only to attach the click handler.
    view2131296714 = Utils.findRequiredView(source, R.id.mBaseAction, "method 'baseAction'");
    view2131296714.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.baseAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleView target = this.target;
    // A null target means unbind already ran on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mATLabel = null;
    target.mNameLabel = null;
    target.mTimeLabel = null;

    view2131296714.setOnClickListener(null);
    view2131296714 = null;
  }
}
