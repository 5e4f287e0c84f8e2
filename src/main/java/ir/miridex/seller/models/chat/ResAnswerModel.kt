/*
 * Gson target holding one response string, which stays null when the reply lacks that key.
 */
package ir.miridex.seller.models.chat

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResAnswerModel {

    @SerializedName("response")
    @Expose
    var response: String? = null

}
