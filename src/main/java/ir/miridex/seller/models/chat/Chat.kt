/*
 * One chat entry read by Gson, mapping snake_case keys such as has_child and parent_id onto
 * camelCase properties; all four stay null when missing.
 */
package ir.miridex.seller.models.chat

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Chat {

    @SerializedName("has_child")
    @Expose
    var hasChild: Boolean? = null
    @SerializedName("id")
    @Expose
    var id: Int? = null
    @SerializedName("message")
    @Expose
    var message: String? = null
    @SerializedName("parent_id")
    @Expose
    var parentId: Int? = null

}
