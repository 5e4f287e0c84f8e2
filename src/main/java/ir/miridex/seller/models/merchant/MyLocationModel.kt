package ir.miridex.seller.models.merchant

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A merchant found near a point; id (the merchant code) is what getMerchantById takes.
 */
class MyLocationModel {
    /**
     * A String, the same type getMerchantById puts into its path.
     */
    @SerializedName("id")
    @Expose
    var id: String? = null

    /**
     * The key is lower case storename, unlike Datum's storeName.
     */
    @SerializedName("storename")
    @Expose
    var storename: String? = null

    @SerializedName("latitude")
    @Expose
    var latitude: String? = null

    @SerializedName("longitude")
    @Expose
    var longitude: String? = null
}
