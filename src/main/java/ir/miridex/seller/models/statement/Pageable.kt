/*
 * Paging details nested in Data, holding offset, page number, page size, paged and unpaged flags,
 * and their own Sort.
 */
package ir.miridex.seller.models.statement

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Pageable {

    @SerializedName("sort")
    @Expose
    var sort: Sort? = null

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
     * A boxed Boolean, so an absent key leaves null rather than false.
     */
    @SerializedName("unpaged")
    @Expose
    var unpaged: Boolean? = null

    @SerializedName("paged")
    @Expose
    var paged: Boolean? = null

}
