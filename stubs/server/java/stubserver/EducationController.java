// Part of the stand-in for the app's backend (see StubServer): Education/* (学历教育).
package stubserver;

import java.util.List;
import java.util.Map;

/**
 * Education/index (banners, schools, major types), categoryList, majorList, schoolList (keyword,
 * category, recommended only, pages) and signup (stored in "signups", which User/signupList reads).
 */
public class EducationController extends Controller {
    public EducationController() {
        super("Education");
    }

    /** RecruitStudentListModel: name, category_name, desc. */
    private Map<String, Object> school(Map<String, Object> row) {
        Map<String, Object> category = store.find("edu_categories", row.get("category_id"));
        row.put("category_name", category == null ? "" : category.get("name"));
        return row;
    }

    @Override
    protected void routes() {
        on("index", r -> {
            Map<String, Object> out = Store.row(
                    "banners", store.filter("banners", "type", 10),
                    "schoolList", map(Store.page(Store.newestFirst(store.filter("edu_schools", "is_recommend", 1)), 1, 5), this::school),
                    "majorList", Store.page(store.filter("edu_majors"), 1, 6));
            return Reply.ok(out);
        });
        on("categoryList", r -> Reply.ok(store.rows("edu_categories")));
        on("majorList", r -> Reply.ok(store.rows("edu_majors")));
        on("schoolList", r -> {
            // is_recommend 0 means every school
            List<Map<String, Object>> rows = keyword(store.filter("edu_schools", "category_id", r.str("category_id"),
                    "is_recommend", r.str("is_recommend")), "name", r.str("keyword"));
            return Reply.ok(map(pageNewest(rows, r), this::school));
        });
        onUser("signup", r -> {
            if (r.str("realname").isEmpty()) return Reply.fail("请填写姓名");
            if (!isPhone(r.str("phone"))) return Reply.fail("请输入11位手机号");
            store.insert("signups", "user_id", r.userId(), "kind", "education", "item_id", 0, "title", "学历教育在线报名",
                    "username", r.str("realname"), "phone", r.str("phone"), "remark", r.str("remark"), "teacher", "", "createtime", now());
            return Reply.ok("报名成功", null);
        });
    }
}
