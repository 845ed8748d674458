// Part of the stand-in for the app's backend (see StubServer): Story/* (the director's area: 院长专题).
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Story/*: the director's home, story videos and their comments, class plans (arranges) with
 * sign-ups, scan sign-ins and remarks, articles, books and e-books with their orders and balance
 * payment, the appointment and the introduction. Tables: stories, story_categories,
 * story_comments, story_arranges, dean_categories, story_gains, story_signins, story_articles,
 * story_article_categories, books, ebooks, ebook_categories, story_banners, dean_intro; shared:
 * orders (kind story/book/ebook), signups (kind story_arrange), appoints, users.
 * Sort values: "1" = newest / most first, "2" = oldest / fewest first, "0" or "" = none.
 */
public class StoryController extends Controller {
    public StoryController() {
        super("Story");
    }

    @Override
    protected void routes() {
        on("index", r -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("banners", store.rows("story_banners"));
            out.put("storyList", stories(r, Store.page(Store.newestFirst(store.filter("stories")), 1, 5)));
            return Reply.ok(out);
        });

        // ---- story videos ----
        on("categoryList", r -> Reply.ok(categoryTree("story_categories")));
        on("storyList", r -> {
            List<Map<String, Object>> rows = inCategory("stories", "story_categories", r);
            sort(rows, "views", r.str("sort_views"), "createtime", r.str("sort_time"));
            return Reply.ok(stories(r, Store.page(rows, r.page(), r.pageSize())));
        });
        on("storyDetail", r -> {
            Map<String, Object> row = store.find("stories", r.str("id"));
            if (row == null) return Reply.fail("视频不存在");
            row.put("views", Store.toInt(row.get("views")) + 1);
            Map<String, Object> v = stories(r, Collections.singletonList(row)).get(0);
            boolean canWatch = Store.toInt(v.get("is_canwatch")) == 1;
            List<Map<String, Object>> catalog = new ArrayList<>();
            Object items = row.get("catalog");
            for (Object c : items instanceof List ? (List<?>) items : new ArrayList<>()) {
                @SuppressWarnings("unchecked")
                Map<String, Object> item = copy((Map<String, Object>) c);
                if (!canWatch) {
                    item.put("vid", "");
                    item.put("video", "");
                }
                catalog.add(item);
            }
            v.put("catalog", catalog);
            if (!canWatch) {
                v.put("vid", "");
                v.put("video", "");
            }
            return Reply.ok(v);
        });
        on("storyCommentList", r -> Reply.ok(pageNewest(store.filter("story_comments", "story_id", r.str("story_id")), r)));
        onUser("commentAdd", r -> {
            if (store.find("stories", r.str("story_id")) == null) return Reply.fail("视频不存在");
            if (r.str("content").isEmpty()) return Reply.fail("请输入评论内容");
            store.insert("story_comments", "story_id", r.num("story_id", 0), "user_id", r.userId(),
                    "nickname", r.user().get("nickname"), "content", r.str("content"), "createtime", String.valueOf(now()));
            return Reply.ok("评论成功", null);
        });

        // ---- class plans (arranges) ----
        on("deanCategoryList", r -> Reply.ok(categoryTree("dean_categories")));
        on("arrangeList", r -> {
            List<Map<String, Object>> rows = inCategory("story_arranges", "dean_categories", r);
            sort(rows, "duration", r.str("sort_duration"), "createtime", r.str("sort_time"));
            return Reply.ok(map(Store.page(rows, r.page(), r.pageSize()), row -> copy(row,
                    "id", "title", "image", "teacher_name", "starttime", "duration", "category_name")));
        });
        on("arrangeDetail", r -> {
            Map<String, Object> row = store.find("story_arranges", r.str("id"));
            if (row == null) return Reply.fail("课程不存在");
            Map<String, Object> v = copy(row);
            v.put("is_auth", signedUp(r.userId(), row.get("id")) ? 1 : 0);
            v.put("gainList", Store.newestFirst(store.filter("story_gains", "arrange_id", row.get("id"))));
            return Reply.ok(v);
        });
        onUser("arrangeApply", r -> {
            Map<String, Object> row = store.find("story_arranges", r.str("id"));
            if (row == null) return Reply.fail("课程不存在");
            if (r.str("username").isEmpty()) return Reply.fail("请输入姓名");
            if (!isPhone(r.str("phone"))) return Reply.fail("请输入11位手机号");
            if (signedUp(r.userId(), row.get("id"))) return Reply.fail("您已报名该课程");
            store.insert("signups", "user_id", r.userId(), "kind", "story_arrange", "item_id", row.get("id"),
                    "title", row.get("title"), "username", r.str("username"), "phone", r.str("phone"),
                    "remark", r.str("remark"), "teacher", r.str("teacher"), "createtime", now());
            row.put("signup_num", String.valueOf(Store.toInt(row.get("signup_num")) + 1));
            return Reply.ok("报名成功", null);
        });
        // The scanned code is the class plan's id; only a signed-up user signs in, once a day.
        onUser("arrangeSignup", r -> {
            Map<String, Object> row = store.find("story_arranges", r.str("id"));
            if (row == null) return Reply.fail("无效的签到码");
            if (!signedUp(r.userId(), row.get("id"))) return Reply.fail("您未报名该课程");
            if (!since(store.filter("story_signins", "user_id", r.userId(), "arrange_id", row.get("id")), periodStarts()[0]).isEmpty()) {
                return Reply.ok("今日已签到", null);
            }
            store.insert("story_signins", "user_id", r.userId(), "arrange_id", row.get("id"), "createtime", now());
            row.put("study_num", String.valueOf(Store.toInt(row.get("study_num")) + 1));
            return Reply.ok("签到成功", null);
        });
        onUser("gainAdd", r -> {
            if (store.find("story_arranges", r.str("arrange_id")) == null) return Reply.fail("课程不存在");
            if (r.str("content").isEmpty()) return Reply.fail("请输入评价内容");
            if (!signedUp(r.userId(), r.str("arrange_id"))) return Reply.fail("抱歉您无权限");
            store.insert("story_gains", "arrange_id", r.str("arrange_id"), "user_id", r.userId(),
                    "nickname", r.user().get("nickname"), "content", r.str("content"), "createtime", String.valueOf(now()));
            return Reply.ok("评价成功", null);
        });

        // ---- articles ----
        on("articleCategoryList", r -> Reply.ok(map(store.rows("story_article_categories"), row -> copy(row, "id", "name"))));
        on("articleList", r -> {
            List<Map<String, Object>> rows = keyword(store.filter("story_articles", "category_id", r.str("category_id")), "title", r.str("keyword"));
            sort(rows, "views", r.str("sort_views"), "createtime", r.str("sort_time"));
            return Reply.ok(map(Store.page(rows, r.page(), r.pageSize()), row -> {
                row.remove("content");
                return row;
            }));
        });
        on("articleDetail", r -> {
            Map<String, Object> row = store.find("story_articles", r.str("id"));
            if (row == null) return Reply.fail("文章不存在");
            row.put("views", Store.toInt(row.get("views")) + 1);
            return Reply.ok(copy(row));
        });

        // ---- books ----
        on("bookList", r -> {
            List<Map<String, Object>> rows = Store.newestFirst(keyword(store.filter("books"), "title", r.str("keyword")));
            return Reply.ok(withPaid(r, "book", Store.page(rows, r.page(), r.pageSize())));
        });
        on("bookDetail", r -> {
            Map<String, Object> row = store.find("books", r.str("id"));
            return row == null ? Reply.fail("书籍不存在") : Reply.ok(withPaid(r, "book", Collections.singletonList(row)).get(0));
        });
        onUser("bookOrderAdd", r -> {
            Map<String, Object> row = store.find("books", r.str("book_id"));
            if (row == null) return Reply.fail("书籍不存在");
            if (r.str("contact_name").isEmpty() || r.str("contact_address").isEmpty()) return Reply.fail("请完善收货人信息");
            if (!isPhone(r.str("contact_phone"))) return Reply.fail("收货人电话信息不合法");
            if (paid(r.userId(), "book", row.get("id"))) return Reply.fail("您已购买该书籍");
            Map<String, Object> order = order(r, "book", row);
            order.put("contact_name", r.str("contact_name"));
            order.put("contact_phone", r.str("contact_phone"));
            order.put("contact_address", r.str("contact_address"));
            return Reply.ok(orderView(order));
        });
        onUser("bookOrderPay", r -> payOrder(r, "book", "books"));

        // ---- e-books ----
        on("ebookCategoryList", r -> Reply.ok(categoryTree("ebook_categories")));
        on("ebookList", r -> {
            List<Map<String, Object>> rows = inCategory("ebooks", "ebook_categories", r);
            sort(rows, "price", r.str("sort_price"), "sales", r.str("sort_sales"));
            return Reply.ok(withPaid(r, "ebook", map(Store.page(rows, r.page(), r.pageSize()), row -> {
                row.remove("content_url");
                return row;
            })));
        });
        onUser("ebookDetail", r -> {
            Map<String, Object> row = store.find("ebooks", r.str("ebook_id"));
            if (row == null) return Reply.fail("电子书不存在");
            Map<String, Object> v = withPaid(r, "ebook", Collections.singletonList(row)).get(0);
            return Store.toInt(v.get("is_pay")) == 1 ? Reply.ok(v) : Reply.fail("请先购买该电子书");
        });
        onUser("ebookOrderAdd", r -> orderAdd(r, "ebook", "ebooks", r.str("ebook_id"), "电子书"));
        onUser("ebookOrderPay", r -> payOrder(r, "ebook", "ebooks"));

        // ---- story video orders ----
        onUser("storyOrderAdd", r -> orderAdd(r, "story", "stories", r.str("story_id"), "视频"));
        onUser("storyOrderPay", r -> payOrder(r, "story", "stories"));

        // ---- introduction and appointment ----
        on("deanIntro", r -> {
            List<Map<String, Object>> rows = store.rows("dean_intro");
            return Reply.ok(rows.isEmpty() ? null : copy(rows.get(0), "vid", "intro"));
        });
        onUser("deanAppoint", r -> {
            if (!isPhone(r.str("phone"))) return Reply.fail("请输入合法的手机号");
            if (r.str("name").isEmpty()) return Reply.fail("请输入姓名");
            if (r.str("teacher").isEmpty()) return Reply.fail("请输入您的服务老师");
            store.insert("appoints", "user_id", r.userId(), "sex", r.num("sex", 0), "phone", r.str("phone"),
                    "name", r.str("name"), "remark", r.str("remark"), "job", r.str("job"), "teacher", r.str("teacher"),
                    "is_signup", r.num("is_signup", 0), "createtime", now());
            return Reply.ok("提交成功", null);
        });
    }

    // ---- lists ----

    /** Newest first, then by the second field and finally by the first (dir "1" descending, "2" ascending, else unsorted). */
    private static void sort(List<Map<String, Object>> rows, String field, String dir, String field2, String dir2) {
        Store.newestFirst(rows);
        if ("1".equals(dir2) || "2".equals(dir2)) rows.sort(by(field2, dir2));
        if ("1".equals(dir) || "2".equals(dir)) rows.sort(by(field, dir));
    }

    private static Comparator<Map<String, Object>> by(final String field, final String dir) {
        Comparator<Map<String, Object>> c = Comparator.comparingDouble(row -> number(row.get(field)));
        return "1".equals(dir) ? c.reversed() : c;
    }

    /** Story videos as the client's VideoEntity reads them, with the user's paid flags. */
    private List<Map<String, Object>> stories(Req r, List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = withPaid(r, "story", rows);
        for (Map<String, Object> v : out) {
            v.remove("catalog");
            Map<String, Object> c = store.find("story_categories", v.get("category_id"));
            v.put("category_name", c == null ? "" : c.get("name"));
            boolean canWatch = Store.toInt(v.get("is_pay")) == 1 || "0.00".equals(v.get("price"));
            v.put("is_canwatch", canWatch ? 1 : 0);
            v.put("is_auth", canWatch ? 1 : 0);
        }
        return out;
    }

    /** Copies of the rows with is_pay = 1 where the session's user has paid for them. */
    private List<Map<String, Object>> withPaid(Req r, String kind, List<Map<String, Object>> rows) {
        int userId = r.userId();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> v = copy(row);
            v.put("is_pay", paid(userId, kind, row.get("id")) ? 1 : 0);
            out.add(v);
        }
        return out;
    }

    private boolean signedUp(int userId, Object arrangeId) {
        return userId > 0 && !store.filter("signups", "user_id", userId, "kind", "story_arrange", "item_id", arrangeId).isEmpty();
    }

    // ---- orders and payment ----

    private Reply orderAdd(Req r, String kind, String table, String id, String what) {
        Map<String, Object> row = store.find(table, id);
        if (row == null) return Reply.fail(what + "不存在");
        if (paid(r.userId(), kind, row.get("id"))) return Reply.fail("您已购买该" + what);
        return Reply.ok(orderView(order(r, kind, row)));
    }

    /** The user's open (unpaid) order for the item, or a new one. */
    private Map<String, Object> order(Req r, String kind, Map<String, Object> item) {
        List<Map<String, Object>> open = store.filter("orders", "user_id", r.userId(), "kind", kind, "item_id", item.get("id"));
        open.removeIf(o -> Store.toInt(o.get("status")) != 0);
        if (!open.isEmpty()) return open.get(0);
        String sn = "GX" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date())
                + (store.rows("orders").size() + 1);
        return store.insert("orders", "user_id", r.userId(), "kind", kind, "item_id", item.get("id"), "order_sn", sn,
                "title", item.get("title"), "image", item.get("image") == null ? "" : item.get("image"),
                "total_price", item.get("price"), "status", 0, "pay_type", 0, "createtime", now());
    }

    private static Map<String, Object> orderView(Map<String, Object> order) {
        Map<String, Object> v = copy(order, "id", "order_sn", "total_price", "title", "image");
        v.put("id", String.valueOf(order.get("id")));
        return v;
    }
}
