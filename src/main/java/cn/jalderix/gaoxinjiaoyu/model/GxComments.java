/*
 * Plain holder for one comment's author nickname and creation time, with no HWModel interface.
 */
package cn.jalderix.gaoxinjiaoyu.model;

/**
 * 讲义评论. createtime is in milliseconds.
 */
public class GxComments {
    private String nickname;
    /**
     * A long, unlike the int seconds elsewhere, so millisecond values fit without overflow.
     */
    private long createtime;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }
}
