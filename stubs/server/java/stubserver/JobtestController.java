// Part of the stand-in for the app's backend (see StubServer): Jobtest/* (the career test).
package stubserver;

import java.util.Map;

/**
 * Jobtest/*: the options of each question (job_options, type 1 education, 2 study type, 3 job,
 * 4 salary, 5 years in the company, 6 readiness for the unexpected), the tests users took
 * (jobtests) and the report computed from a test's answers:
 * age_test = age within the job's age limit (max_age); salary_test = the salary's lower bound
 * (low) reaches the job's usual pay (min_salary); education_test = the education's rank reaches
 * the target job's need (min_edu), full-time, or one rank above it when part-time.
 */
public class JobtestController extends Controller {
    private static final String[] OPTIONS = {"education_id", "1", "educationtype_id", "2", "cur_job_id", "3",
            "cur_salary_id", "4", "duration_id", "5", "target_job_id", "3", "target_salary_id", "4", "break_id", "6"};

    public JobtestController() {
        super("Jobtest");
    }

    @Override
    protected void routes() {
        on("optionList", r -> Reply.ok(map(store.filter("job_options", "type", r.num("type", -1)), row -> copy(row, "id", "name"))));
        onUser("jobtestList", r -> Reply.ok(map(pageNewest(store.filter("jobtests", "user_id", r.userId()), r), row ->
                copy(row, "id", "createtime"))));
        onUser("test", r -> {
            if (r.num("age", 0) <= 0) return Reply.fail("请填写目前年龄");
            if (r.str("phone").isEmpty()) return Reply.fail("请填写电话");
            Map<String, Object> test = Store.row("user_id", r.userId(), "age", r.num("age", 0), "phone", r.str("phone"));
            for (int i = 0; i < OPTIONS.length; i += 2) {
                Map<String, Object> option = store.find("job_options", r.str(OPTIONS[i]));
                if (option == null || !Store.same(option.get("type"), OPTIONS[i + 1])) return Reply.fail("请完整填写测评信息");
                test.put(OPTIONS[i], option.get("id"));
            }
            test.put("createtime", now());
            return Reply.ok("测评已提交", report(store.insert("jobtests", test)));
        });
        onUser("report", r -> {
            Map<String, Object> test = findOwn("jobtests", r, "id", r.userId());
            return test == null ? Reply.fail("测评记录不存在") : Reply.ok(report(test));
        });
    }

    /** The test with each option's name and the three verdicts (1 = in range). */
    private Map<String, Object> report(Map<String, Object> test) {
        Map<String, Object> out = copy(test, "id", "age", "phone");
        for (int i = 0; i < OPTIONS.length; i += 2) {
            out.put(OPTIONS[i], test.get(OPTIONS[i]));
            out.put(OPTIONS[i].replace("_id", "_name"), option(test, OPTIONS[i]).get("name"));
        }
        Map<String, Object> job = option(test, "cur_job_id"), target = option(test, "target_job_id");
        Map<String, Object> edu = option(test, "education_id");
        int rank = Store.toInt(edu.get("rank")), need = Store.toInt(target.get("min_edu"));
        boolean fullTime = Store.toInt(option(test, "educationtype_id").get("fulltime")) == 1;
        out.put("age_test", Store.toInt(test.get("age")) <= Store.toInt(job.get("max_age")) ? 1 : 0);
        out.put("salary_test", Store.toLong(option(test, "cur_salary_id").get("low")) >= Store.toLong(job.get("min_salary")) ? 1 : 0);
        out.put("education_test", rank >= need + (fullTime ? 0 : 1) ? 1 : 0);
        return out;
    }

    private Map<String, Object> option(Map<String, Object> test, String key) {
        return store.find("job_options", test.get(key));
    }
}
