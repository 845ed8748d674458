// Part of the stand-in for the app's backend (see StubServer): Handout/* (讲义).
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Handout/handoutList (category, sort by time or views, pages), handoutDetail (counts a view),
 * handoutNoteList and handoutCommentList of one handout. The handout screens read createtime in
 * milliseconds and views as text.
 */
public class HandoutController extends Controller {
    public HandoutController() {
        super("Handout");
    }

    private static Map<String, Object> millis(Map<String, Object> row) {
        row.put("createtime", Store.toLong(row.get("createtime")) * 1000L);
        return row;
    }

    private static Map<String, Object> view(Map<String, Object> row) {
        row.put("views", String.valueOf(row.get("views")));
        return millis(row);
    }

    /** The rows of one handout, newest first (none when no handout is named). */
    private List<Map<String, Object>> ofHandout(String table, Req r) {
        if (Store.isBlank(r.str("handout_id"))) return new ArrayList<>();
        return map(Store.newestFirst(store.filter(table, "handout_id", r.str("handout_id"))), HandoutController::millis);
    }

    @Override
    protected void routes() {
        on("handoutList", r -> {
            List<Map<String, Object>> rows = Store.newestFirst(store.filter("handouts", "category_id", r.str("category_id")));
            if (r.num("sort_views", 0) == 1) {
                rows.sort((a, b) -> Long.compare(Store.toLong(b.get("views")), Store.toLong(a.get("views"))));
            }
            return Reply.ok(map(Store.page(rows, r.page(), r.pageSize()), HandoutController::view));
        });
        on("handoutDetail", r -> {
            Map<String, Object> row = store.find("handouts", r.str("handout_id"));
            if (row == null) return Reply.fail("讲义不存在");
            row.put("views", Store.toInt(row.get("views")) + 1);
            return Reply.ok(view(copy(row)));
        });
        on("handoutNoteList", r -> Reply.ok(ofHandout("handout_notes", r)));
        on("handoutCommentList", r -> Reply.ok(ofHandout("handout_comments", r)));
    }
}
