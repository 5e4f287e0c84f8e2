/*
 * Gson model of one operator entry. id and name are filled from the JSON keys of the same names,
 * and each stays null when absent.
 */
package ir.miridex.seller.models.operator

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A payment company (operator).
 */
class OperatorDatum {
    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("name")
    @Expose
    var name: String? = null
}
