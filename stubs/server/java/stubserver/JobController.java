// Part of the stand-in for the app's backend (see StubServer): Job/* (recruitments and job seekers).
package stubserver;

import java.util.Map;

/** Job/recruitList, Job/recruitDetail, Job/jobapplyList, Job/jobapplyDetail. */
public class JobController extends Controller {
    public JobController() {
        super("Job");
    }

    @Override
    protected void routes() {
        on("recruitList", r -> Reply.ok(pageNewest(store.filter("recruits"), r)));
        on("recruitDetail", r -> {
            Map<String, Object> row = store.find("recruits", r.str("id"));
            return row == null ? Reply.fail("招聘信息不存在") : Reply.ok(row);
        });
        on("jobapplyList", r -> Reply.ok(pageNewest(store.filter("jobapplies"), r)));
        on("jobapplyDetail", r -> {
            Map<String, Object> row = store.find("jobapplies", r.str("id"));
            return row == null ? Reply.fail("求职信息不存在") : Reply.ok(row);
        });
    }
}
