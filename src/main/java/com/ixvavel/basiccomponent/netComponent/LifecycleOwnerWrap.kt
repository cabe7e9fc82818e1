/*
 * Holds an optional LifecycleOwner, given at construction or assigned later; hasObj reports
 * whether one is set.
 */
package com.ixvavel.basiccomponent.netComponent

import androidx.lifecycle.LifecycleOwner

class LifecycleOwnerWrap() {
    var lifeCycleOwner: LifecycleOwner? = null

    constructor(lifeCycleOwner: LifecycleOwner) : this() {
        this.lifeCycleOwner = lifeCycleOwner
    }

    fun hasObj() = lifeCycleOwner != null
}
