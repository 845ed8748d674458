// Part of the stand-in for the app's backend (see StubServer): the Course/* actions the store uses.
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Course/shopCategoryList (store categories by type2: 1 online, 2 offline), Course/courseList
 * (courses: is_online "1" online only, "0" offline only, absent all; keyword, level_id,
 * category_id; sort_time "1" newest/"2" oldest, sort_sales "1" most/"2" fewest buyers;
 * is_pay from the user's paid orders) and Course/levelList (the levels, by type).
 */
public class StoreCourseController extends Controller {
    public StoreCourseController() {
        super("Course");
    }

    @Override
    protected void routes() {
        on("shopCategoryList", r -> Reply.ok(map(store.filter("shop_categories", "type2", r.str("type2")), row -> copy(row, "id", "name"))));
        on("levelList", r -> Reply.ok(Store.page(store.filter("levels", "type", r.str("type")), r.page(), r.pageSize())));
        on("courseList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : Store.newestFirst(store.filter("courses", "level_id", r.str("level_id"), "category_id", r.str("category_id")))) {
                boolean online = Store.toInt(c.get("is_online")) == 1;
                if (r.params.containsKey("is_online") && !r.str("is_online").isEmpty() && online != r.str("is_online").equals("1")) continue;
                if (!String.valueOf(c.get("title")).contains(r.str("keyword"))) continue;
                rows.add(c);
            }
            if (r.str("sort_time").equals("2")) Collections.reverse(rows);
            if (r.str("sort_sales").equals("1") || r.str("sort_sales").equals("2")) {
                int sign = r.str("sort_sales").equals("1") ? -1 : 1;
                Collections.sort(rows, (a, b) -> sign * Long.compare(Store.toLong(a.get("sales")), Store.toLong(b.get("sales"))));
            }
            int userId = r.userId();
            return Reply.ok(map(Store.page(rows, r.page(), r.pageSize()), c -> {
                // offline classes show their start date (seconds) and days
                if (c.get("starttime") == null) c.put("starttime", c.get("createtime"));
                if (c.get("duration") == null) c.put("duration", "");
                c.put("is_pay", store.filter("orders", "user_id", userId, "kind", "course", "item_id", c.get("id"), "status", 1).isEmpty() || userId == 0 ? 0 : 1);
                return c;
            }));
        });
    }
}
