/*
 * Property delegate that stores a LifecycleOwnerWrap for an Observable; one delegate instance
 * keeps a single value whatever the receiver, starting from an empty wrap.
 */
package com.ixvavel.basiccomponent.netComponent

import io.reactivex.Observable

import kotlin.reflect.KProperty

class lifecycleOwnerWrapDelegate<T> {
    var lifecycleOwnerWrap: LifecycleOwnerWrap? = LifecycleOwnerWrap()

    operator fun setValue(thisRef: Observable<T>, property: KProperty<*>, value: LifecycleOwnerWrap) {
        lifecycleOwnerWrap = value
    }

    operator fun getValue(thisRef: Observable<T>, property: KProperty<*>): LifecycleOwnerWrap = lifecycleOwnerWrap!!
}
