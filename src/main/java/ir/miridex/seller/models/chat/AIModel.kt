package ir.miridex.seller.models.chat

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One row of the AI chat: a question the user sent or an answer that came back.
 */
class AIModel {
    /**
     * Any of the three fields stays null when the reply leaves it out.
     */
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("question")
    @Expose
    var question: String? = null

    @SerializedName("answer")
    @Expose
    var answer: String? = null
}
