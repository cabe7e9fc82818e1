/*
 * Keeps one LiveData of State for a screen. Subclasses supply a blank State, and callers fill in
 * only the fields of the change they report.
 */
package com.edu.ilovelearning.viewmodel.component

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

/**
 * Each change is a new State, made by createDefautState and filled in, posted to the observers.
 */
abstract class BaseViewModel<State : BaseLiveData> : ViewModel() {
    private val liveData = MutableLiveData<State>()

    abstract fun createDefautState(): State

    fun newAndPostValue(fill: State.() -> Unit) {
        // postValue works from any thread. If several posts land before the main thread runs,
        // observers see only the last.
        liveData.postValue(createDefautState().apply(fill))
    }

    fun postErrorMsg(msg: String) {
        // The rest of this State stays at its defaults, so an error post clears every other result
        // field.
        newAndPostValue { errorinfo = LiveDataErrorInfo(msg) }
    }

    fun observerDataChange(owner: LifecycleOwner, onChange: (State) -> Unit) {
        liveData.observe(owner, Observer { onChange(it) })
    }
}
