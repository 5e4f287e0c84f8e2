package ir.miridex.seller.models.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Registers an unregistered mobile with its owner's national code and asks for an OTP.
 */
class SendOtpModel(
    @SerializedName("nationalCode")
    @Expose
    var nationalCode: String? = null,

    @SerializedName("mobileNumber")
    @Expose
    var mobileNumber: String? = null,

    @SerializedName("imei")
    @Expose
    var imei: String? = null
)
