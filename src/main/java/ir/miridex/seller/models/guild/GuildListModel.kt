/*
 * Guild list response envelope for Gson: a GuildDatum list plus isError, message and responseCode.
 * The list is typed MutableList, so holders can change it in place.
 */
package ir.miridex.seller.models.guild

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GuildListModel {

    @SerializedName("data")
    @Expose
    var data: MutableList<GuildDatum>? = null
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
