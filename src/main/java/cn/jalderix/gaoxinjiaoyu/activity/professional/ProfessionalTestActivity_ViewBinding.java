/*
 * Connects ProfessionalTestActivity to its layout. The constructor looks up fourteen views under a
 * root view and stores eleven of them in the activity's fields. It also attaches a debouncing
 * click listener to eleven of them, and every listener forwards to the activity's single onClick.
 * The eight text views that are both fields and click targets are each found once, cast, and also
 * kept in a private field. mLeftAction, tv_config and tv_cancel are only click targets, while
 * etAge, etPhone and mTitleView are only fields. unbind undoes all of this once and rejects any
 * later call.
 */
package cn.jalderix.gaoxinjiaoyu.activity.professional;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;

/**
 * Holds the activity only between construction and unbind; the eleven View fields below exist so
 * that unbind can detach the click listeners this constructor installed.
 */
public class ProfessionalTestActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that null to detect a repeated call.
   */
  private ProfessionalTestActivity target;

  private View view2131297197;

  private View view2131297347;

  private View view2131297248;

  private View view2131297247;

  private View view2131297345;

  private View view2131297241;

  private View view2131297240;

  private View view2131297318;

  private View view2131296761;

  private View view2131297157;

  private View view2131297145;

  @UiThread
  public ProfessionalTestActivity_ViewBinding(ProfessionalTestActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfessionalTestActivity_ViewBinding(final ProfessionalTestActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is absent or the view has the wrong type; the quoted
    // string names the field in that error.
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    // Each clickable field is looked up once as a plain View and then cast, so the same instance
    // serves as the field value and as the listener host kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_education, "field 'tvEducation' and method 'onClick'");
    target.tvEducation = Utils.castView(view, R.id.tv_education, "field 'tvEducation'", TextView.class);
    view2131297197 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been posted
    // through, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All click targets call the same onClick with the clicked view, so the activity must tell
        // them apart by that view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xz, "field 'tvXz' and method 'onClick'");
    target.tvXz = Utils.castView(view, R.id.tv_xz, "field 'tvXz'", TextView.class);
    view2131297347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mqzw, "field 'tvMqzw' and method 'onClick'");
    target.tvMqzw = Utils.castView(view, R.id.tv_mqzw, "field 'tvMqzw'", TextView.class);
    view2131297248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mqxc, "field 'tvMqxc' and method 'onClick'");
    target.tvMqxc = Utils.castView(view, R.id.tv_mqxc, "field 'tvMqxc'", TextView.class);
    view2131297247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_worknx, "field 'tvWorknx' and method 'onClick'");
    target.tvWorknx = Utils.castView(view, R.id.tv_worknx, "field 'tvWorknx'", TextView.class);
    view2131297345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etPhone is bound as a TextView, unlike etAge, so the activity field must accept a TextView.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mbzw, "field 'tvMbzw' and method 'onClick'");
    target.tvMbzw = Utils.castView(view, R.id.tv_mbzw, "field 'tvMbzw'", TextView.class);
    view2131297241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mbxc, "field 'tvMbxc' and method 'onClick'");
    target.tvMbxc = Utils.castView(view, R.id.tv_mbxc, "field 'tvMbxc'", TextView.class);
    view2131297240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tfzb, "field 'tvTfzb' and method 'onClick'");
    target.tvTfzb = Utils.castView(view, R.id.tv_tfzb, "field 'tvTfzb'", TextView.class);
    view2131297318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mTitleView is only stored; no click listener is attached to it here.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", PublicHeadView.class);
    // From here on the views are only click targets: the description names just the method, and no
    // activity field is assigned.
    view = Utils.findRequiredView(source, R.id.mLeftAction, "method 'onClick'");
    view2131296761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_config, "method 'onClick'");
    view2131297157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view2131297145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfessionalTestActivity target = this.target;
    // A second unbind throws IllegalStateException rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity no longer points at its views once unbound.
    target.etAge = null;
    target.tvEducation = null;
    target.tvXz = null;
    target.tvMqzw = null;
    target.tvMqxc = null;
    target.tvWorknx = null;
    target.etPhone = null;
    target.tvMbzw = null;
    target.tvMbxc = null;
    target.tvTfzb = null;
    target.mTitleView = null;

    // Each listener captured target, so removing them stops the views from keeping the activity
    // reachable; each view field is nulled right after.
    view2131297197.setOnClickListener(null);
    view2131297197 = null;
    view2131297347.setOnClickListener(null);
    view2131297347 = null;
    view2131297248.setOnClickListener(null);
    view2131297248 = null;
    view2131297247.setOnClickListener(null);
    view2131297247 = null;
    view2131297345.setOnClickListener(null);
    view2131297345 = null;
    view2131297241.setOnClickListener(null);
    view2131297241 = null;
    view2131297240.setOnClickListener(null);
    view2131297240 = null;
    view2131297318.setOnClickListener(null);
    view2131297318 = null;
    view2131296761.setOnClickListener(null);
    view2131296761 = null;
    view2131297157.setOnClickListener(null);
    view2131297157 = null;
    view2131297145.setOnClickListener(null);
    view2131297145 = null;
  }
}
