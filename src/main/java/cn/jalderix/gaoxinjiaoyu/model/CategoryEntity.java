/*
 * Holds a catalog item with media fields and a long duration, plus a private selection flag, and
 * is Parcelable so it can cross Android component boundaries. Serialization writes five strings, a
 * long, then one byte for the flag, and the Parcel constructor reads them back in that same order.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CategoryEntity implements Parcelable {

    public String id;
    public String title;
    public String image;
    public String video;
    public String vid;
    public long duration;

    /**
     * Not a public field like the rest, so it is set only through setChoosed, and it survives
     * parceling as a byte.
     */
    private boolean isChoosed;

    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }

    public boolean isChoosed() {
        return isChoosed;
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
        dest.writeString(this.video);
        dest.writeString(this.vid);
        dest.writeLong(this.duration);
        // Written as a byte, 1 for true and 0 for false; the reader treats any nonzero byte as
        // true.
        dest.writeByte(this.isChoosed ? (byte) 1 : (byte) 0);
    }

    public CategoryEntity() {
    }

    protected CategoryEntity(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.image = in.readString();
        this.video = in.readString();
        this.vid = in.readString();
        this.duration = in.readLong();
        this.isChoosed = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CategoryEntity> CREATOR = new Parcelable.Creator<CategoryEntity>() {
        @Override
        public CategoryEntity createFromParcel(Parcel source) {
            return new CategoryEntity(source);
        }

        @Override
        public CategoryEntity[] newArray(int size) {
            return new CategoryEntity[size];
        }
    };
}
