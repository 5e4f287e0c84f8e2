package ir.miridex.seller.remote

import ir.miridex.seller.R

/**
 * The AI-chat server, at the ai_base_url setting.
 */
object AIRetroClass {
    /**
     * Built on first use with RetroClass's setup, so Util.myContext must already be set by then.
     */
    val apiServiceAI: AIApiService by lazy { RetroClass.retrofit(R.string.ai_base_url).create(AIApiService::class.java) }

    @JvmName("apiServiceAI")
    fun getApiServiceAI(): AIApiService = apiServiceAI
}
