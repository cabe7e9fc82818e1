/*
 * Validates a feedback form, builds a request tagged with the stored user's id, and sends it
 * through the network layer, publishing the outcome as a new State. Empty fields and transport
 * errors go out through postErrorMsg. Any server reply, even an unsuccessful one, sets
 * feedbackResult and errorinfo together.
 */
package com.edu.ilovelearning.viewmodel

import com.edu.ilovelearning.net.model.FeedBackReq
import com.edu.ilovelearning.net.model.FeedBackResp
import com.edu.ilovelearning.net.selfApi
import com.edu.ilovelearning.util.UserInfoUtils
import com.edu.ilovelearning.viewmodel.component.BaseLiveData
import com.edu.ilovelearning.viewmodel.component.BaseViewModel
import com.edu.ilovelearning.viewmodel.component.OperationResult
import com.ixvavel.basiccomponent.netComponent.NetCallBack
import com.ixvavel.basiccomponent.netComponent.netSchduler
import com.ixvavel.basiccomponent.netComponent.subscribeObj

class FeedBackViewmodel : BaseViewModel<FeedBackViewmodel.State>() {
    override fun createDefautState() = State()

    fun commitFeedBack(email: String, content: String) {
        // Email is checked before content, so when both are empty only the email message is
        // posted.
        if (email.isEmpty()) {
            postErrorMsg("请输入邮箱")
            return
        }
        if (content.isEmpty()) {
            postErrorMsg("请输入反馈意见")
            return
        }
        val req = FeedBackReq().apply {
            this.email = email
            this.feedback = content
        }
        // Feedback sent without a stored user carries user id "0".
        if (null == UserInfoUtils.getUserInfo()) {
            req.userId = "0"
        } else {
            req.userId = UserInfoUtils.getUserInfo()!!.userId
        }
        subscribeObj(selfApi.feedback(req)
            .netSchduler(),
            object : NetCallBack<FeedBackResp> {
                override fun onSuccess(t: FeedBackResp) {
                    newAndPostValue {
                        // The reply's own success flag becomes the result. A reply that arrives
                        // but reports failure still reaches observers as a result, not through
                        // postErrorMsg.
                        this.feedbackResult = OperationResult<Any>(null, t.isSuccess())
                        this.errorinfo = t.createErrorObj()
                    }
                }

                override fun onFailed(error: Throwable) {
                    postErrorMsg(error.message ?: "")
                }

            })
    }


    class State : BaseLiveData() {
        var feedbackResult: OperationResult<Any>? = null
    }
}
