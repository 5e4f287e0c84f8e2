/*
 * Inner logout payload with the same four keys as its LogoutModel wrapper, except that data here
 * is a plain string rather than an object.
 */
package ir.miridex.seller.models.logout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Data {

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
