/*
 * Gson target mapping reference_id onto referenceId, which stays null when the key is absent.
 */
package ir.miridex.seller.models.chat

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResQuestionModel {

    @SerializedName("reference_id")
    @Expose
    var referenceId: String? = null

}
