/*
 * Sends nickname and signature changes for the cached user to the server and reports each outcome
 * through this view model's state. Each update builds a request from the cached user id and the
 * new value, then hands it to netSchduler and subscribeObj. An accepted response also writes the
 * new value into the cached login info. Any response, accepted or rejected, posts a state with an
 * OperationResult flag and the response's error object, while a failed call only posts an error
 * message.
 */
package com.edu.ilovelearning.viewmodel

import com.edu.ilovelearning.net.selfApi
import com.edu.ilovelearning.net.model.LoginResp
import com.edu.ilovelearning.net.model.UpdateNickNameReq
import com.edu.ilovelearning.net.model.UpdateNickNameResp
import com.edu.ilovelearning.net.model.UpdateSignReq
import com.edu.ilovelearning.net.model.UpdateSignResp
import com.edu.ilovelearning.util.UserInfoUtils
import com.edu.ilovelearning.viewmodel.component.BaseLiveData
import com.edu.ilovelearning.viewmodel.component.BaseViewModel
import com.edu.ilovelearning.viewmodel.component.OperationResult
import com.ixvavel.basiccomponent.netComponent.NetCallBack
import com.ixvavel.basiccomponent.netComponent.netSchduler
import com.ixvavel.basiccomponent.netComponent.subscribeObj

public class UserInfoViewmodel : BaseViewModel<UserInfoViewmodel.State>() {
    override fun createDefautState(): State {
        return State()
    }

    fun updateNickname(nickName:String){
        val req = UpdateNickNameReq()

        // The user id comes from the cached login info, so if no user is stored the request goes
        // out with a null id.
        req.userId = UserInfoUtils.getUserInfo()?.userId
        req.nickName = nickName
        subscribeObj(netSchduler(selfApi.updateNickName(req)),object : NetCallBack<UpdateNickNameResp>{
            override fun onSuccess(t: UpdateNickNameResp) {
                if (t.isSuccess()) {
                    // Only an accepted update changes the cache, and if no user is cached, null is
                    // passed to saveLoginInfo.
                    UserInfoUtils.saveLoginInfo(UserInfoUtils.getUserInfo()?.apply {
                        this.nickName = nickName
                    })
                }
                // Rejected responses are posted too, so observers must check isExcuteSuccess
                // instead of assuming success.
                newAndPostValue {
                    nickNameResult = OperationResult(null,t.isSuccess())
                    errorinfo = t.createErrorObj()
                }
            }

            override fun onFailed(error: Throwable) {
                // A throwable with no message is reported as an empty string.
                postErrorMsg(error.message?:"")
            }

        })
    }

    fun updateSign(sign:String){
        val req = UpdateSignReq()

        req.userId = UserInfoUtils.getUserInfo()?.userId
        req.signature = sign
        subscribeObj(netSchduler(selfApi.updateSign(req)),object : NetCallBack<UpdateSignResp>{
            override fun onSuccess(t: UpdateSignResp) {
                if (t.isSuccess()) {
                    UserInfoUtils.saveLoginInfo(UserInfoUtils.getUserInfo()?.apply {
                        this.signature = sign
                    })
                }
                newAndPostValue {
                    signResult = OperationResult(null,t.isSuccess())
                    errorinfo = t.createErrorObj()
                }
            }

            override fun onFailed(error: Throwable) {
                postErrorMsg(error.message?:"")
            }

        })
    }
    class State : BaseLiveData() {
        var nickNameResult:OperationResult<Any>?=null
        var signResult:OperationResult<Any>?=null
    }
}
