/*
 * Holds one enrolment listing: name, category name and description in public fields.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import cn.jalderix.global.model.HWModel;

public class RecruitStudentListModel implements HWModel {
    public String name;
    public String category_name;
    public String desc;

    @Override
    public String[] replaceKeyFromPropertyName() {
        return new String[0];
    }
}
