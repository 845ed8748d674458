package cn.jalderix.gaoxinjiaoyu.story;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.VideoSearchActivity;
import cn.jalderix.gaoxinjiaoyu.activity.story.MasterStoryActivity;
import cn.jalderix.gaoxinjiaoyu.event.ElectricEvent;
import cn.jalderix.gaoxinjiaoyu.model.ClassCategoryEntity;
import cn.jalderix.gaoxinjiaoyu.video.activity.PolyvPlayerActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

public class MasterStoryActivityTest extends StoryTestBase {

    @Test
    public void videosFilterByCategoryAndPlayAsMaster() throws Exception {
        MasterStoryActivity activity = start(MasterStoryActivity.class);
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        await(() -> list.getAdapter().getItemCount() == 6);

        click(text(popup(activity.findViewById(R.id.mCategoryAction)), "领导力"));
        await(() -> list.getAdapter().getItemCount() == 2);
        await(() -> list.getChildCount() == 2);
        assertEquals("团队领导力十讲", ((TextView) list.getChildAt(0).findViewById(R.id.mTitleLabel)).getText().toString());

        click(list.getChildAt(0).findViewById(R.id.mBaseAction));
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PolyvPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("5", play.getStringExtra("course_id"));
        assertEquals("master", play.getStringExtra("type"));

        click(activity.findViewById(R.id.mRightAction));
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("master", search.getStringExtra("type"));
    }

    @Test
    public void aClosedScreenNoLongerTakesCategoryPicks() throws Exception {
        MasterStoryActivity activity = start(MasterStoryActivity.class);
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        await(() -> list.getAdapter().getItemCount() == 6);
        TextView label = activity.findViewById(R.id.mCategoryLabel);
        String shown = label.getText().toString();
        activity.finish();
        destroy(activity);

        EventBus.getDefault().post(new ElectricEvent(new ClassCategoryEntity("2", "管理经典")));
        assertEquals(shown, label.getText().toString());
    }
}
