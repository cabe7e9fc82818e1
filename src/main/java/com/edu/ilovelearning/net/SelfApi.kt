/*
 * Declares the account server's five POST calls. Each sends its request bean as the JSON body and
 * gives an Observable of the answer; selfApi is the entry the other code uses to reach them.
 */
package com.edu.ilovelearning.net

import com.edu.ilovelearning.net.model.FeedBackReq
import com.edu.ilovelearning.net.model.FeedBackResp
import com.edu.ilovelearning.net.model.LoginReq
import com.edu.ilovelearning.net.model.LoginResp
import com.edu.ilovelearning.net.model.RegisterReq
import com.edu.ilovelearning.net.model.RegisterResp
import com.edu.ilovelearning.net.model.UpdateNickNameReq
import com.edu.ilovelearning.net.model.UpdateNickNameResp
import com.edu.ilovelearning.net.model.UpdateSignReq
import com.edu.ilovelearning.net.model.UpdateSignResp
import com.ixvavel.basiccomponent.netComponent.NetClient
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The account server, at the url given to NetClient.initUrls.
 */
interface SelfApi {
    @POST("api/login")
    fun login(@Body req: LoginReq): Observable<LoginResp>

    @POST("api/register")
    fun register(@Body req: RegisterReq): Observable<RegisterResp>

    @POST("api/feedback")
    fun feedback(@Body req: FeedBackReq): Observable<FeedBackResp>

    @POST("api/updateNickName")
    fun updateNickName(@Body req: UpdateNickNameReq): Observable<UpdateNickNameResp>

    @POST("api/updateSign")
    fun updateSign(@Body req: UpdateSignReq): Observable<UpdateSignResp>
}

/**
 * A getter rather than a stored value, so every access asks NetClient for the service again and
 * follows a later change of its url. It throws while NetClient.netClient is null.
 */
val selfApi: SelfApi
    get() = NetClient.netClient!!.createApiService(SelfApi::class.java)
