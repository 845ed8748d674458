/*
 * Describes one item with text fields, a content URL and an is_pay int, and implements Parcelable
 * so Android can carry it between components. writeToParcel puts seven strings, then is_pay, then
 * intro; the Parcel constructor must read in that same order, since a Parcel holds no field names.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ElectricEntity implements Parcelable {

    public String id;
    public String title;
    public String author;
    public String sales;
    public String createtime;
    public String price;
    public String content_url;
    /**
     * Written in the middle of the parcel, between content_url and intro, not at the end.
     */
    public int is_pay;
    public String intro;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.author);
        dest.writeString(this.sales);
        dest.writeString(this.createtime);
        dest.writeString(this.price);
        dest.writeString(this.content_url);
        dest.writeInt(this.is_pay);
        dest.writeString(this.intro);
    }

    public ElectricEntity() {
    }

    /**
     * Mirrors writeToParcel step for step; swapping two reads would silently assign one string
     * field's value to another.
     */
    protected ElectricEntity(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.author = in.readString();
        this.sales = in.readString();
        this.createtime = in.readString();
        this.price = in.readString();
        this.content_url = in.readString();
        this.is_pay = in.readInt();
        this.intro = in.readString();
    }

    public static final Creator<ElectricEntity> CREATOR = new Creator<ElectricEntity>() {
        @Override
        public ElectricEntity createFromParcel(Parcel source) {
            return new ElectricEntity(source);
        }

        @Override
        public ElectricEntity[] newArray(int size) {
            return new ElectricEntity[size];
        }
    };
}
