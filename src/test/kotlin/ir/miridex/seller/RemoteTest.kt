package ir.miridex.seller

import ir.miridex.seller.models.merchant.MerchantLocationModel
import ir.miridex.seller.models.user.LoginOtpModel
import ir.miridex.seller.models.user.SendOtpModel
import ir.miridex.seller.models.user.UserRegistrationModel
import ir.miridex.seller.remote.RetroClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The remote layer against the server replacement. */
@RunWith(RobolectricTestRunner::class)
class RemoteTest : ServerTest() {
    private val api get() = RetroClass.apiService

    private fun lastCode() = server.outbox().last().split("\n")[1]

    @Test
    fun loginSequenceGivesATokenThatListsTheUsersMerchants() {
        val check = api.checkUserRegistration(UserRegistrationModel().apply { mobileNumber = KNOWN_MOBILE }).execute()
        assertFalse(check.body()!!.data!!.contains("Not registered"))
        val login = api.loginByOtp(LoginOtpModel(KNOWN_MOBILE, "", lastCode().toInt(), "")).execute()
        val merchants = api.getMyMerchant("Bearer " + login.body()!!.data).execute().body()!!.data!!
        assertEquals(listOf("1001", "1002", "1003"), merchants.map { it.code })
    }

    @Test
    fun newNumberRegistersWithAValidNationalCodeOnly() {
        val check = api.checkUserRegistration(UserRegistrationModel().apply { mobileNumber = NEW_MOBILE }).execute()
        assertEquals("Not registered", check.body()!!.data)
        assertEquals(400, api.sendOtpForLogin(SendOtpModel("1234567890", NEW_MOBILE, "")).execute().code())
        assertTrue(api.sendOtpForLogin(SendOtpModel("0084575948", NEW_MOBILE, "")).execute().isSuccessful)
        val token = api.loginByOtp(LoginOtpModel(NEW_MOBILE, "", lastCode().toInt(), "")).execute().body()!!.data
        assertEquals("0084575948", api.viewProfile("Bearer $token").execute().body()!!.profileData!!.nationalCode)
    }

    @Test
    fun wrongOrUsedCodeIsRefused() {
        api.checkUserRegistration(UserRegistrationModel().apply { mobileNumber = KNOWN_MOBILE }).execute()
        val code = lastCode().toInt()
        assertEquals(400, api.loginByOtp(LoginOtpModel(KNOWN_MOBILE, "", (code + 1) % 1_000_000, "")).execute().code())
        assertTrue(api.loginByOtp(LoginOtpModel(KNOWN_MOBILE, "", code, "")).execute().isSuccessful)
        assertEquals(400, api.loginByOtp(LoginOtpModel(KNOWN_MOBILE, "", code, "")).execute().code())
    }

    @Test
    fun refreshAndLogoutRevokeTheToken() {
        val first = "Bearer " + login()
        val second = "Bearer " + api.login(first).execute().body()!!.data
        assertEquals(401, api.getMyMerchant(first).execute().code())
        assertTrue(api.logout(second).execute().isSuccessful)
        assertEquals(401, api.getMyMerchant(second).execute().code())
        assertEquals(401, api.getMyMerchant(null).execute().code())
    }

    @Test
    fun statementsComeFifteenAPageNewestFirst() {
        val token = "Bearer " + login()
        val first = api.getStatementByMerchant("1001", 0, 15, token).execute().body()!!.data!!
        assertEquals(15, first.content!!.size)
        assertEquals(37, first.totalElements)
        val dates = first.content!!.map { it.transactionDate!! }
        assertEquals(dates.sortedDescending(), dates)
        val last = api.getStatementByMerchant("1001", 2, 15, token).execute().body()!!.data!!
        assertEquals(7, last.content!!.size)
        assertTrue(last.last!!)
        // Another user's merchant is refused.
        assertEquals(403, api.getStatementByMerchant("2001", 0, 15, token).execute().code())
    }

    @Test
    fun locationSearchFindsNearbyMerchantsNearestFirst() {
        val token = "Bearer " + login()
        val point = MerchantLocationModel().apply { latitude = "35.7296"; longitude = "51.4219" }
        val found = api.getMerchantByLocation(point, token).execute().body()!!
        // Merchant 2002 stands some 13 km away and is left out.
        assertEquals(listOf("1003", "1001", "1002", "2001"), found.map { it.id })
    }

    private fun login(): String {
        api.checkUserRegistration(UserRegistrationModel().apply { mobileNumber = KNOWN_MOBILE }).execute()
        return api.loginByOtp(LoginOtpModel(KNOWN_MOBILE, "", lastCode().toInt(), "")).execute().body()!!.data!!
    }

    companion object {
        const val KNOWN_MOBILE = "09121234567"
        const val NEW_MOBILE = "09190000000"
    }
}
