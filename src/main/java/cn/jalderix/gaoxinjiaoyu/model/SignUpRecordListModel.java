package cn.jalderix.gaoxinjiaoyu.model;

import cn.jalderix.global.model.HWModel;

/**
 * 报名记录 (User/signupList). No field is read yet.
 */
public class SignUpRecordListModel implements HWModel {

    @Override
    public String[] replaceKeyFromPropertyName() {
        return new String[0];
    }
}
