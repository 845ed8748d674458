// Part of the stand-in for the app's backend (see StubServer): Discover/* (recent classes, Q&A, the alumni circle).
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Discover/*: recent class arrangements (table arranges), the Q&A by category (discover_questions,
 * type "1".."8"), and the alumni circle: questions per level (student_questions) with their
 * answers (student_answers), open to users authorised for that level (user_levels).
 */
public class DiscoverController extends Controller {
    public DiscoverController() {
        super("Discover");
    }

    @Override
    protected void routes() {
        // sort_time (upload time) and sort_starttime (start date): "1" oldest first, "2" newest
        // first (as Course/* sorts); the start date decides first when both are sent; otherwise
        // newest upload first.
        on("arrangeList", r -> {
            List<Map<String, Object>> rows = Store.newestFirst(store.filter("arranges"));
            sortBy(rows, "createtime", r.str("sort_time"));
            sortBy(rows, "starttime", r.str("sort_starttime"));
            return Reply.ok(map(Store.page(rows, r.page(), r.pageSize()), row ->
                    copy(row, "id", "title", "image", "teacher_name", "starttime", "duration")));
        });
        // the most viewed questions of all categories
        on("questionIndex", r -> {
            List<Map<String, Object>> rows = new ArrayList<>(store.rows("discover_questions"));
            Collections.sort(rows, (a, b) -> Long.compare(Store.toLong(b.get("views")), Store.toLong(a.get("views"))));
            return Reply.ok(Store.row("image", "uploads/banner.png",
                    "questionList", Store.page(rows, 1, 10)));
        });
        on("questionList", r -> Reply.ok(pageNewest(store.filter("discover_questions", "type", r.str("type")), r)));
        on("questionDetail", r -> {
            Map<String, Object> row = store.find("discover_questions", r.str("question_id"));
            if (row == null) return Reply.fail("问题不存在");
            row.put("views", Store.toInt(row.get("views")) + 1);
            return Reply.ok(row);
        });

        onUser("studentQuestionList", r -> {
            if (!authorised(r.userId(), r.str("level_id"))) return Reply.fail("抱歉您无权限");
            return Reply.ok(map(pageNewest(store.filter("student_questions", "level_id", r.str("level_id")), r), row ->
                    copy(row, "id", "user_id", "nickname", "head", "title", "createtime")));
        });
        onUser("studentQuestionDetail", r -> {
            Map<String, Object> row = store.find("student_questions", r.str("question_id"));
            if (row == null) return Reply.fail("问题不存在");
            if (!authorised(r.userId(), row.get("level_id"))) return Reply.fail("抱歉您无权限");
            Map<String, Object> out = copy(row, "id", "user_id", "nickname", "title", "content", "createtime");
            out.put("answers", store.filter("student_answers", "question_id", row.get("id")).size());
            return Reply.ok(out);
        });
        onUser("answerList", r -> Reply.ok(map(pageNewest(store.filter("student_answers", "question_id", r.num("question_id", -1)), r), row ->
                copy(row, "id", "user_id", "nickname", "head", "content", "createtime"))));
        onUser("studentQuestionAdd", r -> {
            if (r.str("title").isEmpty() || r.str("content").isEmpty()) return Reply.fail("标题或内容不能为空");
            if (!authorised(r.userId(), r.str("level_id"))) return Reply.fail("抱歉您无权限");
            Map<String, Object> u = r.user();
            store.insert("student_questions", "level_id", r.num("level_id", 0), "user_id", r.userId(),
                    "nickname", u.get("nickname"), "head", u.get("head"), "title", r.str("title"),
                    "content", r.str("content"), "createtime", now());
            return Reply.ok("提问成功", null);
        });
        onUser("answer", r -> {
            if (r.str("content").isEmpty()) return Reply.fail("请输入回答内容");
            Map<String, Object> q = store.find("student_questions", r.str("question_id"));
            if (q == null) return Reply.fail("问题不存在");
            if (!authorised(r.userId(), q.get("level_id"))) return Reply.fail("抱歉您无权限");
            Map<String, Object> u = r.user();
            store.insert("student_answers", "question_id", q.get("id"), "user_id", r.userId(),
                    "nickname", u.get("nickname"), "head", u.get("head"), "content", r.str("content"),
                    "createtime", now());
            return Reply.ok("回答成功", null);
        });
    }
}
