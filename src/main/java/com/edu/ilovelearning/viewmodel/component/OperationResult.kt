/*
 * Pairs optional result data with a success flag, and the one-argument constructor leaves the data
 * null.
 */
package com.edu.ilovelearning.viewmodel.component

class OperationResult<T>(var resultData:T?,var isExcuteSuccess : Boolean) {
    constructor(result:Boolean):this(null,result){

    }
}
