/*
 * Gson envelope whose data key fills profileData. Because SerializedName fixes the JSON key, the
 * Kotlin name can differ from it and be renamed without breaking the mapping.
 */
package ir.miridex.seller.models.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Response envelope of the user's profile.
 */
class ProfileModel {
    @SerializedName("data")
    @Expose
    var profileData: ProfileData? = null

    @SerializedName("isError")
    @Expose
    var isError: Boolean? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("responseCode")
    @Expose
    var responseCode: String? = null
}
