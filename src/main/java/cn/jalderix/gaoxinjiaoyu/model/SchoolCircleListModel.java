/*
 * Post row with name, comment, date and commentNumber strings, an int head, and lists of the
 * nested Pic and Comment types.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import cn.jalderix.global.model.HWModel;

import java.util.ArrayList;
import java.util.List;

public class SchoolCircleListModel implements HWModel {
    public String name;
    public String comment;
    public String date;
    public String commentNumber;
    public int head;

    /**
     * Both lists start empty, not null, so callers can add to them or iterate without a null
     * check.
     */
    public List<Pic> pics = new ArrayList<>();
    public List<Comment> commentList = new ArrayList<>();


    @Override
    public String[] replaceKeyFromPropertyName() {
        return new String[0];
    }

    public static class Pic {
        public int photo;
    }

    public static class Comment {
        public String name;
        public String content;
    }
}
