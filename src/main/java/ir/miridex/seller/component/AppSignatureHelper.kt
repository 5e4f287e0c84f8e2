package ir.miridex.seller.component

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.Arrays

/**
 * The app's hash strings for SMS retrieval: for each signing certificate, the first 11 characters
 * of the base64 of the first 9 bytes of SHA-256("<package> <certificate chars>").
 */
class AppSignatureHelper(context: Context) : ContextWrapper(context) {

    @Suppress("DEPRECATION")
    val appSignatures: ArrayList<String>
        get() {
            val hashes = ArrayList<String>()
            val info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            // A null signatures array gives an empty list instead of a crash.
            for (signature in info.signatures ?: emptyArray()) {
                hashes.add(hash(packageName, signature.toCharsString()))
            }
            return hashes
        }

    private fun hash(packageName: String, signature: String): String {
        val digest = MessageDigest.getInstance("SHA-256")
        // Package name and certificate are joined by one space before hashing. Any other separator
        // changes every hash.
        digest.update("$packageName $signature".toByteArray(StandardCharsets.UTF_8))
        // 9 bytes are 72 bits, which is exactly 12 base64 characters with no padding. The first 11
        // of them are returned.
        val bytes = Arrays.copyOfRange(digest.digest(), 0, 9)
        return Base64.encodeToString(bytes, Base64.NO_PADDING or Base64.NO_WRAP).substring(0, 11)
    }
}
