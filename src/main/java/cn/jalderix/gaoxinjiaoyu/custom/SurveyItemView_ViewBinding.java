/*
 * Fills a SurveyItemView's four view fields by looking each child up by id and checking its type,
 * and clears them again on unbind. No click handling is wired.
 */
package cn.jalderix.gaoxinjiaoyu.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;

public class SurveyItemView_ViewBinding implements Unbinder {
    private SurveyItemView target;

    @UiThread
    public SurveyItemView_ViewBinding(SurveyItemView target) {
        // Searches the item view itself for the child ids.
        this(target, target);
    }

    @UiThread
    public SurveyItemView_ViewBinding(SurveyItemView target, View source) {
        this.target = target;

        // Throws if the id is absent or the view has a different type, instead of leaving the
        // field null.
        target.mTitleLabel = Utils.findRequiredViewAsType(source, R.id.mTitleLabel, "field 'mTitleLabel'", TextView.class);
        target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.mTitleLayout, "field 'mTitleLayout'", LinearLayout.class);
        target.mSurveyLabel = Utils.findRequiredViewAsType(source, R.id.mSurveyLabel, "field 'mSurveyLabel'", TextView.class);
        target.mScoreValue = Utils.findRequiredViewAsType(source, R.id.mScoreValue, "field 'mScoreValue'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SurveyItemView target = this.target;
        // A second unbind fails here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleLabel = null;
        target.mTitleLayout = null;
        target.mSurveyLabel = null;
        target.mScoreValue = null;
    }
}
