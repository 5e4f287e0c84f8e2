/*
 * Wraps a national_id string; the primary constructor lets callers build it directly.
 */
package ir.miridex.seller.models.chat

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NationalModel (
    @SerializedName("national_id")
    @Expose
    var nationalId: String? = null
)
