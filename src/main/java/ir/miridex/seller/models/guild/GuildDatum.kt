package ir.miridex.seller.models.guild

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A guild or sub-guild; code is what the sub-guild list takes.
 */
class GuildDatum {
    /**
     * A string, put as it is into the guildCode path of getSubGuildList.
     */
    @SerializedName("code")
    @Expose
    var code: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null
}
