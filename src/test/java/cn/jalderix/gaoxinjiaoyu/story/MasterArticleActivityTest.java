/*
 * Covers the master article list, its category filter, the article search and the article detail.
 * The detail check reads the server store before and after opening an article, to show that the
 * content is served unchanged and the view count goes up by one.
 */
package cn.jalderix.gaoxinjiaoyu.story;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.ArticleSearchActivity;
import cn.jalderix.gaoxinjiaoyu.activity.story.MasterArticleActivity;
import cn.jalderix.gaoxinjiaoyu.activity.story.MasterArticleDetailActivity;

import org.junit.Test;

import stubserver.Store;

public class MasterArticleActivityTest extends StoryTestBase {

    @Test
    public void articlesFilterByCategoryEvenWhenTappedBeforeCategoriesArrive() throws Exception {
        MasterArticleActivity activity;
        // The server waits while the test holds its store: the first tap comes before any reply.
        synchronized (server.store()) {
            activity = start(MasterArticleActivity.class);
            // This tap lands before any category has arrived. The test then expects the list to
            // load its ten articles and the popup to filter as usual.
            click(activity.findViewById(R.id.mCategoryAction));
        }
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        await(() -> list.getAdapter().getItemCount() == 10);

        // 院长随笔 narrows the ten articles to four and becomes the header label.
        click(text(popup(activity.findViewById(R.id.mCategoryAction)), "院长随笔"));
        await(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("院长随笔", ((TextView) activity.findViewById(R.id.mCategoryLabel)).getText().toString());

        // The right-hand action opens the article search.
        click(activity.findViewById(R.id.mRightAction));
        assertEquals(ArticleSearchActivity.class.getName(),
                next(activity).getComponent().getClassName());
    }

    @Test
    public void searchChecksTheKeywordAndFindsArticles() throws Exception {
        ArticleSearchActivity activity = start(ArticleSearchActivity.class);
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        EditText key = activity.findViewById(R.id.mKeyValue);

        // The empty-keyword toast is read at once. The no-result toast depends on a server reply,
        // so it is awaited.
        click(activity.findViewById(R.id.mSearchAction));
        assertEquals("请输入搜索关键字", latestToast());

        key.setText("没有这篇");
        click(activity.findViewById(R.id.mSearchAction));
        awaitToast("暂无搜索结果");

        // Searching with the category name finds two articles, with 院长随笔：读书与成长 first.
        key.setText("院长随笔");
        click(activity.findViewById(R.id.mSearchAction));
        await(() -> list.getChildCount() == 2);
        assertEquals("院长随笔：读书与成长", ((TextView) list.getChildAt(0).findViewById(R.id.mATLabel)).getText().toString());
    }

    @Test
    public void anArticleOpensAndReads() throws Exception {
        MasterArticleActivity activity = start(MasterArticleActivity.class);
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        await(() -> list.getChildCount() > 0);
        // The first row's article id, 12, is passed to the detail as a string extra.
        click(list.getChildAt(0).findViewById(R.id.mBaseAction));
        Intent intent = next(activity);
        assertEquals(MasterArticleDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("12", intent.getStringExtra("article_id"));

        // The view count is read before the detail opens, because opening it makes the server add
        // one.
        int views = Store.toInt(server.store().find("story_articles", 12).get("views"));
        MasterArticleDetailActivity detail = start(MasterArticleDetailActivity.class, intent);
        TextView title = detail.findViewById(R.id.mMasterTVLabel);
        await(() -> "院长随笔：读书与成长".equals(title.getText().toString()));
        // The detail shows the stored content exactly.
        assertEquals(server.store().find("story_articles", 12).get("content"),
                ((TextView) detail.findViewById(R.id.mContentLabel)).getText().toString());
        assertEquals(views + 1, Store.toInt(server.store().find("story_articles", 12).get("views")));
    }
}
