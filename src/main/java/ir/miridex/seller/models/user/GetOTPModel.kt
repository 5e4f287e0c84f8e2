package ir.miridex.seller.models.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Response of getOtp: data holds the two one-time codes.
 */
class GetOTPModel {
    /**
     * The codes sit two levels down, under data and then otp. Either level may be null.
     */
    @SerializedName("data")
    @Expose
    var otpData: Data? = null

    /**
     * Both properties are named otpData, although their JSON keys are data and otp.
     */
    class Data {
        @SerializedName("otp")
        @Expose
        var otpData: OTPData? = null
    }
}
