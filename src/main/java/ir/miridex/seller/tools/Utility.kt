/*
 * Holds app-wide helpers that read a text asset as UTF-8 and convert between dp and pixels using
 * the screen density.
 */
package ir.miridex.seller.tools

import android.content.Context
import android.util.DisplayMetrics

import ir.miridex.seller.base.BaseActivity

import java.io.IOException
import java.nio.charset.StandardCharsets

import kotlin.jvm.JvmStatic

object Utility {
    fun loadJSONFromAsset(baseActivity: BaseActivity, fileName: String?): String? {
        var json: String? = null
        json = try {
            val istream = baseActivity.assets.open(fileName!!)
            val size = istream.available()
            val buffer = ByteArray(size)
            istream.read(buffer)
            istream.close()
            String(buffer, StandardCharsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            // Any IOException, such as a missing asset, is printed and gives null instead of the
            // text.
            return null
        }
        return json
    }


    private const val MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 123

    @JvmStatic
    fun convertDpToPixel(dp:Float,context: Context): Float {
        // Scales by densityDpi over 160, so at 480 dpi the factor is 3 and 10 dp gives 30 px.
        return dp * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    fun convertPixelsToDp(px:Float,context: Context): Float {
        // This is the inverse of convertDpToPixel: at 480 dpi, 30 px gives 10 dp.
        return px / (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }


}
