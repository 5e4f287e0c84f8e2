/*
 * Gson target for the paging block of a JSON response, with the sort flags nested as a Sort
 * object; every property stays null when its key is absent.
 */
package ir.miridex.seller.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Pageable {

    @SerializedName("offset")
    @Expose
    var offset: Int? = null
    @SerializedName("pageNumber")
    @Expose
    var pageNumber: Int? = null
    @SerializedName("pageSize")
    @Expose
    var pageSize: Int? = null
    /**
     * paged and unpaged come from separate keys, and nothing here keeps them consistent.
     */
    @SerializedName("paged")
    @Expose
    var paged: Boolean? = null
    @SerializedName("sort")
    @Expose
    var sort: Sort? = null
    @SerializedName("unpaged")
    @Expose
    var unpaged: Boolean? = null

}
