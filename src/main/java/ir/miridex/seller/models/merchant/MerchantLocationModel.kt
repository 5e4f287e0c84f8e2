package ir.miridex.seller.models.merchant

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The point whose nearby merchants are asked for.
 */
class MerchantLocationModel {
    /**
     * Both are sent as strings, the same form as the merchants' own coordinates.
     */
    @SerializedName("latitude")
    @Expose
    var latitude: String? = null

    @SerializedName("longitude")
    @Expose
    var longitude: String? = null
}
