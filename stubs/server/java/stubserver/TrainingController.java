// Part of the stand-in for the app's backend (see StubServer): Training/* (企业内训 and 咨询).
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Training/*: type 1 = training (teachers, courses), 2 = consulting (consultants, projects).
 * Seed tables: training_categories, training_teachers, trainings (TrainingController.json).
 * Training/consult stores a consults row (kind "training") that User/consultList lists.
 */
public class TrainingController extends Controller {
    public TrainingController() {
        super("Training");
    }

    @Override
    protected void routes() {
        on("categoryList", r -> Reply.ok(map(store.filter("training_categories", "type", r.str("type")), row -> copy(row, "id", "name"))));
        on("teacherList", r -> {
            List<Map<String, Object>> rows = keyword(
                    store.filter("training_teachers", "type", r.str("type"), "is_recommend", r.str("is_recommend")), "name", r.str("keyword"));
            return Reply.ok(map(Store.page(rows, r.page(), r.pageSize()), row -> copy(row, "id", "head", "name", "title")));
        });
        on("trainingList", r -> {
            List<Map<String, Object>> rows = keyword(store.filter("trainings", "type", r.str("type"),
                    "category_id", r.str("category_id"), "teacher_id", r.str("teacher_id")), "title", r.str("keyword"));
            return Reply.ok(map(Store.page(Store.newestFirst(rows), r.page(), r.pageSize()), this::withTeacher));
        });
        on("teacherDetail", r -> {
            Map<String, Object> t = store.find("training_teachers", r.str("teacher_id"));
            return t == null ? Reply.fail("老师不存在") : Reply.ok(copy(t, "id", "head", "name", "title"));
        });
        on("trainingDetail", r -> {
            Map<String, Object> c = store.find("trainings", r.str("id"));
            if (c == null) return Reply.fail("项目不存在");
            Map<String, Object> out = withTeacher(copy(c));
            Map<String, Object> t = store.find("training_teachers", c.get("teacher_id"));
            out.put("teacherInfo", t == null ? Store.row() : copy(t, "id", "head", "name", "title"));
            return Reply.ok(out);
        });
        onUser("consult", r -> {
            Map<String, Object> c = store.find("trainings", r.str("training_id"));
            if (c == null && !Store.isBlank(r.str("training_id"))) return Reply.fail("项目不存在");
            if (r.str("company").isEmpty()) return Reply.fail("请输入公司名称");
            if (r.str("username").isEmpty()) return Reply.fail("请输入联系人");
            if (!isPhone(r.str("phone"))) return Reply.fail("请输入11位手机号");
            store.insert("consults", "user_id", r.userId(), "kind", "training", "training_id", c == null ? 0 : c.get("id"),
                    "title", c == null ? "企业内训咨询" : c.get("title"), "username", r.str("username"), "phone", r.str("phone"),
                    "content", r.str("remark"), "company", r.str("company"), "address", r.str("address"),
                    "industry", r.str("industry"), "scale", r.str("scale"), "createtime", now());
            return Reply.ok("提交成功，我们会尽快与您联系", null);
        });
    }

    /** A training row with its teacher's name and title. */
    private Map<String, Object> withTeacher(Map<String, Object> row) {
        Map<String, Object> t = store.find("training_teachers", row.get("teacher_id"));
        row.put("teacher_name", t == null ? "" : t.get("name"));
        row.put("teacher_title", t == null ? "" : t.get("title"));
        return row;
    }
}
