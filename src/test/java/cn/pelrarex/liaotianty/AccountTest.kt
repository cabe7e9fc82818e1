/*
 * Robolectric tests of the account screens against StubServer, which is started before each test.
 * The tests drive activities by filling fields and clicking, then read the toast each click leads
 * to. They check which activity is started next, what the server recorded and what UserInfoUtils
 * keeps. Each test uses a fresh user name, so accounts created by earlier tests or runs on the
 * same server do not collide.
 */
package cn.pelrarex.liaotianty

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import cn.pelrarex.liaotianty.activity.MainActivity
import cn.pelrarex.liaotianty.bat.ui.h5.H5Activity
import cn.pelrarex.liaotianty.bat.view.TitleLayout
import com.edu.ilovelearning.net.model.LoginReq
import com.edu.ilovelearning.net.model.LoginResp
import com.edu.ilovelearning.net.model.RegisterReq
import com.edu.ilovelearning.net.selfApi
import com.edu.ilovelearning.ui.activity.FeedBackActivity
import com.edu.ilovelearning.ui.activity.LoginActivity
import com.edu.ilovelearning.ui.activity.RegisterActivity
import com.edu.ilovelearning.ui.activity.VersionActivity
import com.edu.ilovelearning.util.UserInfoUtils
import com.edu.ilovelearning.viewmodel.UserInfoViewmodel
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.StubServer
import stubs.waitFor
import cn.pelrarex.liaotianty.bat.login.UserInfoUtils as BatUserInfoUtils

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * JUnit makes a new instance for each test, so nanoTime gives every test its own account name.
     */
    private val name = "user" + System.nanoTime()

    @Before
    fun startServer() = StubServer.start()

    /**
     * setup runs the activity through create, start, resume and visible, so it is on screen when
     * returned. A given intent becomes its starting intent.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null) = Robolectric.buildActivity(type, intent).setup().get()

    /**
     * Each pair is a field id and the text to put in it.
     */
    private fun Activity.fill(vararg fields: Pair<Int, String>) = fields.forEach { findViewById<EditText>(it.first).setText(it.second) }

    /**
     * Child 2 is the right text because TitleLayout adds the back, title and right views in that
     * order.
     */
    private fun Activity.rightText() = (findViewById<TitleLayout>(R.id.titlelayout).getChildAt(2) as TextView)

    /** The toast that the click leads to. */
    private fun toastOf(click: () -> Unit): String? {
        // Resetting first keeps a toast from an earlier step from satisfying the wait.
        ShadowToast.reset()
        click()
        // The toast may come later, after a network answer. The result of waitFor is not checked
        // here, so a missing toast shows up as null in the caller's comparison.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    private fun Activity.commit() = toastOf { findViewById<TextView>(R.id.btn_commit).performClick() }

    /**
     * Robolectric removes the intent it returns, so each call reports only starts that happened
     * since the previous call, or null when there were none.
     */
    private fun Activity.startedClass() = shadowOf(this).nextStartedActivity?.component?.className

    /**
     * Registers straight through the API and blocks for the answer. The tiyu_ prefix matches the
     * name the register screen sends for a typed name, which the duplicate-account check below
     * relies on.
     */
    private fun register(password: String) = selfApi.register(RegisterReq().apply { userName = "tiyu_$name"; userPass = password }).blockingFirst()

    @Test
    fun registerThenLogIn() {
        val login = open(LoginActivity::class.java)
        assertEquals("没号注册", login.rightText().text)
        login.rightText().performClick()
        // The register screen is built from the intent that login started, as the click would do
        // on a device.
        val register = open(RegisterActivity::class.java, shadowOf(login).nextStartedActivity)
        register.findViewById<TextView>(R.id.tv_user_protocol).performClick()
        assertEquals(H5Activity::class.java.name, register.startedClass())
        register.fill(R.id.et_account to name, R.id.et_password to "pw1", R.id.et_confirm_password to "pw1")
        register.findViewById<CheckBox>(R.id.cb_user_protocol).isChecked = true
        // Registering needs matching passwords and the protocol box checked.
        assertEquals("注册成功，可以登录拉", register.commit())
        assertTrue(register.isFinishing)

        login.fill(R.id.et_account to name, R.id.et_password to "pw1")
        assertEquals("登录成功", login.commit())
        assertTrue(login.isFinishing)
        assertEquals(MainActivity::class.java.name, login.startedClass())
        // The stored name carries the tiyu_ prefix, though only name was typed.
        assertEquals("tiyu_$name", UserInfoUtils.getUserInfo()!!.userName)
        assertNull(UserInfoUtils.getUserInfo()!!.userPass)
    }

    @Test
    fun registerAndLoginRefuseBadInput() {
        val register = open(RegisterActivity::class.java)
        register.fill(R.id.et_account to name, R.id.et_password to "pw1", R.id.et_confirm_password to "pw2")
        // With the box unchecked and the passwords different, the protocol message wins, so the
        // checkbox is checked before the passwords are compared.
        assertEquals("请阅读用户服务协议", register.commit())
        register.findViewById<CheckBox>(R.id.cb_user_protocol).isChecked = true
        assertEquals("两次密码不一样", register.commit())
        // An empty confirmation also differs from pw1, and the empty message wins, so emptiness is
        // checked before equality.
        register.fill(R.id.et_confirm_password to "")
        assertEquals("密码或确认密码不能为空", register.commit())
        // Creating the account through the API first makes the form's otherwise valid request a
        // duplicate.
        register("pw1")
        register.fill(R.id.et_confirm_password to "pw1")
        assertEquals("账号已存在", register.commit())
        assertFalse(register.isFinishing)

        val login = open(LoginActivity::class.java)
        login.fill(R.id.et_account to name)
        assertEquals("请输入密码", login.commit())
        login.fill(R.id.et_password to "wrong")
        // A wrong password is refused by the server with a message that does not say which part
        // was wrong.
        assertEquals("账号或密码错误", login.commit())
        assertFalse(login.isFinishing)
        assertFalse(UserInfoUtils.isLogin())
    }

    @Test
    fun feedbackCarriesTheStoredUserIdOrZero() {
        val empty = open(FeedBackActivity::class.java)
        assertEquals("请输入邮箱", toastOf { empty.rightText().performClick() })
        empty.fill(R.id.et_email to "a@b.c")
        assertEquals("请输入反馈意见", toastOf { empty.rightText().performClick() })
        for (userId in listOf("0", "42")) {
            // On the first pass nothing is saved, so the recorded userId must be 0.
            if (userId != "0") UserInfoUtils.saveLoginInfo(LoginResp.UserInfo().apply { this.userId = userId })
            val feedback = open(FeedBackActivity::class.java)
            feedback.fill(R.id.et_email to "a@b.c", R.id.et_feedback to "反馈$name")
            assertEquals("提交成功", toastOf { feedback.rightText().performClick() })
            assertTrue(feedback.isFinishing)
            // The last recorded feedback is the one just sent. asString reads every field as text,
            // so the id compares with the string forms 0 and 42.
            val sent = StubServer.feedbacks.last()
            assertEquals(listOf("a@b.c", "反馈$name", userId), listOf("email", "feedback", "userId").map { sent.get(it).asString })
        }
    }

    @Test
    fun profileUpdatesChangeTheServerAndTheStoredUser() {
        val owner = open(VersionActivity::class.java)
        // Made directly, not through a ViewModelProvider; the activity only serves as the
        // lifecycle owner for observing.
        val viewmodel = UserInfoViewmodel()
        var state: UserInfoViewmodel.State? = null
        // Every post replaces state, so the waits below look at the most recent State.
        viewmodel.observerDataChange(owner) { state = it }
        viewmodel.updateNickname("小明")
        assertTrue(waitFor { state != null })
        assertEquals("用户不存在", state!!.errorinfo!!.msg)
        // The failing State still carries a nickname result, marked as not done.
        assertFalse(state!!.nickNameResult!!.isExcuteSuccess)

        register("pw1")
        val loginReq = LoginReq().apply { userName = "tiyu_$name"; userPass = "pw1" }
        UserInfoUtils.saveLoginInfo(selfApi.login(loginReq).blockingFirst().data)
        viewmodel.updateNickname("小明")
        // The wait checks for success rather than non-null, because state already holds the
        // earlier failed State.
        assertTrue(waitFor { state?.nickNameResult?.isExcuteSuccess == true })
        viewmodel.updateSign("每天进步")
        assertTrue(waitFor { state?.signResult?.isExcuteSuccess == true })
        // Checks both the locally stored user and the server's copy, read back through a new
        // login.
        for (user in listOf(UserInfoUtils.getUserInfo()!!, selfApi.login(loginReq).blockingFirst().data!!)) {
            assertEquals(listOf("小明", "每天进步"), listOf(user.nickName, user.signature))
        }
    }

    @Test
    fun mineEntriesFollowTheLoginState() {
        for (loggedIn in listOf(false, true)) {
            // A stored user with only a name is enough to count as logged in.
            if (loggedIn) UserInfoUtils.saveLoginInfo(LoginResp.UserInfo().apply { userName = "tiyu_$name" })
            val main = open(MainActivity::class.java)
            // Index 2 is 我的 in MainActivity's section list.
            main.findViewById<TabLayout>(R.id.bottom_bar).getTabAt(2)!!.select()
            // The tab's fragment transaction is committed asynchronously; idling the main looper
            // runs it, so the fragment's views exist.
            shadowOf(Looper.getMainLooper()).idle()
            // Clicks the view and returns the class of the activity it started, or null when it
            // started none.
            fun click(id: Int) = main.findViewById<TextView>(id).also { it.performClick() }.let { main.startedClass() }
            assertEquals(if (loggedIn) "tiyu_$name" else "登录/注册", main.findViewById<TextView>(R.id.tv_userinfo).text)
            assertEquals(VersionActivity::class.java.name, click(R.id.tv_version))
            assertEquals(if (loggedIn) FeedBackActivity::class.java.name else LoginActivity::class.java.name, click(R.id.tv_feedback))
            assertEquals(if (loggedIn) H5Activity::class.java.name else LoginActivity::class.java.name, click(R.id.tv_private_protocol))
            assertEquals(if (loggedIn) null else LoginActivity::class.java.name, click(R.id.tv_userinfo))
        }
    }

    @Test
    fun bothStoredLoginsFollowSaveAndLogout() {
        fun check(isLogin: () -> Boolean, save: (LoginResp.UserInfo?) -> Unit, showName: () -> String, logout: () -> Unit) {
            // Saving null counts as logged out.
            save(null)
            assertFalse(isLogin())
            // An empty user counts as logged in and shows 用户A as its name.
            save(LoginResp.UserInfo())
            assertTrue(isLogin())
            assertEquals("用户A", showName())
            save(LoginResp.UserInfo().apply { userName = "tiyu_b" })
            assertEquals("tiyu_b", showName())
            // A nickname is shown in preference to the user name.
            save(LoginResp.UserInfo().apply { userName = "tiyu_b"; nickName = "小红" })
            assertEquals("小红", showName())
            logout()
            assertFalse(isLogin())
            // Broken JSON under UserInfoUtils.USER_INFO must read as logged out rather than throw.
            com.basiclib.utils.SPUtils.saveValue(UserInfoUtils.USER_INFO, "{not json")
            assertFalse(isLogin())
            // Logging out again clears the broken value before the second class is checked.
            logout()
        }
        check(UserInfoUtils::isLogin, UserInfoUtils::saveLoginInfo, UserInfoUtils::getShowName, UserInfoUtils::logout)
        check(BatUserInfoUtils::isLogin, BatUserInfoUtils::saveLoginInfo, BatUserInfoUtils::getShowName, BatUserInfoUtils::logout)
    }
}
