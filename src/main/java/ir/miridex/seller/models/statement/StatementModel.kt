/*
 * Top-level Gson target for the statement response, wrapping the paged Data plus isError, message
 * and responseCode; absent keys leave their fields null.
 */
package ir.miridex.seller.models.statement

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StatementModel {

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
