/*
 * Gson model of one city entry; code and title are filled from the JSON keys of the same names,
 * and each stays null when its key is absent.
 */
package ir.miridex.seller.models.city

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A city of a province.
 */
class CityDatum {
    @SerializedName("code")
    @Expose
    var code: Int? = null

    @SerializedName("title")
    @Expose
    var title: String? = null
}
