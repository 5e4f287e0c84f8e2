package ir.miridex.seller.models.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Login reply; data is the token, stored as "Bearer <data>".
 */
class LoginByOtpModel {
    /**
     * The bare token. ApiService's token argument expects it with the Bearer prefix.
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
