/*
 * Gson envelope: data holds the merchants as Datum entries, and isError, message and responseCode
 * carry the server's status.
 */
package ir.miridex.seller.models.merchant

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Response envelope of the user's merchants.
 */
class MyMerchantModel {
    @SerializedName("data")
    @Expose
    var data: List<Datum>? = null

    /**
     * Null when the key is missing, so neither true nor false can be assumed.
     */
    @SerializedName("isError")
    @Expose
    var isError: Boolean? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("responseCode")
    @Expose
    var responseCode: String? = null
}
