package ir.miridex.seller.models.province

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A province; code is what the city list takes.
 */
class ProvinceDatum {
    /**
     * An Int, while getCityList takes its path value as a String, so it is converted before that
     * call.
     */
    @SerializedName("code")
    @Expose
    var code: Int? = null

    @SerializedName("title")
    @Expose
    var title: String? = null
}
