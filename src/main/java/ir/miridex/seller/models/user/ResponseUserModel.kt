package ir.miridex.seller.models.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Plain reply of the user calls; data carries the server's text.
 */
class ResponseUserModel {
    /**
     * Shared by users/check, otp/send and merchants in ApiService. In each of them, data is a
     * plain string.
     */
    @SerializedName("data")
    @Expose
    var data: String? = null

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
