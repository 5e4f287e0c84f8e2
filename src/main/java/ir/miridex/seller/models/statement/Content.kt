/*
 * Holds one statement row that Gson reads from a page's content array and that Android components
 * pass around as a Parcelable. The Parcel constructor and writeToParcel handle the five string
 * fields in one fixed order, and CREATOR rebuilds instances through that constructor.
 */
package ir.miridex.seller.models.statement

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Content() : Parcelable {

    @SerializedName("ordertrace")
    @Expose
    var ordertrace: String? = null

    @SerializedName("storename")
    @Expose
    var storename: String? = null

    @SerializedName("assignedcredit")
    @Expose
    var assignedcredit: String? = null

    @SerializedName("transactionName")
    @Expose
    var transactionName: String? = null

    @SerializedName("transactionDate")
    @Expose
    var transactionDate: String? = null

    /**
     * Must read fields in exactly the order writeToParcel writes them; swapping two lines would
     * silently put one string into another field.
     */
    constructor(parcel: Parcel) : this() {
        ordertrace = parcel.readString()
        storename = parcel.readString()
        assignedcredit = parcel.readString()
        transactionName = parcel.readString()
        transactionDate = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ordertrace)
        parcel.writeString(storename)
        parcel.writeString(assignedcredit)
        parcel.writeString(transactionName)
        parcel.writeString(transactionDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Kotlin emits the static CREATOR field Android looks up when
     * unparceling.
     */
    companion object CREATOR : Parcelable.Creator<Content?> {

        override fun createFromParcel(parcel: Parcel): Content {
            return Content(parcel)
        }

        override fun newArray(size: Int): Array<Content?> {
            return arrayOfNulls(size)
        }
    }
}
