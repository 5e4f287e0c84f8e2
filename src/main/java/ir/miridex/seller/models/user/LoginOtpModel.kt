package ir.miridex.seller.models.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Logs in with the OTP sent to the mobile number.
 */
class LoginOtpModel(
    @SerializedName("mobileNumber")
    @Expose
    var mobileNumber: String? = null,

    @SerializedName("imei")
    @Expose
    var imei: String? = null,

    @SerializedName("activationCode")
    @Expose
    var activationCode: Int? = null,

    @SerializedName("fcmToken")
    @Expose
    var fcmToken: String? = null
)
