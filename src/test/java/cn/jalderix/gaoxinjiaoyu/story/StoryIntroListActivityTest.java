/*
 * Starts the story intro screen and the story list screen, each with no extras, and checks what
 * each shows and which screen its taps open. Both tests wait for loaded content before asserting.
 * They then click and read the intent the screen started. The list test also looks up the clicked
 * course's id in the server store, so the row must carry an id that the store holds.
 */
package cn.jalderix.gaoxinjiaoyu.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.legalservices.OnlineMessageActivity;
import cn.jalderix.gaoxinjiaoyu.activity.thelaw.CourseDetailActivity;
import cn.jalderix.gaoxinjiaoyu.activity.story.StoryIntroActivity;
import cn.jalderix.gaoxinjiaoyu.activity.story.StoryListActivity;

import org.junit.Test;

/** The two screens nothing starts yet, started with no extras as their code reads none. */
public class StoryIntroListActivityTest extends StoryTestBase {

    @Test
    public void introShowsTheDirectorAndSignUpOpensTheMessageForm() throws Exception {
        StoryIntroActivity activity = start(StoryIntroActivity.class);
        TextView content = activity.findViewById(R.id.mContent);
        // The text may not be set yet when start returns, so the test polls for it. Matching only
        // a prefix keeps the check independent of the rest of the text.
        await(() -> content.getText().toString().startsWith("王院长，高新教育院长"));
        click(activity.findViewById(R.id.tv_bm));
        assertEquals(OnlineMessageActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void listOpensACourseAndBackCloses() throws Exception {
        StoryListActivity activity = start(StoryListActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycler_therecent);
        // Both conditions are needed: the adapter may still be null when the screen is started,
        // and the click below needs child 0 to exist.
        await(() -> list.getAdapter() != null && list.getChildCount() > 0);
        assertEquals(10, list.getAdapter().getItemCount());
        click(list.getChildAt(0).findViewById(R.id.rl_click));
        Intent open = next(activity);
        assertEquals(CourseDetailActivity.class.getName(), open.getComponent().getClassName());
        assertNotNull(server.store().find("legal_courses", open.getStringExtra("course_id")));

        click(activity.findViewById(R.id.rl_back));
        assertTrue(activity.isFinishing());
    }
}
