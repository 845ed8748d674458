/*
 * Carries one video item's details and moves them through an Android Parcel. writeToParcel writes
 * fourteen strings, then the teacher, the catalog list and six ints, and the protected constructor
 * reads them back in that same sequence. toPlan copies a subset of the fields into a
 * ClassPlanDetailEntity, and the three is-methods turn the private int flags into booleans.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VideoEntity implements Parcelable {

    public String id;
    public String title;
    public String image;
    public String price;

    public String starttime;
    public String duration;
    public List<CategoryEntity> catalog;

    public String sales;
    public String teacher_name;
    public String category_name;

    public String video;
    public String vid;
    public String intro;
    public String suitable;
    public String address;
    public TeacherEntity teacher;

    public int type;
    /**
     * These three flags stay private and are read through isPayied, isAuthed and isCanWatch, which
     * count only the value 1 as true. toPlan also copies is_auth.
     */
    private int is_pay;
    private int is_auth;
    private int is_canwatch;
    public int level_id;
    public int views;

    /**
     * Builds a new ClassPlanDetailEntity field by field. sales becomes study_num, is_auth is
     * copied as the raw int, and price, vid, type and the other unmapped fields are dropped.
     * teacher and catalog are assigned by reference, so the plan shares those objects with this
     * entity.
     */
    public ClassPlanDetailEntity toPlan() {
        ClassPlanDetailEntity planDetailEntity = new ClassPlanDetailEntity();
        planDetailEntity.id = this.id;
        planDetailEntity.title = this.title;
        planDetailEntity.image = this.image;
        planDetailEntity.starttime = this.starttime;
        planDetailEntity.duration = this.duration;
        planDetailEntity.study_num = this.sales;
        planDetailEntity.teacher = this.teacher;
        planDetailEntity.catalog = this.catalog;
        planDetailEntity.video = video;
        planDetailEntity.is_auth = is_auth;
        planDetailEntity.intro = this.intro;
        planDetailEntity.address = this.address;
        return planDetailEntity;
    }

    public boolean isCanWatch() {
        // Only 1 counts as true, so 0, 2 or -1 all give false.
        return is_canwatch == 1;
    }

    public boolean isAuthed() {
        return is_auth == 1;
    }

    public boolean isPayied() {
        return is_pay == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.image);
        dest.writeString(this.price);
        dest.writeString(this.starttime);
        dest.writeString(this.duration);
        dest.writeString(this.sales);
        dest.writeString(this.teacher_name);
        dest.writeString(this.category_name);
        dest.writeString(this.video);
        dest.writeString(this.vid);
        dest.writeString(this.intro);
        dest.writeString(this.suitable);
        dest.writeString(this.address);
        // writeParcelable stores the class name ahead of the object's fields, which is why the
        // reader passes a class loader. writeTypedList stores the element count first, so the
        // catalog entries need no class names.
        dest.writeParcelable(this.teacher, flags);
        dest.writeTypedList(this.catalog);
        // The ints go out as is_pay, is_auth, is_canwatch, type, level_id, views rather than in
        // declaration order, and the constructor must mirror this order.
        dest.writeInt(this.is_pay);
        dest.writeInt(this.is_auth);
        dest.writeInt(this.is_canwatch);
        dest.writeInt(this.type);
        dest.writeInt(this.level_id);
        dest.writeInt(this.views);
    }

    public VideoEntity() {
    }

    protected VideoEntity(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.image = in.readString();
        this.price = in.readString();
        this.starttime = in.readString();
        this.duration = in.readString();
        this.sales = in.readString();
        this.teacher_name = in.readString();
        this.category_name = in.readString();
        this.video = in.readString();
        this.vid = in.readString();
        this.intro = in.readString();
        this.suitable = in.readString();
        this.address = in.readString();
        this.teacher = in.readParcelable(TeacherEntity.class.getClassLoader());
        // Rebuilds the list with CategoryEntity.CREATOR to match writeTypedList. A catalog that
        // was null when written comes back as null.
        this.catalog = in.createTypedArrayList(CategoryEntity.CREATOR);
        this.is_pay = in.readInt();
        this.is_auth = in.readInt();
        this.is_canwatch = in.readInt();
        this.type = in.readInt();
        this.level_id = in.readInt();
        this.views = in.readInt();
    }

    public static final Parcelable.Creator<VideoEntity> CREATOR = new Parcelable.Creator<VideoEntity>() {
        @Override
        public VideoEntity createFromParcel(Parcel source) {
            return new VideoEntity(source);
        }

        @Override
        public VideoEntity[] newArray(int size) {
            return new VideoEntity[size];
        }
    };
}
