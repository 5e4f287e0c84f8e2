package ir.miridex.seller.models.merchant

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One of the user's merchants, as listed by the server; coordinates are decimal strings.
 */
class Datum {
    @SerializedName("code")
    @Expose
    var code: String? = null

    @SerializedName("storeName")
    @Expose
    var storeName: String? = null

    @SerializedName("isActive")
    @Expose
    var isActive: Boolean? = null

    /**
     * Coordinates stay strings as the server sends them. They may be null and need parsing before
     * use on a map.
     */
    @SerializedName("latitude")
    @Expose
    var latitude: String? = null

    @SerializedName("longitude")
    @Expose
    var longitude: String? = null
}
