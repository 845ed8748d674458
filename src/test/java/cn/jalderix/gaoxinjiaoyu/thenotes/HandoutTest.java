/*
 * Checks the handout list and a handout's detail screen, whose three tabs swap fragments in one
 * container. awaitItems polls an adapter's item count because the lists fill after the screen
 * starts. current reads which fragment fills the container after each tab click. The last test
 * builds and destroys the detail screen while holding the server store's lock, then waits half a
 * second and expects no toast.
 */
package cn.jalderix.gaoxinjiaoyu.thenotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.ServerTest;
import cn.jalderix.gaoxinjiaoyu.activity.thenotes.DetailsActivity;
import cn.jalderix.gaoxinjiaoyu.activity.thenotes.TheNotesActivity;
import cn.jalderix.gaoxinjiaoyu.fragment.CommentsFragment;
import cn.jalderix.gaoxinjiaoyu.fragment.DirectoryFragment;
import cn.jalderix.gaoxinjiaoyu.fragment.NotesFragment;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Handouts (讲义): the list (started directly: nothing in the app opens it) and one handout's tabs. */
public class HandoutTest extends ServerTest {

    private static void awaitItems(final RecyclerView recycler, final int n) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Checking the adapter for null first keeps the poll from throwing before the list
                // has an adapter.
                return recycler.getAdapter() != null && recycler.getAdapter().getItemCount() == n;
            }
        });
    }

    @Test
    public void handoutsListedAndOneOpened() throws Exception {
        TheNotesActivity list = Robolectric.buildActivity(TheNotesActivity.class).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recycler_thenotes);
        awaitItems(recycler, 3);
        RecyclerView.ViewHolder first = recycler.findViewHolderForAdapterPosition(0);
        assertEquals("人力资源规划讲义", ((TextView) first.itemView.findViewById(R.id.tv_title)).getText().toString());

        click(first.itemView);
        Intent intent = next(list);
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The first listed handout has id 1, the same id that the detail test below starts with.
        assertEquals(1, intent.getIntExtra("handout_id", 0));
    }

    @Test
    public void handoutShowsItsDirectoryNotesAndCommentsTabs() throws Exception {
        Intent intent = new Intent().putExtra("handout_id", 1);
        final DetailsActivity detail = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "人力资源规划讲义".equals(((TextView) detail.findViewById(R.id.title)).getText().toString());
            }
        });
        // Directory is the tab shown when the screen opens, before any click.
        assertTrue(current(detail) instanceof DirectoryFragment);

        click(detail.findViewById(R.id.rl_notes));
        assertTrue(current(detail) instanceof NotesFragment);
        awaitItems((RecyclerView) detail.findViewById(R.id.recycler_notes), 2);

        click(detail.findViewById(R.id.rl_comments));
        assertTrue(current(detail) instanceof CommentsFragment);
        awaitItems((RecyclerView) detail.findViewById(R.id.recycler_comments), 2);
        // The count label reflects the two comments just awaited.
        assertEquals("本页(2)", ((TextView) detail.findViewById(R.id.tv_count)).getText().toString());

        click(detail.findViewById(R.id.rl_directory));
        assertTrue(current(detail) instanceof DirectoryFragment);
    }

    @Test
    public void leavingAHandoutBeforeItsDetailArrivesShowsNoError() throws Exception {
        // the stand-in answers nothing while its store is held
        synchronized (server.store()) {
            Robolectric.buildActivity(DetailsActivity.class, new Intent().putExtra("handout_id", 1)).setup().destroy();
        }
        // Half a second of polling lets any late reply or error be handled once the store is
        // released.
        long end = System.currentTimeMillis() + 500;
        await(() -> System.currentTimeMillis() > end);
        // A null latest toast means that no error was shown for the destroyed screen.
        assertNull(latestToast());
    }

    /**
     * Returns whichever fragment currently fills the container, looked up by the container's id.
     */
    private static Fragment current(DetailsActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
