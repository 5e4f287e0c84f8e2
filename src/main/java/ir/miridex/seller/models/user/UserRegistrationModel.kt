package ir.miridex.seller.models.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Asks whether a mobile number is registered.
 */
class UserRegistrationModel {
    /**
     * Posted to users/check. SendOtpModel carries these same two fields plus nationalCode.
     */
    @SerializedName("mobileNumber")
    @Expose
    var mobileNumber: String? = null

    @SerializedName("imei")
    @Expose
    var imei: String? = null
}
