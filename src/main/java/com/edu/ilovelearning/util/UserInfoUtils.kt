/*
 * Stores the logged-in user as a Gson JSON string in shared preferences under one key, and reads
 * it back for login checks and display names. isLogin and getUserInfo only report a user after
 * saveLoginInfo has stored one. logout wipes every stored preference, not just this key.
 */
package com.edu.ilovelearning.util

import com.basiclib.XcSingletons
import com.basiclib.utils.SPUtils
import com.edu.ilovelearning.net.model.LoginResp

object UserInfoUtils {
    const val USER_INFO = "userInfo"

    fun isLogin(): Boolean {
        return try {
            // When nothing was saved, the stored string is empty, Gson returns null and isLogin is
            // false. Malformed JSON ends in the catch, which also gives false.
            val userinfo = XcSingletons.obtainGson()
                .fromJson(SPUtils.getString(USER_INFO, ""), LoginResp.UserInfo::class.java)
            userinfo != null
        } catch (e: Exception) {
            false
        }
    }

    fun saveLoginInfo(userInfo: LoginResp.UserInfo?) {
        if (userInfo == null) {
            return
        }
        val jsonString = XcSingletons.obtainGson().toJson(userInfo)
        SPUtils.saveValue(USER_INFO, jsonString)
    }

    fun getUserInfo(): LoginResp.UserInfo? {
        return try {
            XcSingletons.obtainGson()
                .fromJson(SPUtils.getString(USER_INFO, ""), LoginResp.UserInfo::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun getShowName(): String {
        val userInfo = getUserInfo()!!
        // Falls back from nickName to userName to a fixed default when both are null or empty.
        var displayName = userInfo.nickName
        if (!displayName.isNullOrEmpty()) {
            return displayName
        }
        displayName = userInfo.userName
        if (!displayName.isNullOrEmpty()) {
            return displayName
        }
        return "用户A"
    }

    fun logout() {
        SPUtils.clear()
    }
}
