/*
 * Wraps Toast.makeText with the short duration as a Context extension.
 */
package com.basiclib.extension

import android.content.Context
import android.widget.Toast

/**
 * Shows msg as a short toast from this context; source is the object the message comes from.
 */
fun Context.showToast(source: Any, msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}
