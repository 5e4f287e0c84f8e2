/*
 * Balance-details response envelope read by Gson: a list of Datum records plus isError, message
 * and responseCode. Datum resolves to this package's type, not the chat one.
 */
package ir.miridex.seller.models.balance

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BalanceDetailsModel {

    @SerializedName("data")
    @Expose
    var data: List<Datum>? = null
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
