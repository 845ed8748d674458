// Part of the stand-in for the app's backend (see StubServer): Message/* (news articles).
package stubserver;

import java.util.Map;

/** Message/articleList (newest first), Message/articleDetail (counts a view), Message/messageTypeList. */
public class MessageController extends Controller {
    public MessageController() {
        super("Message");
    }

    /** GxMessage reads createtime as a numeric string of seconds. */
    private static Map<String, Object> view(Map<String, Object> row) {
        row.put("createtime", String.valueOf(row.get("createtime")));
        return row;
    }

    @Override
    protected void routes() {
        on("articleList", r -> Reply.ok(map(pageNewest(store.filter("articles"), r), row -> {
            row.remove("content");
            return view(row);
        })));
        on("articleDetail", r -> {
            Map<String, Object> row = store.find("articles", r.str("id"));
            if (row == null) return Reply.fail("文章不存在");
            row.put("views", Store.toInt(row.get("views")) + 1);
            return Reply.ok(view(copy(row)));
        });
        on("messageTypeList", r -> Reply.ok(store.rows("message_types")));
    }
}
