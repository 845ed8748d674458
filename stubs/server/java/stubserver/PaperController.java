// Part of the stand-in for the app's backend (see StubServer): Paper/* (question bank, papers, answers, orders).
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Paper/*: mock and past papers (table papers: level, type 1 mock / 2 past, price, question_ids),
 * practice papers the user combines (combines), the questions (paper_questions: type 1 single,
 * 2 multiple, 3 fill-in; options [{sign, desc}]; answer), one attempt per opening of a paper
 * (exams: user_id, paper_id, is_combine or task_id, last_answer_id, finishtime), the answers judged
 * against the stored right answer (answers: status 2 right / 3 wrong), notes (notes), error
 * reports (question_errors) and paper orders (orders, kind "paper"). The attempt helpers are also
 * used by Course/* homework (CourseTaskController).
 */
public class PaperController extends Controller {
    public PaperController() {
        super("Paper");
    }

    @Override
    protected void routes() {
        onList("paperList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : store.filter("papers", "level", r.num("level", 0), "type", r.num("type", 0))) {
                Map<String, Object> m = copy(p, "id", "name", "difficulty", "price", "level", "type");
                m.put("question_num", ids(p).size());
                m.put("status", status(store, latestExam(store, r.userId(), "paper_id", p.get("id"), 0)));
                m.put("is_pay", paid(r.userId(), "paper", p.get("id")) ? 1 : 0);
                m.put("is_auth", authorised(r.userId(), p.get("level")) ? 1 : 0);
                out.add(m);
            }
            return Reply.ok(Store.page(out, r.page(), r.pageSize()));
        });
        onList("paperTestList", r -> {
            // type is the list's filter: 1 all, 2 not started, 3 answering, 4 submitted
            int want = r.num("type", 1) - 2;
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : Store.newestFirst(store.filter("combines", "user_id", r.userId(), "level", r.num("level", 0)))) {
                Map<String, Object> exam = latestExam(store, r.userId(), "paper_id", c.get("id"), 1);
                int status = status(store, exam);
                if (want >= 0 && status != want) continue;
                Map<String, Object> m = copy(c, "id", "name", "createtime");
                m.put("status", status);
                m.put("answer_num", exam == null ? 0 : examAnswers(store, exam).size());
                m.put("question_num", ids(c).size());
                out.add(m);
            }
            return Reply.ok(Store.page(out, r.page(), r.pageSize()));
        });
        onUser("papeDetail", r -> {
            int combine = r.num("is_combine", 0) == 1 ? 1 : 0;
            Map<String, Object> paper = paper(r, r.str("paper_id"), combine);
            if (paper == null) return Reply.fail("试卷不存在");
            if (combine == 0 && !paid(r.userId(), "paper", paper.get("id")) && !authorised(r.userId(), paper.get("level"))) {
                return Reply.fail("请先购买该试卷");
            }
            Map<String, Object> exam = latestExam(store, r.userId(), "paper_id", paper.get("id"), combine);
            if (exam == null || r.num("is_redo", 0) == 1) {
                exam = store.insert("exams", "user_id", r.userId(), "paper_id", paper.get("id"), "is_combine", combine,
                        "name", paper.get("name"), "createtime", now(), "finishtime", 0, "last_answer_id", 0);
            }
            return Reply.ok(detail(store, paper, exam));
        });
        onUser("answer", r -> {
            int combine = r.num("is_combine", 0) == 1 ? 1 : 0;
            Map<String, Object> paper = paper(r, r.str("paper_id"), combine);
            Map<String, Object> exam = paper == null ? null : latestExam(store, r.userId(), "paper_id", paper.get("id"), combine);
            return answer(store, r, paper, exam);
        });
        onUser("note", r -> {
            int combine = r.num("is_combine", 0) == 1 ? 1 : 0;
            Map<String, Object> paper = paper(r, r.str("paper_id"), combine);
            Map<String, Object> exam = paper == null ? null : latestExam(store, r.userId(), "paper_id", paper.get("id"), combine);
            return note(store, r, paper, exam);
        });
        onUser("answerCard", r -> answerCard(store, r));
        on("combineOption", r -> Reply.ok(store.rows("combine_options")));
        onUser("combine", r -> {
            int level = r.num("level", 0);
            boolean auth = authorised(r.userId(), level);
            List<Object> chosen = new ArrayList<>();
            for (String part : r.str("option").split("\\|")) {
                String[] kv = part.split(":", 2);
                Map<String, Object> row = kv.length < 2 ? null : store.first("combine_options", "type", kv[0]);
                List<?> options = row == null ? null : (List<?>) row.get("option");
                if (options == null || !options.contains(kv[1])) return Reply.fail("组合选项有误");
                // without the level's authorisation only the first two options may be chosen
                if (!auth && options.indexOf(kv[1]) > 1) return Reply.fail("您未获得该等级的权限");
                int n = Store.toInt(kv[1]);
                for (Map<String, Object> q : store.filter("paper_questions", "level", level, "type", kv[0])) {
                    if (n-- <= 0) break;
                    chosen.add(q.get("id"));
                }
            }
            if (chosen.isEmpty()) return Reply.fail("请至少选择一道题");
            Map<String, Object> c = store.insert("combines", "user_id", r.userId(), "level", level,
                    "name", "自由练习（" + chosen.size() + "题）", "question_ids", chosen, "createtime", now());
            return Reply.ok("组合成功", copy(c, "id", "name"));
        });
        onList("examList", r -> {
            int type = r.num("type", 0);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> e : Store.newestFirst(store.filter("exams", "user_id", r.userId()))) {
                if (Store.isBlank(e.get("paper_id"))) continue;
                if (type == 1 && marked(store, e, 3).isEmpty()) continue;
                if (type == 2 && marked(store, e, 4).isEmpty()) continue;
                out.add(copy(e, "id", "name", "paper_id", "is_combine", "createtime", "finishtime"));
            }
            return Reply.ok(Store.page(out, r.page(), r.pageSize()));
        });
        onUser("errorQuestions", r -> markedQuestions(r, 3, "wrong_count"));
        onUser("noteQuestions", r -> markedQuestions(r, 4, "note_count"));
        onUser("orderAdd", r -> {
            Map<String, Object> paper = store.find("papers", r.str("paper_id"));
            if (paper == null) return Reply.fail("试卷不存在");
            if (paid(r.userId(), "paper", paper.get("id"))) return Reply.fail("您已购买该试卷");
            Map<String, Object> order = null;
            for (Map<String, Object> o : store.filter("orders", "user_id", r.userId(), "kind", "paper", "item_id", paper.get("id"))) {
                if (Store.toInt(o.get("status")) == 0) order = o;
            }
            if (order == null) {
                order = store.insert("orders", "user_id", r.userId(), "kind", "paper", "item_id", paper.get("id"),
                        "order_sn", "GX" + System.currentTimeMillis(), "title", paper.get("name"), "image", "",
                        "total_price", paper.get("price"), "status", 0, "pay_type", 1, "createtime", now());
            }
            return Reply.ok(copy(order, "id", "order_sn", "total_price", "title"));
        });
        onUser("orderPay", r -> payOrder(r, "paper", null));
        onUser("questionErr", r -> {
            if (store.find("paper_questions", r.str("question_id")) == null) return Reply.fail("题目不存在");
            if (r.str("content").isEmpty()) return Reply.fail("请描述题目错误所在");
            store.insert("question_errors", "user_id", r.userId(), "question_id", r.num("question_id", 0),
                    "content", r.str("content"), "createtime", now());
            return Reply.ok("提交成功，感谢您的反馈", null);
        });
    }

    /** A list action for the logged-in user; its refusal carries [] as data, as the client reads the list before the status. */
    private void onList(String action, Action a) {
        on(action, r -> r.user() == null ? new Reply(-1, "请先登录", new ArrayList<>()) : a.handle(r));
    }

    /** A mock/past paper, or one of the user's own combined papers. */
    private Map<String, Object> paper(Req r, String id, int combine) {
        return combine == 1 ? findOwn("combines", r, "paper_id", r.userId()) : store.find("papers", id);
    }

    private Reply markedQuestions(Req r, int status, String countKey) {
        Map<String, Object> exam = findOwn("exams", r, "exam_id", r.userId());
        if (exam == null) return Reply.fail("记录不存在");
        List<Map<String, Object>> list = marked(store, exam, status);
        Map<String, Object> out = copy(exam, "paper_id", "is_combine", "createtime");
        out.put("total", ids(examPaper(store, exam)).size());
        out.put(countKey, list.size());
        out.put("list", list);
        return Reply.ok(out);
    }

    // ---- attempts, shared with CourseTaskController ----

    /** The question ids of a paper, combined paper or task. */
    @SuppressWarnings("unchecked")
    static List<Object> ids(Map<String, Object> paper) {
        Object ids = paper == null ? null : paper.get("question_ids");
        return ids instanceof List ? (List<Object>) ids : new ArrayList<>();
    }

    /** The user's newest attempt at a paper (key "paper_id" with is_combine) or a task (key "task_id"). */
    static Map<String, Object> latestExam(Store store, int userId, String key, Object id, int combine) {
        Map<String, Object> latest = null;
        for (Map<String, Object> e : store.filter("exams", "user_id", userId, key, id)) {
            if ("paper_id".equals(key) && Store.toInt(e.get("is_combine")) != combine) continue;
            if (latest == null || Store.toInt(e.get("id")) > Store.toInt(latest.get("id"))) latest = e;
        }
        return latest;
    }

    /** The paper, combined paper or task an attempt belongs to. */
    static Map<String, Object> examPaper(Store store, Map<String, Object> exam) {
        if (!Store.isBlank(exam.get("task_id"))) return store.find("tasks", exam.get("task_id"));
        return store.find(Store.toInt(exam.get("is_combine")) == 1 ? "combines" : "papers", exam.get("paper_id"));
    }

    static List<Map<String, Object>> examAnswers(Store store, Map<String, Object> exam) {
        return store.filter("answers", "exam_id", exam.get("id"));
    }

    /** 0 not started (no answer yet), 1 answering, 2 submitted (every question answered). */
    static int status(Store store, Map<String, Object> exam) {
        if (exam == null) return 0;
        if (Store.toLong(exam.get("finishtime")) > 0) return 2;
        return examAnswers(store, exam).isEmpty() ? 0 : 1;
    }

    /**
     * The card status of each question of an attempt, in paper order: 2 right, 3 wrong, 4 noted
     * (not answered), 0 unanswered.
     */
    static List<Map<String, Object>> card(Store store, Map<String, Object> exam) {
        List<Map<String, Object>> out = new ArrayList<>();
        int sort = 0;
        for (Object qid : ids(examPaper(store, exam))) {
            sort++;
            Map<String, Object> a = one(store, "answers", "exam_id", exam.get("id"), "question_id", qid);
            Map<String, Object> n = one(store, "notes", "exam_id", exam.get("id"), "question_id", qid);
            int status = a != null ? Store.toInt(a.get("status")) : n != null ? 4 : 0;
            out.add(Store.row("sort", sort, "question_id", qid, "status", status));
        }
        return out;
    }

    /** The cells of an attempt that are wrong (status 3) or noted (status 4, whether answered or not). */
    static List<Map<String, Object>> marked(Store store, Map<String, Object> exam, int status) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> cell : card(store, exam)) {
            if (status == 4 && one(store, "notes", "exam_id", exam.get("id"), "question_id", cell.get("question_id")) != null) {
                cell.put("status", 4);
                out.add(cell);
            } else if (status == 3 && Store.toInt(cell.get("status")) == 3) {
                out.add(cell);
            }
        }
        return out;
    }

    static Reply answerCard(Store store, Req r) {
        Map<String, Object> exam = store.find("exams", r.str("exam_id"));
        if (exam == null || !Store.same(exam.get("user_id"), r.userId())) return Reply.fail("答题记录不存在");
        List<Map<String, Object>> list = card(store, exam);
        int answered = examAnswers(store, exam).size(), right = 0;
        for (Map<String, Object> a : examAnswers(store, exam)) if (Store.toInt(a.get("status")) == 2) right++;
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("total", list.size());
        out.put("answer_count", answered);
        out.put("no_answer_count", list.size() - answered);
        out.put("correct_count", right);
        out.put("paper_id", Store.toInt(exam.get("paper_id")));
        out.put("is_combine", Store.toInt(exam.get("is_combine")));
        out.put("list", list);
        return Reply.ok(out);
    }

    /** {name, exam_id, last_answer_id, questions[]} with the user's answers and notes of this attempt. */
    static Map<String, Object> detail(Store store, Map<String, Object> paper, Map<String, Object> exam) {
        List<Map<String, Object>> questions = new ArrayList<>();
        for (Object qid : ids(paper)) {
            Map<String, Object> q = store.find("paper_questions", qid);
            if (q == null) continue;
            Map<String, Object> m = copy(q, "id", "type", "topic", "topic_image", "options", "answer", "analysis", "analysis_image", "difficulty");
            Map<String, Object> a = one(store, "answers", "exam_id", exam.get("id"), "question_id", qid);
            Map<String, Object> n = one(store, "notes", "exam_id", exam.get("id"), "question_id", qid);
            m.put("user_answer", a == null ? "" : a.get("answer"));
            m.put("note", n == null ? "" : n.get("content"));
            List<Map<String, Object>> all = store.filter("answers", "question_id", qid);
            int right = 0;
            for (Map<String, Object> x : all) if (Store.toInt(x.get("status")) == 2) right++;
            m.put("answer_times", all.size());
            m.put("correct_times", right);
            questions.add(m);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("name", paper.get("name"));
        out.put("exam_id", exam.get("id"));
        out.put("last_answer_id", Store.toInt(exam.get("last_answer_id")));
        out.put("questions", questions);
        return out;
    }

    /** Stores and judges one answer of the attempt; the last answer of the paper finishes it. */
    static Reply answer(Store store, Req r, Map<String, Object> paper, Map<String, Object> exam) {
        if (exam == null) return Reply.fail("请先打开试卷");
        Object qid = r.num("question_id", 0);
        Map<String, Object> q = store.find("paper_questions", qid);
        if (q == null || !ids(paper).contains(qid)) return Reply.fail("题目不存在");
        if (r.str("answer").isEmpty()) return Reply.fail("请做出题目后再提交答案");
        if (one(store, "answers", "exam_id", exam.get("id"), "question_id", qid) != null) return Reply.fail("该题已作答");
        boolean right = normal(q, r.str("answer")).equals(normal(q, String.valueOf(q.get("answer"))));
        store.insert("answers", "user_id", r.userId(), "exam_id", exam.get("id"), "question_id", qid,
                "answer", r.str("answer"), "status", right ? 2 : 3, "createtime", now());
        exam.put("last_answer_id", qid);
        if (examAnswers(store, exam).size() >= ids(paper).size()) exam.put("finishtime", now());
        return Reply.ok(right ? "回答正确" : "回答错误", Store.row("status", right ? 2 : 3, "answer", q.get("answer")));
    }

    /** The first row matching both field=value pairs, or null. */
    static Map<String, Object> one(Store store, String table, String k1, Object v1, String k2, Object v2) {
        List<Map<String, Object>> rows = store.filter(table, k1, v1, k2, v2);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Choice answers compare as sorted letters ("CA" = "AC"); written answers as trimmed text. */
    private static String normal(Map<String, Object> q, String answer) {
        String s = answer.trim();
        if (Store.toInt(q.get("type")) > 2) return s;
        char[] c = s.toUpperCase().toCharArray();
        java.util.Arrays.sort(c);
        return new String(c);
    }

    /** Adds or replaces the user's note on one question of the attempt. */
    static Reply note(Store store, Req r, Map<String, Object> paper, Map<String, Object> exam) {
        if (exam == null) return Reply.fail("请先打开试卷");
        Object qid = r.num("question_id", 0);
        if (!ids(paper).contains(qid)) return Reply.fail("题目不存在");
        if (r.str("content").isEmpty()) return Reply.fail("笔记不能为空");
        Map<String, Object> n = one(store, "notes", "exam_id", exam.get("id"), "question_id", qid);
        if (n == null) {
            store.insert("notes", "user_id", r.userId(), "exam_id", exam.get("id"), "question_id", qid,
                    "content", r.str("content"), "createtime", now());
        } else {
            n.put("content", r.str("content"));
        }
        return Reply.ok("笔记已保存", null);
    }
}
