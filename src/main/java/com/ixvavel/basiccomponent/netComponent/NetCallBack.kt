/*
 * Callback contract that delivers either a typed success result or the failure's Throwable.
 */
package com.ixvavel.basiccomponent.netComponent

interface NetCallBack<T> {
    fun onSuccess(t: T)
    fun onFailed(error: Throwable)
}
