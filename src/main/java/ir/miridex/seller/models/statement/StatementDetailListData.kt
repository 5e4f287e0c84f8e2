/*
 * Wraps the JSON data array of StatementDetailModel items; the list is null if the key is missing.
 */
package ir.miridex.seller.models.statement

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StatementDetailListData {

    @SerializedName("data")
    @Expose
    var data: List<StatementDetailModel>? = null

}
