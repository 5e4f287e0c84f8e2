/*
 * Chat record listed by AnswerModel; it has the same keys as Chat plus is_deleted, and each
 * property stays null when its JSON key is missing.
 */
package ir.miridex.seller.models.chat

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Datum {
    @SerializedName("has_child")
    @Expose
    var hasChild: Boolean? = null
    @SerializedName("id")
    @Expose
    var id: Int? = null
    @SerializedName("is_deleted")
    @Expose
    var isDeleted: Boolean? = null
    @SerializedName("message")
    @Expose
    var message: String? = null
    @SerializedName("parent_id")
    @Expose
    var parentId: Int? = null
}
