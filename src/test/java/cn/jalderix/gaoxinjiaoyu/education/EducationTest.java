/*
 * Walks the education section. Each test builds a screen and waits, with count, until its ListView
 * adapter holds the expected number of rows from the server. It then checks row data, paging,
 * category filters, search or the sign-up form, and follows taps to the screen each one starts.
 * count wraps the check in a Callable for await, and tapRow clicks a row view made by the adapter
 * itself. started reads the class of the intent the screen started, and school casts a row item to
 * RecruitStudentListModel. Only the sign-up test logs in, and its stored row is matched by user_id
 * 1.
 */
package cn.jalderix.gaoxinjiaoyu.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.ServerTest;
import cn.jalderix.gaoxinjiaoyu.activity.education.EducationalEducationActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.education.MajorCategoryActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.education.SchoolRecommendationActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.education.SearchActivity;
import cn.jalderix.gaoxinjiaoyu.activity.education.SignUpOnlineActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.education.StudentRecruitmentBrochureActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.education.StudentRecruitmentBrochureAllActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.education.StudentRecruitmentBrochureDetailActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.story.StoryDetailActivity_;
import cn.jalderix.gaoxinjiaoyu.model.MajorCategoryListModel;
import cn.jalderix.gaoxinjiaoyu.model.RecruitStudentListModel;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;

public class EducationTest extends ServerTest {

    /**
     * The adapter may still be null when polling starts, so that case reads as not yet loaded
     * rather than failing.
     */
    private static Callable<Boolean> count(final ListView list, final int n) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() == n;
            }
        };
    }

    /** Taps a list row as the user does: the row's own click listener. */
    private static void tapRow(ListView list, int i) {
        // ListView's item click listener is bypassed: a fresh row view from getView is clicked, so
        // a screen starts only if the adapter gives the row its own listener.
        click(list.getAdapter().getView(i, null, list));
    }

    private static String started(Activity from) {
        // Each test calls this right after one click, so the intent read belongs to that click.
        return next(from).getComponent().getClassName();
    }

    private static RecruitStudentListModel school(ListView list, int i) {
        return (RecruitStudentListModel) list.getAdapter().getItem(i);
    }

    @Test
    public void homeShowsSchoolsAndMajorTypesAndOpensEachLink() throws Exception {
        // The home screen fills two lists, schools and major types, and both are awaited before
        // any assert.
        EducationalEducationActivity_ home = Robolectric.buildActivity(EducationalEducationActivity_.class).setup().get();
        ListView schools = home.findViewById(R.id.recruitStudentListView);
        ListView majors = home.findViewById(R.id.majorTypeListView);
        await(count(schools, 5));
        await(count(majors, 6));
        assertEquals("华中师范大学", school(schools, 0).name);
        assertEquals("成人教育", school(schools, 0).category_name);

        // Each link is clicked and checked before the next, so started reads the screen that click
        // opened; the major type title and its more link both lead to MajorCategoryActivity_.
        click(home.findViewById(R.id.tv_student_recruit_brochure));
        assertEquals(StudentRecruitmentBrochureActivity_.class.getName(), started(home));
        click(home.findViewById(R.id.tv_more_recruit_student));
        assertEquals(StudentRecruitmentBrochureAllActivity_.class.getName(), started(home));
        click(home.findViewById(R.id.tv_major_type));
        assertEquals(MajorCategoryActivity_.class.getName(), started(home));
        click(home.findViewById(R.id.tv_more_major_type));
        assertEquals(MajorCategoryActivity_.class.getName(), started(home));
        click(home.findViewById(R.id.tv_school_recommendation));
        assertEquals(SchoolRecommendationActivity_.class.getName(), started(home));
        tapRow(schools, 0);
        assertEquals(StudentRecruitmentBrochureDetailActivity_.class.getName(), started(home));
        tapRow(majors, 0);
        assertEquals(StoryDetailActivity_.class.getName(), started(home));
    }

    @Test
    public void majorCategoriesEachGetTheirOwnRadioAndMajorsComeFromTheServer() throws Exception {
        MajorCategoryActivity_ activity = Robolectric.buildActivity(MajorCategoryActivity_.class).setup().get();
        final RadioGroup group = activity.findViewById(R.id.rdgType);
        ListView list = activity.findViewById(R.id.lv_major_list);
        await(count(list, 7));
        // The radio group fills once categories arrive: 9 children, with 全部 first and the four
        // categories at indices 2, 4, 6 and 8.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return group.getChildCount() == 9;
            }
        });
        assertEquals("全部", ((RadioButton) group.getChildAt(0)).getText().toString());
        String[] names = {"成人教育", "网络教育", "自学考试", "开放大学"};
        for (int i = 0; i < names.length; i++) {
            // Category i sits at child 2 + 2·i with tag i + 1, e.g. i = 1 gives child 4, 网络教育, tag
            // 2, the same radio the brochure test taps.
            RadioButton radio = (RadioButton) group.getChildAt(2 + 2 * i);
            assertEquals(names[i], radio.getText().toString());
            assertEquals(i + 1, radio.getTag());
        }
        // The first major row comes from the server's major list, not from the radio data.
        assertEquals("工商管理（专升本）", ((MajorCategoryListModel) list.getAdapter().getItem(0)).department);

        tapRow(list, 0);
        assertEquals(StoryDetailActivity_.class.getName(), started(activity));
    }

    @Test
    public void brochuresPageOnAndFilterByCategory() throws Exception {
        StudentRecruitmentBrochureActivity_ activity = Robolectric.buildActivity(StudentRecruitmentBrochureActivity_.class).setup().get();
        final RadioGroup group = activity.findViewById(R.id.rdgType);
        ListView list = activity.findViewById(R.id.lv_recruit_student_list);
        // The first page holds 10 schools.
        await(count(list, 10));

        // the first load-more brings page 2 (12 schools in all)
        activity.onLoadMore(activity.mRefreshLayout);
        // Page 2 adds 2 rows, so the list grows from 10 to 12 rather than being replaced.
        await(count(list, 12));

        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return group.getChildCount() == 9;
            }
        });
        RadioButton net = (RadioButton) group.getChildAt(4);
        assertEquals("网络教育", net.getText().toString());
        // Tapping a category reloads the list with that category only; 3 schools match 網络教育, and
        // each is checked below.
        click(net);
        await(count(list, 3));
        for (int i = 0; i < 3; i++) {
            assertEquals("网络教育", school(list, i).category_name);
        }

        tapRow(list, 0);
        assertEquals(StudentRecruitmentBrochureDetailActivity_.class.getName(), started(activity));
    }

    @Test
    public void allBrochuresOpenTheDetailWhoseMajorsLeadToSignUp() throws Exception {
        StudentRecruitmentBrochureAllActivity_ all = Robolectric.buildActivity(StudentRecruitmentBrochureAllActivity_.class).setup().get();
        ListView list = all.findViewById(R.id.lv_recruit_student_list);
        await(count(list, 10));
        tapRow(list, 0);
        assertEquals(StudentRecruitmentBrochureDetailActivity_.class.getName(), started(all));

        // The detail is built with no intent, yet its majors are asserted without waiting, so its
        // 5 rows must be in place once setup returns.
        StudentRecruitmentBrochureDetailActivity_ detail = Robolectric.buildActivity(StudentRecruitmentBrochureDetailActivity_.class).setup().get();
        ListView majors = detail.findViewById(R.id.majorListView);
        assertEquals(5, majors.getAdapter().getCount());
        View row = majors.getAdapter().getView(0, null, majors);
        assertEquals("建筑工程技术", ((TextView) row.findViewById(R.id.tv_major_name)).getText().toString());
        // Sign up is the tv_sign_up view inside the row, not the row itself.
        click(row.findViewById(R.id.tv_sign_up));
        assertEquals(SignUpOnlineActivity_.class.getName(), started(detail));
    }

    @Test
    public void allBrochuresComeFromTheServerPageByPage() throws Exception {
        StudentRecruitmentBrochureAllActivity_ all = Robolectric.buildActivity(StudentRecruitmentBrochureAllActivity_.class).setup().get();
        ListView list = all.findViewById(R.id.lv_recruit_student_list);
        await(count(list, 10));
        // Load more grows the list to 12, and refresh goes back to the first page of 10, so
        // refresh replaces rather than appends.
        all.onLoadMore(all.mRefreshLayout);
        await(count(list, 12));
        all.onRefresh(all.mRefreshLayout);
        await(count(list, 10));
    }

    @Test
    public void schoolsOfferingAMajorLeadToSignUp() throws Exception {
        // As with the brochure detail, the 5 schools are present straight after setup, with no
        // intent or wait.
        StoryDetailActivity_ detail = Robolectric.buildActivity(StoryDetailActivity_.class).setup().get();
        ListView schools = detail.findViewById(R.id.majorListView);
        assertEquals(5, schools.getAdapter().getCount());
        View row = schools.getAdapter().getView(0, null, schools);
        click(row.findViewById(R.id.tv_sign_up));
        assertEquals(SignUpOnlineActivity_.class.getName(), started(detail));
    }

    @Test
    public void recommendedSchoolsOnly() throws Exception {
        SchoolRecommendationActivity_ activity = Robolectric.buildActivity(SchoolRecommendationActivity_.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_school_list);
        await(count(list, 5));
        for (int i = 0; i < 5; i++) {
            // Each shown school is looked up by name in edu_schools and must have is_recommend 1,
            // so the list holds only recommended schools.
            assertEquals(1, server.store().first("edu_schools", "name", school(list, i).name).get("is_recommend"));
        }
        tapRow(list, 0);
        assertEquals(StudentRecruitmentBrochureDetailActivity_.class.getName(), started(activity));
    }

    @Test
    public void searchNeedsAKeywordAndFindsSchoolsByName() throws Exception {
        MajorCategoryActivity_ category = Robolectric.buildActivity(MajorCategoryActivity_.class).setup().get();
        // The search entry is reached by position: child 2 of the header, which is the first child
        // of the first child of the content root.
        View header = ((ViewGroup) ((ViewGroup) category.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        click(((ViewGroup) header).getChildAt(2));
        Intent intent = next(category);
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // An empty keyword is refused at once with a toast.
        click(search.findViewById(R.id.tv_search));
        assertEquals("请输入搜索关键字", latestToast());

        ((EditText) search.findViewById(R.id.et_keyword)).setText("华中");
        // 华中 matches 2 school names, and each must contain the keyword.
        click(search.findViewById(R.id.tv_search));
        ListView list = search.findViewById(R.id.lv_search_list);
        await(count(list, 2));
        for (int i = 0; i < 2; i++) {
            assertTrue(school(list, i).name.contains("华中"));
        }
        tapRow(list, 0);
        assertEquals(StudentRecruitmentBrochureDetailActivity_.class.getName(), started(search));

        ((EditText) search.findViewById(R.id.et_keyword)).setText("没有这所学校");
        click(search.findViewById(R.id.tv_search));
        // A keyword with no match empties the list to 0 rows and shows the no-result toast.
        await(count(list, 0));
        assertEquals("暂无搜索结果", latestToast());
    }

    @Test
    public void signUpIsCheckedAndStoredForTheUser() throws Exception {
        login(DEMO_PHONE, DEMO_PASSWORD);
        final SignUpOnlineActivity_ activity = Robolectric.buildActivity(SignUpOnlineActivity_.class).setup().get();
        EditText name = activity.findViewById(R.id.edit_name);
        EditText phone = activity.findViewById(R.id.edit_phone);
        View submit = activity.findViewById(R.id.tv_submit);

        // The checks run in order: name, then phone, then an 11-digit phone, each stopping the
        // submit with its own toast.
        click(submit);
        assertEquals("请填写姓名", latestToast());
        name.setText("张三");
        click(submit);
        assertEquals("请填写电话", latestToast());
        // 1380000 has 7 digits, so the length check fails; this toast is awaited rather than read
        // at once, and the form must stay open.
        phone.setText("1380000");
        click(submit);
        awaitToast("请输入11位手机号");
        assertFalse(activity.isFinishing());

        // 11 digits pass; with the remark filled in, the submit is expected to close the form and
        // store a signup.
        phone.setText("13811112222");
        ((EditText) activity.findViewById(R.id.edit_remark)).setText("工商管理专升本");
        click(submit);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        assertEquals("报名成功", latestToast());
        // The stored row must match user 1, kind education, and the phone and remark just entered.
        assertFalse(server.store().filter("signups", "user_id", 1, "kind", "education", "phone", "13811112222", "remark", "工商管理专升本").isEmpty());
    }
}
