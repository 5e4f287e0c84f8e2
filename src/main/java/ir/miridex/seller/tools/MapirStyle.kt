package ir.miridex.seller.tools

/**
 * The map style the app's maps load.
 */
object MapirStyle {
    /**
     * A full URL, not resolved against base_url.
     */
    const val MAIN_MOBILE_VECTOR_STYLE = "https://map.ir/vector/styles/main/main_mobile_style.json"
}
