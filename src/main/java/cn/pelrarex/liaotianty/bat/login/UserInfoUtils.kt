/*
 * Stores the logged-in user as a Gson JSON string under the USER_INFO preference key and reads it
 * back. saveLoginInfo writes it, ignoring null. isLogin and getUserInfo parse it and turn any
 * parse failure into false or null. getShowName builds a display name from the parsed record.
 */
package cn.pelrarex.liaotianty.bat.login

import com.basiclib.XcSingletons
import com.basiclib.utils.SPUtils
import com.edu.ilovelearning.net.model.LoginResp

object UserInfoUtils {

    const val USER_INFO = "userInfo"

    fun isLogin(): Boolean {
        return try {
            val json = SPUtils.getString(USER_INFO, "")
            // Gson parses an empty string to null, so with nothing saved this returns false
            // instead of throwing.
            XcSingletons.obtainGson().fromJson(json, LoginResp.UserInfo::class.java) != null
        } catch (e: Exception) {
            false
        }
    }

    fun saveLoginInfo(userInfo: LoginResp.UserInfo?) {
        if (userInfo == null) {
            return
        }
        SPUtils.saveValue(
            USER_INFO,
            XcSingletons.obtainGson().toJson(userInfo)
        )
    }

    fun getUserInfo(): LoginResp.UserInfo? {
        return try {
            XcSingletons.obtainGson().fromJson(
                SPUtils.getString(
                    USER_INFO,
                    ""
                ), LoginResp.UserInfo::class.java
            )
        } catch (e: Exception) {
            null
        }
    }

    fun getShowName(): String{
        // This throws if nothing is stored, so call it only after isLogin returns true.
        val userInfo = getUserInfo()!!
        return when {
            !userInfo.nickName.isNullOrEmpty() -> {
                userInfo.nickName!!
            }
            !userInfo.userName.isNullOrEmpty() -> {
                userInfo.userName!!
            }
            else -> {
                "用户A"
            }
        }
    }

    fun logout(){
        SPUtils.clear()
    }
}
