/*
 * Sort flags that Gson reads for both Data.sort and Pageable.sort; any missing key leaves its
 * field null.
 */
package ir.miridex.seller.models.statement

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Sort {

    @SerializedName("unsorted")
    @Expose
    var unsorted: Boolean? = null

    @SerializedName("sorted")
    @Expose
    var sorted: Boolean? = null

    @SerializedName("empty")
    @Expose
    var empty: Boolean? = null

}
