/*
 * Hands out one shared Gson instance, created when the object first loads.
 */
package com.basiclib

import com.google.gson.Gson

object XcSingletons {
    private val gson = Gson()

    fun obtainGson(): Gson = gson
}
