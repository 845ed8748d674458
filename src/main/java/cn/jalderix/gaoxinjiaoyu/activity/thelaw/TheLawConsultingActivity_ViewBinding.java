/*
 * Connects TheLawConsultingActivity to its inflated layout. The constructor looks up the three
 * input fields by id and stores them in the activity's fields. It also sends taps on tv_commit and
 * tv_back to onViewClicked and keeps both views. unbind clears the fields and listeners, and it
 * may run only once.
 */
package cn.jalderix.gaoxinjiaoyu.activity.thelaw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;

public class TheLawConsultingActivity_ViewBinding implements Unbinder {
  private TheLawConsultingActivity target;

  private View view_bd0;

  private View view_b8f;

  @UiThread
  public TheLawConsultingActivity_ViewBinding(TheLawConsultingActivity target) {
    // With no source view given, the lookups search the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TheLawConsultingActivity_ViewBinding(final TheLawConsultingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required. The description string names the field in the error raised when an
    // id is missing or has another view type.
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editNr = Utils.findRequiredViewAsType(source, R.id.edit_nr, "field 'editNr'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    view_bd0 = view;
    // The commit and back controls share one handler, which picks its branch from the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view_b8f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TheLawConsultingActivity target = this.target;
    // target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.editName = null;
    target.editNr = null;

    // Removing the listeners drops the anonymous listener objects, which hold a reference to the
    // activity.
    view_bd0.setOnClickListener(null);
    view_bd0 = null;
    view_b8f.setOnClickListener(null);
    view_b8f = null;
  }
}
