/*
 * Wraps one private preferences file of strings. Every write uses apply, so it is saved in the
 * background while later reads see it at once.
 */
package com.basiclib.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's string preferences; init is called once by the Application before any other use.
 */
object SPUtils {
    /**
     * Any call before init throws UninitializedPropertyAccessException.
     */
    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.getSharedPreferences("sp_data", Context.MODE_PRIVATE)
    }

    fun getString(key: String, defaultValue: String = ""): String =
        preferences.getString(key, defaultValue) ?: defaultValue

    fun saveValue(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    fun clear() {
        preferences.edit().clear().apply()
    }
}
