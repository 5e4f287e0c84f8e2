/*
 * Holds one statement detail line, filled by Gson from StatementDetailListData.data and passed
 * around as a Parcelable. Strings go through writeString and readString, while the three nullable
 * Int fields go through writeValue and readValue so that a null survives the round trip. Both
 * sides must keep the same six-field order.
 */
package ir.miridex.seller.models.statement

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StatementDetailModel() : Parcelable {

    @SerializedName("saleType")
    @Expose
    var saleType: String? = null

    @SerializedName("ordersId")
    @Expose
    var ordersId: Int? = null

    @SerializedName("category")
    @Expose
    var category: String? = null

    @SerializedName("good")
    @Expose
    var good: String? = null

    @SerializedName("quantity")
    @Expose
    var quantity: Int? = null

    @SerializedName("assignedCredit")
    @Expose
    var assignedCredit: Int? = null

    constructor(parcel: Parcel) : this() {

        saleType = parcel.readString()
        // readValue returns the boxed value or null; as? Int turns a null entry into null instead
        // of throwing.
        ordersId = parcel.readValue(Int::class.java.classLoader) as? Int
        category = parcel.readString()
        good = parcel.readString()
        quantity = parcel.readValue(Int::class.java.classLoader) as? Int
        assignedCredit = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(saleType)
        parcel.writeValue(ordersId)
        parcel.writeString(category)
        parcel.writeString(good)
        parcel.writeValue(quantity)
        parcel.writeValue(assignedCredit)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion named CREATOR gives the static field that Android's Parcel reads to rebuild
     * instances through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<StatementDetailModel?> {

        override fun createFromParcel(parcel: Parcel): StatementDetailModel {
            return StatementDetailModel(parcel)
        }

        override fun newArray(size: Int): Array<StatementDetailModel?> {
            return arrayOfNulls(size)
        }
    }
}
