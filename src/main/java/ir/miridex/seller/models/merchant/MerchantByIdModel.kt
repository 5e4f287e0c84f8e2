/*
 * Gson model of one merchant's details. Each field is filled from the lowercase JSON key of the
 * same name, and a missing key leaves its field null.
 */
package ir.miridex.seller.models.merchant

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One merchant's details, as the server returns them by id.
 */
class MerchantByIdModel {
    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("storename")
    @Expose
    var storename: String? = null

    @SerializedName("businesstitle")
    @Expose
    var businesstitle: String? = null

    @SerializedName("phone")
    @Expose
    var phone: String? = null

    @SerializedName("postalcode")
    @Expose
    var postalcode: String? = null

    @SerializedName("address")
    @Expose
    var address: String? = null

    @SerializedName("terminalcode")
    @Expose
    var terminalcode: String? = null

    /**
     * A boxed Boolean, so an absent isactive reads as null rather than false.
     */
    @SerializedName("isactive")
    @Expose
    var isactive: Boolean? = null

    /**
     * The coordinates arrive as strings and are not parsed into numbers here.
     */
    @SerializedName("latitude")
    @Expose
    var latitude: String? = null

    @SerializedName("longitude")
    @Expose
    var longitude: String? = null
}
