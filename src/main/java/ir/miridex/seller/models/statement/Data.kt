/*
 * Describes one page of statement rows: StatementModel.data points here, content holds the Content
 * items, and sort and pageable hold the nested Sort and Pageable objects.
 */
package ir.miridex.seller.models.statement

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Data {

    @SerializedName("content")
    @Expose
    var content: List<Content>? = null

    @SerializedName("totalPages")
    @Expose
    var totalPages: Int? = null

    @SerializedName("totalElements")
    @Expose
    var totalElements: Int? = null

    @SerializedName("last")
    @Expose
    var last: Boolean? = null

    @SerializedName("size")
    @Expose
    var size: Int? = null

    @SerializedName("number")
    @Expose
    var number: Int? = null

    @SerializedName("sort")
    @Expose
    var sort: Sort? = null

    @SerializedName("numberOfElements")
    @Expose
    var numberOfElements: Int? = null

    @SerializedName("first")
    @Expose
    var first: Boolean? = null

    @SerializedName("pageable")
    @Expose
    var pageable: Pageable? = null

    @SerializedName("empty")
    @Expose
    var empty: Boolean? = null

}
