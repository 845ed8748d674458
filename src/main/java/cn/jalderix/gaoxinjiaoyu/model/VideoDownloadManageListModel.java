/*
 * Holds four public string fields and implements HWModel with an empty key list.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import cn.jalderix.global.model.HWModel;

public class VideoDownloadManageListModel implements HWModel {
    public String school;
    public String classHour;
    public String title;
    public String time;

    public VideoDownloadManageListModel() {
    }


    @Override
    public String[] replaceKeyFromPropertyName() {
        // Returns a new zero-length array on every call.
        return new String[0];
    }
}
