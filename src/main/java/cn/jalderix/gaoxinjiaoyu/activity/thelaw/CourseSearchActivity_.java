/*
 * Extends CourseSearchActivity with the view lookup, click wiring and startup sequence that its
 * annotations ask for. onCreate registers this activity with its own OnViewChangedNotifier, runs
 * the parent's onCreate, restores the previous notifier and then sets the layout. Every
 * setContentView overload notifies listeners, which calls onViewChanged: it assigns the three view
 * fields, attaches the search and back handlers and finally calls init. IntentBuilder_ builds
 * intents for this class from a context or either kind of fragment.
 */
package cn.jalderix.gaoxinjiaoyu.activity.thelaw;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.jalderix.gaoxinjiaoyu.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CourseSearchActivity_ extends CourseSearchActivity
    implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier is swapped in only around init_ and the parent's onCreate, so the registration
    // in init_ lands in this activity's notifier and the shared current notifier is put back
    // afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Content is set after the parent's onCreate, so the window feature requested there comes
    // first; this call also triggers onViewChanged.
    setContentView(R.layout.acitivity_course_search);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // onViewChanged does all its lookups through this method on the activity's own views.
    return findViewById(id);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  /**
   * Calling any setContentView again repeats the binding and runs init a second time.
   */
  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static CourseSearchActivity_.IntentBuilder_ intent(Context context) {
    return new CourseSearchActivity_.IntentBuilder_(context);
  }

  public static CourseSearchActivity_.IntentBuilder_ intent(Fragment fragment) {
    return new CourseSearchActivity_.IntentBuilder_(fragment);
  }

  public static CourseSearchActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
    return new CourseSearchActivity_.IntentBuilder_(supportFragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    mKeyValue = hasViews.internalFindViewById(R.id.mKeyValue);
    mSmartRefreshView = hasViews.internalFindViewById(R.id.mSmartRefreshView);
    mRecyclerView = hasViews.internalFindViewById(R.id.mRecyclerView);
    View view_mSearch = hasViews.internalFindViewById(R.id.mSearchAction);
    View view_mBack = hasViews.internalFindViewById(R.id.mLeftAction);
    // The clickable views are null-checked, so a layout without them simply gets no handler, while
    // the three fields are assigned as found, even if null.
    if (view_mSearch != null) {
      view_mSearch.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          CourseSearchActivity_.this.OnSearchClick(view);
        }
      });
    }
    if (view_mBack!= null) {
      view_mBack.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          CourseSearchActivity_.this.OnBackClick(view);
        }
      });
    }
    // init runs last so it sees all fields assigned.
    init();
  }

  public static class IntentBuilder_ extends ActivityIntentBuilder<CourseSearchActivity_.IntentBuilder_> {

    private android.support.v4.app.Fragment fragmentSupport_;

    private Fragment fragment_;

    public IntentBuilder_(Context context) {
      super(context, CourseSearchActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), CourseSearchActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), CourseSearchActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Start order: a support fragment first, then a platform fragment, then an Activity context;
      // any other context can only start the activity without a request code, so no result comes
      // back.
      if (fragmentSupport_!= null) {
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else {
        if (fragment_!= null) {
          fragment_.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
          } else {
            context.startActivity(intent, lastOptions);
          }
        }
      }
      return new PostActivityStarter(context);
    }
  }
}
