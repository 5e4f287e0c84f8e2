/*
 * Holds a merchant's details and turns them into a Parcel and back. The Parcel constructor reads
 * the eleven fields in the same order that writeToParcel writes them, so the two lists must always
 * change together. CREATOR is the hook Android uses to rebuild the object from a Bundle. The
 * getters and setters give plain access to the fields.
 */
package ir.miridex.seller.models.merchant;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A merchant's details as the details dialog shows them. Written in Java so that Kotlin callers can use
 * both the setters (setName(...)) and the property form (details.name = ...). Parcelable, since it
 * travels in a Bundle.
 */
public class Content implements Parcelable {
    private String name;
    private String storename;
    private String businesstitle;
    private String phone;
    private String postalcode;
    private String address;
    private String terminalcode;
    private Boolean isactive;
    private String latitude;
    private String longitude;
    private String city;

    /**
     * A no-argument constructor for building the object field by field with the setters.
     */
    public Content() {
    }

    /**
     * A Parcel has no keys and is read by position, so reading out of order would put one field's
     * value into another.
     */
    protected Content(Parcel in) {
        name = in.readString();
        storename = in.readString();
        businesstitle = in.readString();
        phone = in.readString();
        postalcode = in.readString();
        address = in.readString();
        terminalcode = in.readString();
        // readValue pairs with the writeValue in writeToParcel, which records a type tag first, so
        // a null isactive comes back as null rather than false.
        isactive = (Boolean) in.readValue(Boolean.class.getClassLoader());
        latitude = in.readString();
        longitude = in.readString();
        city = in.readString();
    }

    /**
     * Keeps the same order as the Parcel constructor. A field added here must be read at the same
     * position there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(storename);
        dest.writeString(businesstitle);
        dest.writeString(phone);
        dest.writeString(postalcode);
        dest.writeString(address);
        dest.writeString(terminalcode);
        // Uses writeValue rather than a primitive write so the boxed Boolean can stay null.
        dest.writeValue(isactive);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(city);
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR to unparcel the class, so
     * removing or renaming it makes reading the object from a Bundle fail at run time.
     */
    public static final Creator<Content> CREATOR = new Creator<Content>() {
        @Override
        public Content createFromParcel(Parcel in) {
            return new Content(in);
        }

        @Override
        public Content[] newArray(int size) {
            return new Content[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public String getBusinesstitle() {
        return businesstitle;
    }

    public void setBusinesstitle(String businesstitle) {
        this.businesstitle = businesstitle;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPostalcode() {
        return postalcode;
    }

    public void setPostalcode(String postalcode) {
        this.postalcode = postalcode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTerminalcode() {
        return terminalcode;
    }

    public void setTerminalcode(String terminalcode) {
        this.terminalcode = terminalcode;
    }

    public Boolean getIsactive() {
        return isactive;
    }

    public void setIsactive(Boolean isactive) {
        this.isactive = isactive;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
