package cn.jalderix.gaoxinjiaoyu.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.legalservices.OnlineMessageActivity;
import cn.jalderix.gaoxinjiaoyu.activity.story.StoryIntroActivity;
import cn.jalderix.gaoxinjiaoyu.activity.story.StoryListActivity;

import org.junit.Test;

/** The two screens nothing starts yet, started with no extras as their code reads none. */
public class StoryIntroListActivityTest extends StoryTestBase {

    @Test
    public void introShowsTheDirectorAndSignUpOpensTheMessageForm() throws Exception {
        StoryIntroActivity activity = start(StoryIntroActivity.class);
        TextView content = activity.findViewById(R.id.mContent);
        await(() -> content.getText().toString().startsWith("王院长，高新教育院长"));
        click(activity.findViewById(R.id.tv_bm));
        assertEquals(OnlineMessageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listBackButtonCloses() throws Exception {
        StoryListActivity activity = start(StoryListActivity.class);
        click(activity.findViewById(R.id.rl_back));
        assertTrue(activity.isFinishing());
    }
}
