/*
 * City list response envelope for Gson: a CityDatum list plus isError, message and responseCode.
 * The list is typed MutableList, so holders can change it in place.
 */
package ir.miridex.seller.models.city

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CityListModel {

    @SerializedName("data")
    @Expose
    var data: MutableList<CityDatum>? = null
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
