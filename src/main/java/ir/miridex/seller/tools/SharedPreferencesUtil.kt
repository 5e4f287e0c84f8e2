/*
 * Stores and reads typed values in one app-private SharedPreferences file named at construction.
 * Reads query it directly, while each write, removal and clear goes through one Editor kept for
 * the object's lifetime and commits synchronously before returning.
 */
package ir.miridex.seller.tools

import android.content.Context
import android.content.SharedPreferences

class SharedPreferencesUtil(context: Context, name: String?) {

    private val sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    /**
     * This editor is public, so any edits a caller stages on it without committing are written out
     * by the next put, remove or clear here.
     */
    val editor: SharedPreferences.Editor = sharedPreferences.edit()

    fun putIntValue(key: String?, value: Int) {
        // commit blocks the calling thread until the file is written, and its success flag is
        // dropped.
        editor.putInt(key, value).commit()
    }

    fun putLongValue(key: String?, value: Long) {
        editor.putLong(key, value).commit()
    }

    fun putStringValue(key: String?, value: String?) {
        editor.putString(key, value).commit()
    }

    fun putBooleanValue(key: String?, value: Boolean) {
        editor.putBoolean(key, value).commit()
    }

    fun getLongValue(key: String?, defValue: Long): Long {
        return sharedPreferences.getLong(key, defValue)
    }

    fun getIntValue(key: String?, defValue: Int): Int {
        return sharedPreferences.getInt(key, defValue)
    }

    fun getBooleanValue(key: String?, defValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defValue)
    }

    fun getStringValue(key: String?, defValue: String?): String? {
        return sharedPreferences.getString(key, defValue)
    }

    fun clear() {
        editor.clear().commit()
    }

    fun remove(key: String?) {
        editor.remove(key).commit()
    }

    fun contains(key: String?): Boolean {
        return sharedPreferences.contains(key)
    }
}
