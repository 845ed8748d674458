// Part of the stand-in for the app's backend (see StubServer): Legal/* (法律援助: courses, services, consults).
package stubserver;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Legal/*: the legal-aid home, course categories, courses (paged, searched, sorted), a course's
 * detail with its remarks (legal_gains), course and service sign-ups (signups, kinds
 * "legal_course" and "legal_service"), services and consultations (consults, kind "legal").
 * Seed tables: legal_course_categories, legal_courses, legal_services (LegalController.json).
 */
public class LegalController extends Controller {
    public LegalController() {
        super("Legal");
    }

    @Override
    protected void routes() {
        on("index", r -> Reply.ok(Store.row(
                "courseList", map(Store.page(newest("legal_courses"), 1, 3), LegalController::courseItem),
                "serviceList", map(Store.page(newest("legal_services"), 1, 3), LegalController::serviceItem))));
        on("courseCategoryList", r -> Reply.ok(map(store.rows("legal_course_categories"), row -> copy(row, "id", "name"))));
        on("courseList", r -> {
            List<Map<String, Object>> rows = keyword(store.filter("legal_courses", "category_id", r.str("category_id")), "title", r.str("keyword"));
            Store.newestFirst(rows);
            sort(rows, "course_time", r.str("sort_date"));
            sort(rows, "study_num", r.str("sort_views"));
            return Reply.ok(map(Store.page(rows, r.page(), r.pageSize()), LegalController::courseItem));
        });
        on("courseDetail", r -> {
            Map<String, Object> c = store.find("legal_courses", r.str("course_id"));
            if (c == null) return Reply.fail("课程不存在");
            Map<String, Object> out = copy(c, "id", "title", "image", "duration", "intro", "course_time", "study_num", "address", "teacher", "catalog");
            out.put("signup_num", store.filter("signups", "kind", "legal_course", "item_id", c.get("id")).size());
            List<Map<String, Object>> gains = new ArrayList<>();
            for (Map<String, Object> g : Store.newestFirst(store.filter("legal_gains", "course_id", c.get("id")))) {
                Map<String, Object> m = copy(g, "id", "user_id", "content", "createtime");
                Map<String, Object> u = store.find("users", g.get("user_id"));
                m.put("nickname", u == null ? "" : u.get("nickname"));
                m.put("arrange_id", c.get("id"));
                gains.add(m);
            }
            out.put("gainList", gains);
            return Reply.ok(out);
        });
        onUser("gainAdd", r -> {
            Map<String, Object> c = store.find("legal_courses", r.str("course_id"));
            if (c == null) return Reply.fail("课程不存在");
            if (r.str("content").isEmpty()) return Reply.fail("请输入心得");
            store.insert("legal_gains", "course_id", c.get("id"), "user_id", r.userId(), "content", r.str("content"), "createtime", now());
            return Reply.ok("提交成功", null);
        });
        onUser("courseSignup", r -> {
            Map<String, Object> c = store.find("legal_courses", r.str("course_id"));
            if (c == null) return Reply.fail("课程不存在");
            Reply bad = checkContact(r);
            if (bad != null) return bad;
            if (!store.filter("signups", "user_id", r.userId(), "kind", "legal_course", "item_id", c.get("id")).isEmpty()) {
                return Reply.fail("您已报名该课程");
            }
            store.insert("signups", "user_id", r.userId(), "kind", "legal_course", "item_id", c.get("id"), "title", c.get("title"),
                    "username", r.str("username"), "phone", r.str("phone"), "remark", r.str("remark"), "teacher", r.str("teacher"),
                    "createtime", now());
            return Reply.ok("报名成功", null);
        });
        on("serviceList", r -> Reply.ok(map(Store.page(keyword(newest("legal_services"), "title", r.str("keyword")), r.page(), r.pageSize()),
                LegalController::serviceItem)));
        on("servicDetail", r -> {
            Map<String, Object> s = store.find("legal_services", r.str("service_id"));
            if (s == null) return Reply.fail("服务不存在");
            Map<String, Object> out = copy(s, "id", "title", "image", "intro", "views");
            out.put("content_url", page(String.valueOf(s.get("title")), String.valueOf(s.get("content"))));
            return Reply.ok(out);
        });
        // service_id 0: a message not tied to one service
        onUser("serviceSignup", r -> {
            Map<String, Object> s = store.find("legal_services", r.str("service_id"));
            if (s == null && !Store.isBlank(r.str("service_id"))) return Reply.fail("服务不存在");
            Reply bad = checkContact(r);
            if (bad != null) return bad;
            if (r.str("remark").isEmpty()) return Reply.fail("请输入留言内容");
            store.insert("signups", "user_id", r.userId(), "kind", "legal_service", "item_id", s == null ? 0 : s.get("id"),
                    "title", s == null ? "在线留言" : s.get("title"), "username", r.str("username"), "phone", r.str("phone"),
                    "remark", r.str("remark"), "teacher", "", "createtime", now());
            if (s != null) s.put("views", Store.toInt(s.get("views")) + 1);
            return Reply.ok("提交成功", null);
        });
        onUser("consult", r -> {
            Reply bad = checkContact(r);
            if (bad != null) return bad;
            if (r.str("content").isEmpty()) return Reply.fail("请输入咨询内容");
            store.insert("consults", "user_id", r.userId(), "kind", "legal", "title", "法律咨询", "username", r.str("username"),
                    "phone", r.str("phone"), "content", r.str("content"), "createtime", now());
            return Reply.ok("提交成功", null);
        });
    }

    static Reply checkContact(Req r) {
        if (r.str("username").isEmpty()) return Reply.fail("请输入姓名");
        if (!isPhone(r.str("phone"))) return Reply.fail("请输入11位手机号");
        return null;
    }

    private List<Map<String, Object>> newest(String table) {
        return Store.newestFirst(new ArrayList<>(store.rows(table)));
    }

    /** A sort toggle as the client's StateView sends it: "1" ascending, "2" descending, else unsorted. */
    static void sort(List<Map<String, Object>> rows, final String field, String state) {
        if (!"1".equals(state) && !"2".equals(state)) return;
        Comparator<Map<String, Object>> c = (a, b) -> String.valueOf(a.get(field)).compareTo(String.valueOf(b.get(field)));
        if (field.endsWith("_num")) c = (a, b) -> Long.compare(Store.toLong(a.get(field)), Store.toLong(b.get(field)));
        Collections.sort(rows, "1".equals(state) ? c : c.reversed());
    }

    private static Map<String, Object> courseItem(Map<String, Object> row) {
        Map<String, Object> m = copy(row, "id", "image", "title", "course_time", "duration");
        Object teacher = row.get("teacher");
        m.put("teacher_name", teacher instanceof Map ? ((Map<?, ?>) teacher).get("name") : "");
        return m;
    }

    private static Map<String, Object> serviceItem(Map<String, Object> row) {
        return copy(row, "id", "image", "title", "intro", "views");
    }

    /** The service page as a self-contained data: URL (the client loads content_url as is). */
    private static String page(String title, String html) {
        try {
            return "data:text/html;charset=utf-8," + URLEncoder.encode("<html><body><h3>" + title + "</h3>" + html + "</body></html>", "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
