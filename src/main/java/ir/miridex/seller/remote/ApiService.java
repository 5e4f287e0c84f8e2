/*
 * Retrofit interface that RetroClass builds against the base_url setting, with Gson converting
 * bodies and replies and with callbacks posted to the main thread. The first three calls take no
 * token: checking a number, sending an OTP, and logging in with it. Every later call takes the
 * token in its Authorization header.
 */
package ir.miridex.seller.remote;

import java.util.ArrayList;
import java.util.List;

import ir.miridex.seller.models.balance.BalanceDetailsModel;
import ir.miridex.seller.models.city.CityListModel;
import ir.miridex.seller.models.guild.GuildListModel;
import ir.miridex.seller.models.logout.LogoutModel;
import ir.miridex.seller.models.merchant.MerchantByIdModel;
import ir.miridex.seller.models.merchant.MerchantLocationModel;
import ir.miridex.seller.models.merchant.MyLocationModel;
import ir.miridex.seller.models.merchant.MyMerchantModel;
import ir.miridex.seller.models.merchant.NewMerchantModel;
import ir.miridex.seller.models.operator.OperatorListModel;
import ir.miridex.seller.models.province.ProvinceListModel;
import ir.miridex.seller.models.statement.StatementDetailModel;
import ir.miridex.seller.models.statement.StatementModel;
import ir.miridex.seller.models.user.GetOTPModel;
import ir.miridex.seller.models.user.LoginByOtpModel;
import ir.miridex.seller.models.user.LoginOtpModel;
import ir.miridex.seller.models.user.ProfileModel;
import ir.miridex.seller.models.user.ResponseUserModel;
import ir.miridex.seller.models.user.SendOtpModel;
import ir.miridex.seller.models.user.UserRegistrationModel;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The app's server. The token argument ("Bearer ...") goes in the Authorization header. Java, so
 * that Kotlin callers may declare their callbacks with nullable or non-null bodies.
 */
public interface ApiService {
    /**
     * Sends mobileNumber and imei. The reply is the plain ResponseUserModel envelope.
     */
    @POST("users/check")
    Call<ResponseUserModel> checkUserRegistration(@Body UserRegistrationModel model);

    @POST("otp/send")
    Call<ResponseUserModel> sendOtpForLogin(@Body SendOtpModel model);

    /**
     * Its reply carries in data the token that the calls below take.
     */
    @POST("otp/login")
    Call<LoginByOtpModel> loginByOtp(@Body LoginOtpModel model);

    /**
     * Has no body; only the Authorization header is sent.
     */
    @POST("login")
    Call<LoginByOtpModel> login(@Header("Authorization") String token);

    @POST("logout")
    Call<LogoutModel> logout(@Header("Authorization") String token);

    @GET("profile")
    Call<ProfileModel> viewProfile(@Header("Authorization") String token);

    /**
     * The reply nests the codes as data.otp, which GetOTPModel exposes as otpData.otpData.
     */
    @GET("otp")
    Call<GetOTPModel> getOtp(@Header("Authorization") String token);

    @GET("merchants/my")
    Call<MyMerchantModel> getMyMerchant(@Header("Authorization") String token);

    @POST("merchants")
    Call<ResponseUserModel> addMerchant(@Body NewMerchantModel model, @Header("Authorization") String token);

    /**
     * Retrofit URL-encodes a path value by default, so a slash inside id is encoded rather than
     * starting a new segment.
     */
    @GET("merchants/{id}")
    Call<MerchantByIdModel> getMerchantById(@Path("id") String id, @Header("Authorization") String token);

    /**
     * The reply is a bare JSON array rather than the data/isError envelope that getMyMerchant
     * uses, so Gson maps it straight to a List.
     */
    @POST("merchants/nearby")
    Call<List<MyLocationModel>> getMerchantByLocation(@Body MerchantLocationModel model, @Header("Authorization") String token);

    @GET("balances")
    Call<BalanceDetailsModel> balanceDetailsInquiry(@Header("Authorization") String token);

    /**
     * Both numbers become query parameters. For example, page 2 and size 20 request
     * statements/<code>?page=2&size=20. Being primitive ints, they are always sent.
     */
    @GET("statements/{merchantCode}")
    Call<StatementModel> getStatementByMerchant(@Path("merchantCode") String merchantCode, @Query("page") int page,
                                                @Query("size") int size, @Header("Authorization") String token);

    /**
     * This reply is also a bare array, decoded into an ArrayList.
     */
    @GET("statements/detail/{ordertrace}")
    Call<ArrayList<StatementDetailModel>> statementDetail(@Path("ordertrace") String ordertrace, @Header("Authorization") String token);

    /**
     * page is a primitive int, so a page number is sent with every request.
     */
    @GET("operators")
    Call<OperatorListModel> getOperatorList(@Query("page") int page, @Header("Authorization") String token);

    @GET("guilds")
    Call<GuildListModel> getGuildList(@Query("page") int page, @Header("Authorization") String token);

    /**
     * Sub-guilds are fetched per guild. For example, guild code 12 with page 1 requests
     * guilds/12/sub?page=1.
     */
    @GET("guilds/{guildCode}/sub")
    Call<GuildListModel> getSubGuildList(@Path("guildCode") String guildCode, @Query("page") int page, @Header("Authorization") String token);

    @GET("provinces")
    Call<ProvinceListModel> getProvinceList(@Header("Authorization") String token);

    /**
     * provinceCode is a String here, although ProvinceDatum.code is an Int.
     */
    @GET("provinces/{provinceCode}/cities")
    Call<CityListModel> getCityList(@Path("provinceCode") String provinceCode, @Header("Authorization") String token);
}
