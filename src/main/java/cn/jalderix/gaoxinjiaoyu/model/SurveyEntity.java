/*
 * Survey row that Android can pass between components as a Parcel, with isAuth turning the private
 * is_auth int into a boolean. writeToParcel sends six strings, then is_auth and is_show, which
 * differs from the field declaration order; the Parcel constructor reads in the write order, and
 * the two must stay matched.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SurveyEntity implements Parcelable {

    public String id;
    public String title;
    public String createtime;
    public String total_score;
    public String status;
    /**
     * Private, so callers read it only through isAuth, which is true for exactly 1; 0, 2 or any
     * other value gives false.
     */
    private int is_auth;
    public int is_show;
    public String course_time;

    public boolean isAuth() {
        return is_auth == 1;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.createtime);
        dest.writeString(this.total_score);
        dest.writeString(this.status);
        // course_time goes before the two ints even though it is declared after them.
        dest.writeString(this.course_time);
        dest.writeInt(this.is_auth);
        dest.writeInt(this.is_show);

    }

    public SurveyEntity() {
    }

    protected SurveyEntity(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.createtime = in.readString();
        this.total_score = in.readString();
        this.status = in.readString();
        this.course_time = in.readString();
        this.is_auth = in.readInt();
        this.is_show = in.readInt();
    }

    public static final Creator<SurveyEntity> CREATOR = new Creator<SurveyEntity>() {
        @Override
        public SurveyEntity createFromParcel(Parcel source) {
            return new SurveyEntity(source);
        }

        @Override
        public SurveyEntity[] newArray(int size) {
            return new SurveyEntity[size];
        }
    };
}
