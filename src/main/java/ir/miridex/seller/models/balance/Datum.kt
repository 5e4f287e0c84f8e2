package ir.miridex.seller.models.balance

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One balance line; header groups the lines and balance is in rials.
 */
class Datum {
    @SerializedName("header")
    @Expose
    var header: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    /**
     * A Long, so amounts beyond Int range fit. It is null when the field is absent.
     */
    @SerializedName("balance")
    @Expose
    var balance: Long? = null
}
