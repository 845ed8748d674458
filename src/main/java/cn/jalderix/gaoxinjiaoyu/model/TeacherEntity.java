/*
 * Holds four text fields about a teacher and moves them through an Android Parcel. writeToParcel
 * writes them, and the protected constructor, reached through CREATOR, reads them back in the same
 * order.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TeacherEntity implements Parcelable {

    public String name;
    public String head;
    public String intro;
    public String desc;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields go out as name, head, intro, desc, and the Parcel constructor must read them
        // in exactly this order, or each value lands in the wrong field.
        dest.writeString(this.name);
        dest.writeString(this.head);
        dest.writeString(this.intro);
        dest.writeString(this.desc);
    }

    public TeacherEntity() {
    }

    protected TeacherEntity(Parcel in) {
        this.name = in.readString();
        this.head = in.readString();
        this.intro = in.readString();
        this.desc = in.readString();
    }

    public static final Creator<TeacherEntity> CREATOR = new Creator<TeacherEntity>() {
        @Override
        public TeacherEntity createFromParcel(Parcel source) {
            return new TeacherEntity(source);
        }

        @Override
        public TeacherEntity[] newArray(int size) {
            return new TeacherEntity[size];
        }
    };
}
