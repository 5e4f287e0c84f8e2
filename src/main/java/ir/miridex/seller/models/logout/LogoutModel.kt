/*
 * Logout response envelope whose data key holds a nested Data object; Data repeats isError,
 * message and responseCode, so both levels may carry status.
 */
package ir.miridex.seller.models.logout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LogoutModel {

    @SerializedName("data")
    @Expose
    var data: Data? = null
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
