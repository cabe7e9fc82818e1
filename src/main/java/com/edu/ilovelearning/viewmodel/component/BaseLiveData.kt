/*
 * Holds the error and loading fields shared by view model states, and clearInfo resets both.
 */
package com.edu.ilovelearning.viewmodel.component

/**
 * univeral info profile
 */
abstract class BaseLiveData{
    //错误提示信息
    var errorinfo : LiveDataErrorInfo?=null
    //是否显示loading
    var isShowLoading : Boolean = false

    open fun clearInfo(){
        errorinfo = null
        isShowLoading = false
    }
}
