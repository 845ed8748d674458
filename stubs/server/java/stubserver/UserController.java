// Part of the stand-in for the app's backend (see StubServer): User/* (the logged-in user's profile and records).
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * User/*: every action works for the session's user. The record lists read tables that other
 * controllers write: orders, downloads, consults, course_views, exams, answers, signups,
 * invites, appoints (see the report / seed.json for their fields).
 */
public class UserController extends Controller {
    public UserController() {
        super("User");
    }

    @Override
    protected void routes() {
        onUser("userInfo", r -> Reply.ok(userView(r.user())));
        onUser("infoEdit", r -> {
            Map<String, Object> u = r.user();
            if (r.str("nickname").isEmpty()) return Reply.fail("请输入昵称");
            if (r.num("sex", 0) > 0) u.put("sex", r.num("sex", 0));
            u.put("nickname", r.str("nickname"));
            return Reply.ok("修改成功", null);
        });
        onUser("setHead", r -> {
            if (r.str("head").isEmpty()) return Reply.fail("请选择头像");
            // head is the picked image as Base64 text; it is kept under a new path, which the user row points to
            String url = "uploads/head/" + r.userId() + "_" + now() + ".png";
            store.insert("uploads", "path", url, "data", r.str("head"));
            r.user().put("head", url);
            return Reply.ok("头像已更新", Store.row("url", url));
        });
        onUser("changePwd", r -> {
            Map<String, Object> u = r.user();
            if (!r.str("old_password").equals(u.get("password"))) return Reply.fail("原密码错误");
            if (r.str("new_password").isEmpty()) return Reply.fail("请输入新密码");
            if (!r.str("new_password").equals(r.str("re_password"))) return Reply.fail("两次输入的密码不一致");
            u.put("password", r.str("new_password"));
            return Reply.ok("密码修改成功", null);
        });
        onUser("majorList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> level : store.rows("levels")) {
                Map<String, Object> m = copy(level, "id", "shortname", "fullname");
                m.put("is_auth", authorised(r.userId(), level.get("id")) ? 1 : 0);
                out.add(m);
            }
            return Reply.ok(out);
        });

        // Orders by kind; only paid orders unless a status is sent ("0" = all).
        orderList("courseOrderList", "course");
        orderList("storyOrderList", "story");
        orderList("paperOrderList", "paper");
        orderList("bookOrderList", "book");
        orderList("ebookOrderList", "ebook");

        onUser("downloadList", r -> Reply.ok(map(pageNewest(store.filter("downloads", "user_id", r.userId()), r), row -> {
            Map<String, Object> m = copy(row, "material_id", "title");
            m.put("id", row.get("material_id"));
            m.put("updatetime", row.get("createtime"));
            return m;
        })));
        onUser("consultList", r -> Reply.ok(pageNewest(store.filter("consults", "user_id", r.userId()), r)));
        onUser("consultDetail", r -> {
            Map<String, Object> row = findOwn("consults", r, "id", r.userId());
            return row == null ? Reply.fail("记录不存在") : Reply.ok(row);
        });
        onUser("courseList", r -> {
            List<Map<String, Object>> watched = new ArrayList<>();
            for (Map<String, Object> v : Store.newestFirst(store.filter("course_views", "user_id", r.userId(), "type", 1))) {
                Map<String, Object> c = store.find("courses", v.get("course_id"));
                if (c != null) watched.add(copy(c, "id", "image", "title", "views", "teacher_name", "price"));
            }
            return Reply.ok(Store.page(watched, r.page(), r.pageSize()));
        });
        onUser("courseStatistics", r -> {
            List<Map<String, Object>> views = store.filter("course_views", "user_id", r.userId());
            return Reply.ok(statistics((start, rate) -> {
                long seconds = 0, schedule = 0;
                List<Map<String, Object>> rows = since(views, start);
                for (Map<String, Object> v : rows) {
                    seconds += Store.toLong(v.get("duration"));
                    schedule += Store.toLong(v.get("schedule"));
                }
                rate[0] = percent(schedule, rows.size() * 100L);
                return seconds;
            }));
        });
        onUser("examStatistics", r -> {
            List<Map<String, Object>> exams = store.filter("exams", "user_id", r.userId());
            List<Map<String, Object>> answers = store.filter("answers", "user_id", r.userId());
            return Reply.ok(statistics((start, rate) -> {
                long right = 0, judged = 0;
                for (Map<String, Object> a : since(answers, start)) {
                    int st = Store.toInt(a.get("status"));
                    if (st == 2) right++;
                    if (st == 2 || st == 3) judged++;
                }
                rate[0] = percent(right, judged);
                return since(exams, start).size();
            }));
        });
        onUser("signupList", r -> Reply.ok(pageNewest(store.filter("signups", "user_id", r.userId()), r)));
        onUser("appointList", r -> Reply.ok(pageNewest(store.filter("appoints", "user_id", r.userId()), r)));
        onUser("inviteList", r -> Reply.ok(pageNewest(store.filter("invites", "user_id", r.userId()), r)));
        onUser("inviteDetail", r -> {
            Map<String, Object> row = findOwn("invites", r, "id", r.userId());
            return row == null ? Reply.fail("记录不存在") : Reply.ok(row);
        });
        onUser("inviteCourseList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : store.rows("courses")) out.add(Store.row("id", c.get("id"), "course_name", c.get("title")));
            return Reply.ok(out);
        });
        onUser("invitePost", r -> {
            if (r.str("name").isEmpty() || r.str("job").isEmpty()) return Reply.fail("请填写姓名和职位");
            if (!isPhone(r.str("phone"))) return Reply.fail("请输入11位手机号");
            Map<String, Object> course = store.find("courses", r.str("course_id"));
            store.insert("invites", "user_id", r.userId(), "name", r.str("name"), "phone", r.str("phone"),
                    "job", r.str("job"), "sex", r.num("sex", 1), "course_id", r.num("course_id", 0),
                    "course_name", course == null ? "" : course.get("title"), "remark", r.str("remark"),
                    "status", 1, "reward", "0.00", "createtime", now());
            return Reply.ok("推荐成功", null);
        });
    }

    private void orderList(String action, final String kind) {
        onUser(action, r -> {
            String status = r.params.containsKey("status") ? r.str("status") : "1";
            return Reply.ok(map(pageNewest(store.filter("orders", "user_id", r.userId(), "kind", kind, "status", status), r), row -> {
                row.put(kind + "_id", row.get("item_id"));
                return row;
            }));
        });
    }

    /** Computes one period's Num (returned) and Rate (put in rate[0]) for rows created since start. */
    interface Period {
        long compute(int start, String[] rate);
    }

    /** {today,week,month,total}Num and ...Rate (percent text without "%"). */
    private static Map<String, Object> statistics(Period p) {
        Map<String, Object> out = new LinkedHashMap<>();
        String[] names = {"today", "week", "month", "total"};
        int[] starts = periodStarts();
        for (int i = 0; i < names.length; i++) {
            String[] rate = {"0"};
            out.put(names[i] + "Num", p.compute(starts[i], rate));
            out.put(names[i] + "Rate", rate[0]);
        }
        return out;
    }
}
