/*
 * Validates an account and two password entries, sends a registration request and publishes the
 * server's verdict as a new State. Nothing is stored locally on success, so UserInfoUtils still
 * reports no user after registering.
 */
package com.edu.ilovelearning.viewmodel

import com.edu.ilovelearning.net.model.RegisterReq
import com.edu.ilovelearning.net.model.RegisterResp
import com.edu.ilovelearning.net.selfApi
import com.edu.ilovelearning.viewmodel.component.BaseLiveData
import com.edu.ilovelearning.viewmodel.component.BaseViewModel
import com.edu.ilovelearning.viewmodel.component.OperationResult
import com.ixvavel.basiccomponent.netComponent.NetCallBack
import com.ixvavel.basiccomponent.netComponent.netSchduler
import com.ixvavel.basiccomponent.netComponent.subscribeObj

class RegisterViewmodel : BaseViewModel<RegisterViewmodel.State>() {
    override fun createDefautState() = State()
    fun register(account: String, password: String, confirm: String) {
        if (account.isEmpty()) {
            postErrorMsg("账号不能为空")
            return
        }
        // The checks run in order: empty account, then an empty password or confirmation, then a
        // mismatch. Only the first failing check posts its message. For example, account "a" with
        // password "x" and an empty confirmation stops here without comparing the two.
        if (password.isEmpty() || confirm.isEmpty()) {
            postErrorMsg("密码或确认密码不能为空")
            return
        }
        if (password != confirm) {
            postErrorMsg("两次密码不一样")
            return
        }
        // Only the password goes into the request; the confirmation serves only the checks above.
        val req = RegisterReq().apply {
            this.userName = account
            this.userPass = password
        }
        subscribeObj(selfApi.register(req)
            .netSchduler(),
            object : NetCallBack<RegisterResp> {
                override fun onSuccess(t: RegisterResp) {
                    newAndPostValue {
                        this.registerResult = OperationResult<Any>(null, t.isSuccess())
                        this.errorinfo = t.createErrorObj()
                    }
                }

                // As in login, a transport error leaves registerResult unset and posts the
                // message, or an empty string when it is null.
                override fun onFailed(error: Throwable) {
                    postErrorMsg(error.message ?: "")
                }

            })
    }


    class State : BaseLiveData() {
        var registerResult: OperationResult<Any>? = null
    }
}
