/*
 * Wraps the single error message that a view model state carries.
 */
package com.edu.ilovelearning.viewmodel.component

class LiveDataErrorInfo(var msg:String)
