/*
 * Gson target for the operator list response; every field stays null when its JSON key is absent.
 */
package ir.miridex.seller.models.operator

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OperatorListModel {

    @SerializedName("data")
    @Expose
    var data: MutableList<OperatorDatum>? = null
    /**
     * Bound to the key "error", whereas the province and statement responses use "isError".
     */
    @SerializedName("error")
    @Expose
    var error: Boolean? = null
    @SerializedName("message")
    @Expose
    var message: String? = null
    @SerializedName("responseCode")
    @Expose
    var responseCode: String? = null

}
