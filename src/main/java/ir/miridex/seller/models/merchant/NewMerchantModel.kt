/*
 * Gson request body for creating a merchant, written into the JSON keys named in each
 * SerializedName. RetroClass uses a default Gson, which leaves out null fields, so any field left
 * unset is dropped from the body rather than sent as null.
 */
package ir.miridex.seller.models.merchant

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A new merchant as NewMerchantDialogFragment sends it: the form's fields, the codes of its five
 * choices and the store's location.
 */
class NewMerchantModel {
    @SerializedName("firstName")
    @Expose
    var firstName: String? = null

    @SerializedName("lastName")
    @Expose
    var lastName: String? = null

    @SerializedName("nationalCode")
    @Expose
    var nationalCode: String? = null

    @SerializedName("mobileNumber")
    @Expose
    var mobileNumber: String? = null

    @SerializedName("storeName")
    @Expose
    var storeName: String? = null

    @SerializedName("phone")
    @Expose
    var phone: String? = null

    /**
     * A number, matching the type of OperatorDatum.id.
     */
    @SerializedName("operatorId")
    @Expose
    var operatorId: Int? = null

    @SerializedName("postalCode")
    @Expose
    var postalCode: String? = null

    @SerializedName("address")
    @Expose
    var address: String? = null

    @SerializedName("businessTitle")
    @Expose
    var businessTitle: String? = null

    /**
     * A string, as GuildDatum.code is. subGuildCode below has the same type.
     */
    @SerializedName("guildCode")
    @Expose
    var guildCode: String? = null

    @SerializedName("subGuildCode")
    @Expose
    var subGuildCode: String? = null

    /**
     * Numbers, as ProvinceDatum.code and CityDatum.code are. getCityList takes the province code
     * as a String, so it must be converted for that call.
     */
    @SerializedName("provinceCode")
    @Expose
    var provinceCode: Int? = null

    @SerializedName("cityCode")
    @Expose
    var cityCode: Int? = null

    @SerializedName("iban")
    @Expose
    var iban: String? = null

    @SerializedName("accountNumber")
    @Expose
    var accountNumber: String? = null

    @SerializedName("email")
    @Expose
    var email: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    /**
     * The location is sent as strings, in the same form the other merchant models carry
     * coordinates.
     */
    @SerializedName("latitude")
    @Expose
    var latitude: String? = null

    @SerializedName("longitude")
    @Expose
    var longitude: String? = null
}
