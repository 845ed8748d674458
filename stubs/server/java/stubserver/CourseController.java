// Part of the stand-in for the app's backend (see StubServer): Course/* of the certificate tracks.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Course/*: levels and track home pages, video courses (courses, chapters, teachers,
 * course_categories, course_comments, per-user is_pay/is_auth), class plans (arranges, gains,
 * arrange_signins), sign-ups (signups), enrollment brochures (schools), questionnaires
 * (questionnaires, questionnaire_questions, questionnaire_posts, questionnaire_answers), homework
 * lists (tasks with exams/answers), course orders paid from the balance, and watching progress
 * (course_views). A user is authorised for a level when user_levels holds it. The homework
 * actions (taskDetail, answer, note, answerCard, taskRedo) are CourseTaskController's.
 */
public class CourseController extends Controller {
    public CourseController() {
        super("Course");
    }

    @Override
    protected void routes() {
        on("levelList", r -> Reply.ok(Store.page(store.filter("levels", "type", r.str("type")), r.page(), r.pageSize())));
        on("index", r -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("banners", store.filter("level_banners", "type", r.str("type")));
            List<Map<String, Object>> courses = Store.newestFirst(store.filter("courses", "level_id", r.str("level_id")));
            out.put("courseList", courseViews(Store.page(courses, 1, 10), r));
            return Reply.ok(out);
        });
        // categories of the courses (type2 1) or class plans (type2 2) of a level
        on("categoryList", r -> Reply.ok(categories(store.filter("2".equals(r.str("type2")) ? "arranges" : "courses", "level_id", r.str("level_id")))));
        // categories of the online (type2 1) or offline (type2 2) courses
        on("shopCategoryList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : store.rows("courses")) {
                if (Store.toInt(c.get("is_online")) == ("1".equals(r.str("type2")) ? 1 : 0)) rows.add(c);
            }
            return Reply.ok(categories(rows));
        });

        on("courseList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : search(store.filter("courses", "level_id", r.str("level_id"), "category_id", r.str("category_id")), r)) {
                // is_online "1" lists the online courses and "0" the offline ones; absent lists both
                if (r.params.containsKey("is_online") && !Store.same(Store.toInt(c.get("is_online")), r.num("is_online", 0))) continue;
                rows.add(c);
            }
            sortBy(rows, "createtime", r.str("sort_time"));
            sortBy(rows, "sales", r.str("sort_sales"));
            return Reply.ok(courseViews(Store.page(rows, r.page(), r.pageSize()), r));
        });
        on("courseDetail", r -> {
            Map<String, Object> c = store.find("courses", r.str("id"));
            if (c == null) return Reply.fail("课程不存在");
            Map<String, Object> out = courseView(c, r);
            List<Map<String, Object>> catalog = chapters("course_id", c.get("id"));
            out.put("catalog", catalog);
            out.put("teacher", teacher(c.get("teacher_name")));
            out.put("vid", catalog.isEmpty() ? "" : catalog.get(0).get("vid"));
            out.put("video", catalog.isEmpty() ? "" : catalog.get(0).get("video"));
            return Reply.ok(out);
        });
        on("courseCommentList", r -> Reply.ok(pageNewest(store.filter("course_comments", "course_id", r.str("course_id")), r)));
        onUser("commentAdd", r -> {
            Map<String, Object> c = store.find("courses", r.str("course_id"));
            if (c == null) return Reply.fail("课程不存在");
            if (r.str("content").isEmpty()) return Reply.fail("请输入评价内容");
            boolean levelless = Store.isBlank(c.get("level_id")) && !store.filter("user_levels", "user_id", r.userId()).isEmpty();
            if (!paid(r.userId(), "course", c.get("id")) && !authorised(r.userId(), c.get("level_id")) && !levelless) return Reply.fail("抱歉您无权限");
            store.insert("course_comments", "course_id", Store.toInt(c.get("id")), "user_id", r.userId(),
                    "nickname", r.user().get("nickname"), "content", r.str("content"), "createtime", now());
            return Reply.ok("评价成功", null);
        });

        on("arrangeList", r -> {
            List<Map<String, Object>> rows = search(store.filter("arranges", "level_id", r.str("level_id"), "category_id", r.str("category_id")), r);
            sortBy(rows, "createtime", r.str("sort_time"));
            sortBy(rows, "duration", r.str("sort_duration"));
            return Reply.ok(map(Store.page(rows, r.page(), r.pageSize()), row -> {
                Map<String, Object> m = copy(row, "id", "title", "image", "teacher_name", "starttime", "duration");
                m.put("category_name", categoryName(row.get("category_id")));
                return m;
            }));
        });
        on("arrangeDetail", r -> {
            Map<String, Object> a = store.find("arranges", r.str("id"));
            if (a == null) return Reply.fail("课程安排不存在");
            Map<String, Object> out = copy(a, "id", "title", "starttime", "image", "duration", "intro", "course_time", "address");
            out.put("intro_url", "");
            out.put("is_auth", authorised(r.userId(), a.get("level_id")) ? 1 : 0);
            out.put("signup_num", String.valueOf(store.filter("signups", "kind", "arrange", "item_id", a.get("id")).size()));
            Set<Object> learners = new LinkedHashSet<>();
            for (Map<String, Object> s : store.filter("arrange_signins", "arrange_id", a.get("id"))) learners.add(s.get("user_id"));
            out.put("study_num", String.valueOf(learners.size()));
            List<Map<String, Object>> catalog = chapters("arrange_id", a.get("id"));
            out.put("video", catalog.isEmpty() ? "" : catalog.get(0).get("video"));
            out.put("teacher", teacher(a.get("teacher_name")));
            out.put("catalog", catalog);
            out.put("gainList", Store.newestFirst(store.filter("gains", "arrange_id", a.get("id"))));
            return Reply.ok(out);
        });
        onUser("gainAdd", r -> {
            Map<String, Object> a = store.find("arranges", r.str("arrange_id"));
            if (a == null) return Reply.fail("课程安排不存在");
            if (r.str("content").isEmpty()) return Reply.fail("请输入心得");
            if (!authorised(r.userId(), a.get("level_id"))) return Reply.fail("抱歉您无权限");
            store.insert("gains", "arrange_id", Store.toInt(a.get("id")), "user_id", r.userId(),
                    "nickname", r.user().get("nickname"), "content", r.str("content"), "createtime", now());
            return Reply.ok("提交成功", null);
        });
        // QR sign-in: the scanned text is the arrangement id; only who signed up for it may sign in
        onUser("arrangeSignup", r -> {
            Map<String, Object> a = store.find("arranges", r.str("id"));
            if (a == null) return Reply.fail("无效的签到码");
            if (store.filter("signups", "user_id", r.userId(), "kind", "arrange", "item_id", a.get("id")).isEmpty()) {
                return Reply.fail("您未报名该课程");
            }
            if (!since(store.filter("arrange_signins", "user_id", r.userId(), "arrange_id", a.get("id")), periodStarts()[0]).isEmpty()) {
                return Reply.ok("今日已签到", null);
            }
            store.insert("arrange_signins", "arrange_id", Store.toInt(a.get("id")), "user_id", r.userId(), "createtime", now());
            return Reply.ok("签到成功", null);
        });

        signup("arrangeApply", "arranges", "arrange");
        signup("courseApply", "courses", "course");
        signup("schoolSignup", "schools", "school");

        on("schoolList", r -> Reply.ok(map(pageNewest(search(store.filter("schools", "level_id", r.str("level_id")), r), r),
                row -> copy(row, "id", "title", "desc", "createtime"))));
        on("schoolDetail", r -> {
            Map<String, Object> s = store.find("schools", r.str("id"));
            return s == null ? Reply.fail("简章不存在") : Reply.ok(copy(s, "id", "title", "content_url", "image", "createtime"));
        });

        onUser("questionnaireList", r -> Reply.ok(map(pageNewest(store.filter("questionnaires", "level_id", r.str("level_id")), r), row -> {
            Map<String, Object> m = copy(row, "id", "title", "createtime", "course_time", "is_show");
            Map<String, Object> post = survey(r.userId(), row.get("id"));
            m.put("status", post == null ? "0" : "1");
            m.put("total_score", post == null ? "0" : String.valueOf(post.get("total_score")));
            m.put("is_auth", authorised(r.userId(), row.get("level_id")) ? 1 : 0);
            return m;
        })));
        onUser("questionnaireDetail", r -> {
            Map<String, Object> q = store.find("questionnaires", r.str("questionnaire_id"));
            if (q == null) return Reply.fail("问卷不存在");
            Map<String, Object> out = copy(q, "id", "title", "teacher_name", "course_time", "createtime");
            Map<String, Object> post = survey(r.userId(), q.get("id"));
            out.put("is_auth", authorised(r.userId(), q.get("level_id")) ? 1 : 0);
            out.put("suggest", post == null ? "" : post.get("suggest"));
            out.put("questions", map(store.filter("questionnaire_questions", "questionnaire_id", q.get("id")), row -> {
                Map<String, Object> m = copy(row, "id", "title", "type");
                List<Map<String, Object>> a = store.filter("questionnaire_answers", "user_id", r.userId(), "question_id", row.get("id"));
                m.put("score", a.isEmpty() ? "" : String.valueOf(a.get(0).get("score")));
                return m;
            }));
            return Reply.ok(out);
        });
        // answers: "question_id:score|question_id:score", one score 0..10 for every question
        onUser("questionnairePost", r -> {
            Map<String, Object> q = store.find("questionnaires", r.str("questionnaire_id"));
            if (q == null || Store.toInt(q.get("is_show")) != 1) return Reply.fail("问卷不存在或未开放");
            if (!authorised(r.userId(), q.get("level_id"))) return Reply.fail("你没有问卷调查的权限");
            if (survey(r.userId(), q.get("id")) != null) return Reply.fail("你已进行过问卷调查");
            Map<String, Integer> scores = new LinkedHashMap<>();
            for (String part : r.str("answers").split("\\|")) {
                String[] kv = part.split(":", 2);
                int score = kv.length < 2 || !kv[1].matches("\\d{1,2}") ? -1 : Integer.parseInt(kv[1]);
                if (score < 0 || score > 10) return Reply.fail("请输入合适的分数");
                scores.put(kv[0], score);
            }
            List<Map<String, Object>> questions = store.filter("questionnaire_questions", "questionnaire_id", q.get("id"));
            int total = 0;
            for (Map<String, Object> question : questions) {
                Integer score = scores.get(String.valueOf(question.get("id")));
                if (score == null) return Reply.fail("请为每一项打分");
                total += score;
            }
            for (Map<String, Object> question : questions) {
                store.insert("questionnaire_answers", "questionnaire_id", q.get("id"),
                        "user_id", r.userId(), "question_id", question.get("id"), "score", scores.get(String.valueOf(question.get("id"))));
            }
            store.insert("questionnaire_posts", "questionnaire_id", q.get("id"), "user_id", r.userId(),
                    "suggest", r.str("suggest"), "total_score", total, "createtime", now());
            return Reply.ok("提交成功", null);
        });

        // homework of a level with the user's progress in the newest attempt (an exams row with task_id)
        onUser("taskList", r -> Reply.ok(map(pageNewest(store.filter("tasks", "level_id", r.str("level_id")), r), row -> {
            Map<String, Object> m = copy(row, "id", "name", "createtime", "is_show");
            Map<String, Object> exam = null;
            for (Map<String, Object> e : store.filter("exams", "user_id", r.userId(), "task_id", row.get("id"))) {
                if (exam == null || Store.toInt(e.get("id")) > Store.toInt(exam.get("id"))) exam = e;
            }
            int answered = exam == null ? 0 : store.filter("answers", "exam_id", exam.get("id")).size();
            List<?> ids = (List<?>) row.get("question_ids");
            m.put("total", String.valueOf(ids == null ? 0 : ids.size()));
            m.put("finish", String.valueOf(answered));
            m.put("status", exam != null && Store.toLong(exam.get("finishtime")) > 0 ? 2 : answered > 0 ? 1 : 0);
            m.put("is_auth", authorised(r.userId(), row.get("level_id")) ? "1" : "0");
            return m;
        })));

        onUser("courseOrderAdd", r -> {
            Map<String, Object> c = store.find("courses", r.str("course_id"));
            if (c == null) return Reply.fail("课程不存在");
            if (paid(r.userId(), "course", c.get("id"))) return Reply.fail("您已购买该课程");
            String price = String.valueOf(c.get("price"));
            if ("0.00".equals(price) || "0.01".equals(price)) return Reply.fail("该课程无需购买");
            Map<String, Object> order = store.insert("orders", "user_id", r.userId(), "kind", "course", "item_id", Store.toInt(c.get("id")),
                    "title", c.get("title"), "image", c.get("image"), "total_price", price, "status", 0, "pay_type", 0, "createtime", now());
            order.put("order_sn", String.format(Locale.ROOT, "GX%d%04d", now(), Store.toInt(order.get("id"))));
            return Reply.ok(copy(order, "id", "order_sn", "total_price", "title", "image"));
        });
        onUser("courseOrderPay", r -> payOrder(r, "course", "courses"));

        // type 1 = course, 2 = story; schedule = percent watched, duration = position in seconds
        onUser("getVideoSchedule", r -> {
            Map<String, Object> v = view(r);
            return Reply.ok(Store.row("schedule", v == null ? 0 : Store.toInt(v.get("schedule"))));
        });
        onUser("uploadVideoSchedule", r -> {
            if (r.num("id", 0) <= 0) return Reply.fail("视频不存在");
            Map<String, Object> v = view(r);
            if (v == null) v = store.insert("course_views", "user_id", r.userId(), "type", r.num("type", 1), "course_id", r.num("id", 0));
            v.put("schedule", Math.max(0, Math.min(100, r.num("schedule", 0))));
            v.put("duration", Math.max(0, r.num("duration", 0)));
            v.put("createtime", now());
            return Reply.ok("已保存", null);
        });
    }

    /** Course/arrangeApply, courseApply, schoolSignup: a sign-up for the item with the request's id. */
    private void signup(String action, final String table, final String kind) {
        onUser(action, r -> {
            Map<String, Object> item = store.find(table, r.str("id"));
            if (item == null) return Reply.fail("报名的项目不存在");
            if (!isPhone(r.str("phone"))) return Reply.fail("请输入合法的手机号");
            if (r.str("username").isEmpty()) return Reply.fail("请输入姓名");
            store.insert("signups", "user_id", r.userId(), "kind", kind, "item_id", Store.toInt(item.get("id")), "title", item.get("title"),
                    "username", r.str("username"), "phone", r.str("phone"), "remark", r.str("remark"), "teacher", r.str("teacher"),
                    "createtime", now());
            return Reply.ok("提交成功", null);
        });
    }

    /** The rows whose title holds the request's keyword (all rows for no keyword). */
    private static List<Map<String, Object>> search(List<Map<String, Object>> rows, Req r) {
        return keyword(Store.newestFirst(rows), "title", r.str("keyword"));
    }

    /** {id, name} of the categories the rows use. */
    private List<Map<String, Object>> categories(List<Map<String, Object>> rows) {
        Set<Object> ids = new LinkedHashSet<>();
        for (Map<String, Object> row : rows) ids.add(String.valueOf(row.get("category_id")));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : store.rows("course_categories")) {
            if (ids.contains(String.valueOf(c.get("id")))) out.add(copy(c, "id", "name"));
        }
        return out;
    }

    private String categoryName(Object id) {
        Map<String, Object> c = store.find("course_categories", id);
        return c == null ? "" : String.valueOf(c.get("name"));
    }

    private List<Map<String, Object>> courseViews(List<Map<String, Object>> rows, Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : rows) out.add(courseView(c, r));
        return out;
    }

    /** A course as the client's VideoEntity reads it, with the user's is_pay/is_auth. */
    private Map<String, Object> courseView(Map<String, Object> c, Req r) {
        Map<String, Object> m = copy(c, "id", "title", "image", "price", "sales", "teacher_name", "intro", "level_id", "views", "type");
        m.put("starttime", c.get("starttime") == null ? c.get("createtime") : c.get("starttime"));
        m.put("duration", c.get("duration") == null ? String.valueOf(chapters("course_id", c.get("id")).size()) : c.get("duration"));
        m.put("address", c.get("address") == null ? "" : c.get("address"));
        m.put("suitable", c.get("suitable") == null ? "" : c.get("suitable"));
        m.put("category_name", categoryName(c.get("category_id")));
        m.put("is_pay", paid(r.userId(), "course", c.get("id")) ? 1 : 0);
        m.put("is_auth", authorised(r.userId(), c.get("level_id")) ? 1 : 0);
        return m;
    }

    private List<Map<String, Object>> chapters(String field, Object id) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : store.filter("chapters", field, id)) out.add(copy(row, "id", "title", "image", "video", "vid", "duration"));
        return out;
    }

    private Map<String, Object> teacher(Object name) {
        Map<String, Object> t = store.first("teachers", "name", name);
        return t == null ? Store.row("name", name, "head", "", "intro", "", "desc", "") : copy(t, "name", "head", "intro", "desc");
    }

    private Map<String, Object> survey(int userId, Object questionnaireId) {
        List<Map<String, Object>> posts = store.filter("questionnaire_posts", "user_id", userId, "questionnaire_id", questionnaireId);
        return posts.isEmpty() ? null : posts.get(0);
    }

    private Map<String, Object> view(Req r) {
        List<Map<String, Object>> views = store.filter("course_views", "user_id", r.userId(), "type", r.num("type", 1), "course_id", r.num("id", 0));
        return views.isEmpty() ? null : views.get(0);
    }
}
