/*
 * Inquiry response envelope read by Gson: a read-only list of this package's Datum next to
 * isError, message and responseCode.
 */
package ir.miridex.seller.models.inquiry

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InquiryModel {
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
