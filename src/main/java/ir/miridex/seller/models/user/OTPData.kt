/*
 * Holds two one-time codes that Gson fills from otp8 and otp4 inside GetOTPModel's data.otp, and
 * carries them through a Parcel.
 */
package ir.miridex.seller.models.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The two one-time codes, 8 and 4 digits. Parcelable so CodeDialogFragment gets it in a Bundle.
 */
class OTPData() : Parcelable {
    @SerializedName("otp8")
    @Expose
    var otp8: String? = null

    @SerializedName("otp4")
    @Expose
    var otp4: String? = null

    /**
     * Reads otp8 and then otp4, the same order that writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this() {
        otp8 = parcel.readString()
        otp4 = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(otp8)
        parcel.writeString(otp4)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR, so Kotlin compiles it to the static CREATOR field that
     * Android looks up when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<OTPData?> {
        override fun createFromParcel(parcel: Parcel): OTPData {
            return OTPData(parcel)
        }

        override fun newArray(size: Int): Array<OTPData?> {
            return arrayOfNulls(size)
        }
    }
}
