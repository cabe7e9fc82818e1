/*
 * Shared base for server responses: only code "0" counts as success, and any other code, including
 * null, makes createErrorObj return an error object.
 */
package com.edu.ilovelearning.net.model

import com.edu.ilovelearning.viewmodel.component.LiveDataErrorInfo

open class BaseResp {
    var code: String? = null
    var msg: String? = null


    /**
     * 是否请求成功
     * @return
     */
    fun isSuccess() :Boolean {
        return "0" == code
    }


    /**
     * 如果返回的错误信息，就创建这么一个错误
     * @return
     */
    fun createErrorObj() : LiveDataErrorInfo? {
        return if (!isSuccess()){
            // A null msg becomes empty text, so failures still produce an error.
            LiveDataErrorInfo(msg ?: "")
        }else{
            null
        }
    }
}
