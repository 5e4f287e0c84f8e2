/*
 * Wraps a question string under the key question, built through the primary constructor.
 */
package ir.miridex.seller.models.chat

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class QuestionModel (
    @SerializedName("question")
    @Expose
    var question: String? = null
)
