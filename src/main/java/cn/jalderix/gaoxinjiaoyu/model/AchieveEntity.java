/*
 * Holds one purchasable item's text fields and an is_pay int, and lets Android pass it between
 * components as a Parcel. writeToParcel and the Parcel constructor must handle the fields in the
 * same order, seven strings then one int, because a Parcel is read back in sequence. CREATOR is
 * what the framework calls to rebuild single objects and arrays.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AchieveEntity implements Parcelable {

    public String id;
    public String title;
    public String image;
    public String price;
    public String author;
    public String intro;
    public String sales;

    /**
     * Kept as an int, not a boolean; it is written and read with writeInt, last in the parcel.
     */
    public int is_pay;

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
        dest.writeString(this.author);
        dest.writeString(this.intro);
        dest.writeString(this.sales);
        dest.writeInt(this.is_pay);
    }

    public AchieveEntity() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; moving or adding a field in one
     * method without the other shifts every later value.
     */
    protected AchieveEntity(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.image = in.readString();
        this.price = in.readString();
        this.author = in.readString();
        this.intro = in.readString();
        this.sales = in.readString();
        this.is_pay = in.readInt();
    }

    public static final Parcelable.Creator<AchieveEntity> CREATOR = new Parcelable.Creator<AchieveEntity>() {
        @Override
        public AchieveEntity createFromParcel(Parcel source) {
            return new AchieveEntity(source);
        }

        @Override
        public AchieveEntity[] newArray(int size) {
            return new AchieveEntity[size];
        }
    };
}
