/*
 * Gson target for the sort flags nested in Pageable; each flag stays null when the JSON omits its
 * key.
 */
package ir.miridex.seller.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Sort {

    @SerializedName("empty")
    @Expose
    var empty: Boolean? = null
    @SerializedName("sorted")
    @Expose
    var sorted: Boolean? = null
    @SerializedName("unsorted")
    @Expose
    var unsorted: Boolean? = null

}
