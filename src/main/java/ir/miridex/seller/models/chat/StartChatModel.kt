/*
 * Gson target pairing the conversation_id string with a chat_list of Chat entries; either stays
 * null when its key is absent.
 */
package ir.miridex.seller.models.chat

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StartChatModel {

    @SerializedName("chat_list")
    @Expose
    var chatList: List<Chat>? = null
    @SerializedName("conversation_id")
    @Expose
    var conversationId: String? = null

}
