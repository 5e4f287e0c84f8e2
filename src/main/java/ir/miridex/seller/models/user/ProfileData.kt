/*
 * Gson model of the profile, nested under data in ProfileModel. Every field is a string, so
 * birthDay is not parsed as a date, and any missing key leaves its field null.
 */
package ir.miridex.seller.models.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The user's profile as the server keeps it.
 */
class ProfileData {
    @SerializedName("nationalCode")
    @Expose
    var nationalCode: String? = null

    @SerializedName("firstName")
    @Expose
    var firstName: String? = null

    @SerializedName("fatherName")
    @Expose
    var fatherName: String? = null

    @SerializedName("mobileNumber")
    @Expose
    var mobileNumber: String? = null

    @SerializedName("birthDay")
    @Expose
    var birthDay: String? = null

    @SerializedName("city")
    @Expose
    var city: String? = null
}
