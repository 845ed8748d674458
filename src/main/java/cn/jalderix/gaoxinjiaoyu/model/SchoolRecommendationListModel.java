/*
 * School name, brief and source strings for one row; the HWModel method returns an empty array.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import cn.jalderix.global.model.HWModel;

public class SchoolRecommendationListModel implements HWModel {
    public String schoolName;
    public String brief;
    public String source;


    @Override
    public String[] replaceKeyFromPropertyName() {
        return new String[0];
    }
}
