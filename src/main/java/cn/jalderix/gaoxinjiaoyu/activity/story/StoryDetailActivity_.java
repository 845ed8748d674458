/*
 * AndroidAnnotations subclass of StoryDetailActivity. onCreate installs this instance's notifier,
 * registers the activity as its listener, runs the parent onCreate, restores the previous notifier
 * and then sets the layout. Each setContentView overload fires the notifier, which calls
 * onViewChanged to look up majorListView and then run init. IntentBuilder_ starts the activity
 * from a Context, a framework Fragment or a support Fragment.
 */
package cn.jalderix.gaoxinjiaoyu.activity.story;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.global.views.NoScrollListView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StoryDetailActivity_ extends StoryDetailActivity
    implements HasViews, OnViewChangedListener {

  /**
   * Notifier owned by this activity; every setContentView overload reports to it so view injection
   * happens once the layout exists.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swapping the static notifier makes the registration in init_ land on this instance. It is
    // restored after super.onCreate so other components keep their own.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Runs after super.onCreate; this call triggers onViewChanged and therefore init.
    setContentView(R.layout.activity_story_detail);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Unchecked cast to the caller's expected view type; a wrong type fails where the result is
    // used.
    return (T) findViewById(id);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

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

  public static StoryDetailActivity_.IntentBuilder_ intent(Context context) {
    return new StoryDetailActivity_.IntentBuilder_(context);
  }

  public static StoryDetailActivity_.IntentBuilder_ intent(Fragment fragment) {
    return new StoryDetailActivity_.IntentBuilder_(fragment);
  }

  public static StoryDetailActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
    return new StoryDetailActivity_.IntentBuilder_(supportFragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // The field must be set before init runs, because init is where views are expected to be
    // ready.
    mMajorListView = (NoScrollListView) hasViews.internalFindViewById(R.id.majorListView);
    init();
  }

  public static class IntentBuilder_ extends ActivityIntentBuilder<StoryDetailActivity_.IntentBuilder_> {

    private Fragment fragment_;

    private android.support.v4.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, StoryDetailActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), StoryDetailActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), StoryDetailActivity_.class);
      fragmentSupport_ = fragment;
    }

    /**
     * Picks the launcher in order: support fragment, then framework fragment, then an Activity
     * context. Any other context gets a plain startActivity, so requestCode is ignored and no
     * result comes back.
     */
    @Override
    public PostActivityStarter startForResult(int requestCode) {
      if (fragmentSupport_ != null) {
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else {
        if (fragment_ != null) {
          fragment_.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          if (context instanceof Activity) {
            ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
          } else {
            context.startActivity(intent, lastOptions);
          }
        }
      }
      return new PostActivityStarter(context);
    }
  }
}
