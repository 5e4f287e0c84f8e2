/*
 * Gson target for the province list response; each field keeps its null default when the JSON
 * lacks the key.
 */
package ir.miridex.seller.models.province

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProvinceListModel {

    @SerializedName("data")
    @Expose
    var data: MutableList<ProvinceDatum>? = null
    /**
     * Bound to the key "isError", matching StatementModel rather than the operator list's "error".
     */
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
