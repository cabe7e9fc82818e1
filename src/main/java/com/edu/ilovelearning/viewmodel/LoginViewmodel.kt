/*
 * Checks that account and password are non-empty, sends them as a login request and reports the
 * reply as a new State. On any reply, the returned user data is passed to UserInfoUtils before
 * loginResult and errorinfo are set. Null user data is ignored there, so a failed login leaves any
 * previously stored user in place.
 */
package com.edu.ilovelearning.viewmodel

import com.edu.ilovelearning.net.model.LoginReq
import com.edu.ilovelearning.net.model.LoginResp
import com.edu.ilovelearning.net.selfApi
import com.edu.ilovelearning.util.UserInfoUtils
import com.edu.ilovelearning.viewmodel.component.BaseLiveData
import com.edu.ilovelearning.viewmodel.component.BaseViewModel
import com.edu.ilovelearning.viewmodel.component.OperationResult
import com.ixvavel.basiccomponent.netComponent.NetCallBack
import com.ixvavel.basiccomponent.netComponent.netSchduler
import com.ixvavel.basiccomponent.netComponent.subscribeObj

class LoginViewmodel : BaseViewModel<LoginViewmodel.State>() {
    override fun createDefautState() = State()
    fun login(account: String, password: String) {
        if (account.isEmpty()) {
            postErrorMsg("请输入账号")
            return
        }
        if (password.isEmpty()) {
            postErrorMsg("请输入密码")
            return
        }
        val req = LoginReq().apply {
            this.userName = account
            userPass = password
        }
        subscribeObj(selfApi.login(req)
            .netSchduler(),
            object : NetCallBack<LoginResp> {
                override fun onSuccess(t: LoginResp) {
                    newAndPostValue {
                        // Storing the user in the same update that carries loginResult lets
                        // observers reacting to it read the user from UserInfoUtils.
                        UserInfoUtils.saveLoginInfo(t.data)
                        this.loginResult = OperationResult<Any>(null, t.isSuccess())
                        this.errorinfo = t.createErrorObj()
                    }
                }

                // Transport failures post only an error message and leave loginResult and the
                // stored user untouched. A null message becomes an empty string.
                override fun onFailed(error: Throwable) {
                    postErrorMsg(error.message ?: "")
                }

            })
    }


    class State : BaseLiveData() {
        var loginResult: OperationResult<Any>? = null
    }
}
