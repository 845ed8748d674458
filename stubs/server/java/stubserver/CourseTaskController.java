// Part of the stand-in for the app's backend (see StubServer): the homework actions of Course/*.
package stubserver;

import java.util.Map;

/**
 * Course/taskDetail, answer, note, answerCard, taskRedo: answering a homework task (table tasks:
 * level_id, name, question_ids, is_show). Each attempt is an exams row with task_id; answers and
 * notes are kept and judged as for papers (see PaperController). The other Course/* actions are
 * another controller's.
 */
public class CourseTaskController extends Controller {
    public CourseTaskController() {
        super("Course");
    }

    @Override
    protected void routes() {
        onUser("taskDetail", r -> {
            Map<String, Object> task = store.find("tasks", r.str("task_id"));
            if (task == null || Store.toInt(task.get("is_show")) != 1) return Reply.fail("作业不存在或未开放");
            Map<String, Object> exam = PaperController.latestExam(store, r.userId(), "task_id", task.get("id"), 0);
            if (exam == null) exam = newAttempt(r, task);
            Map<String, Object> out = PaperController.detail(store, task, exam);
            out.put("is_auth", authorised(r.userId(), task.get("level_id")) ? "1" : "0");
            return Reply.ok(out);
        });
        onUser("answer", r -> {
            Map<String, Object> task = store.find("tasks", r.str("task_id"));
            if (task == null) return Reply.fail("作业不存在");
            if (!authorised(r.userId(), task.get("level_id"))) {
                return Reply.fail("抱歉，您无权限作答");
            }
            return PaperController.answer(store, r, task, PaperController.latestExam(store, r.userId(), "task_id", task.get("id"), 0));
        });
        onUser("note", r -> {
            Map<String, Object> task = store.find("tasks", r.str("task_id"));
            if (task == null) return Reply.fail("作业不存在");
            return PaperController.note(store, r, task, PaperController.latestExam(store, r.userId(), "task_id", task.get("id"), 0));
        });
        onUser("answerCard", r -> PaperController.answerCard(store, r));
        // a new attempt: the client then reloads taskDetail, which shows the newest one
        onUser("taskRedo", r -> {
            Map<String, Object> task = store.find("tasks", r.str("task_id"));
            if (task == null) return Reply.fail("作业不存在");
            newAttempt(r, task);
            return Reply.ok("已重置作业", null);
        });
    }

    private Map<String, Object> newAttempt(Req r, Map<String, Object> task) {
        return store.insert("exams", "user_id", r.userId(), "task_id", task.get("id"), "name", task.get("name"),
                "createtime", now(), "finishtime", 0, "last_answer_id", 0);
    }
}
