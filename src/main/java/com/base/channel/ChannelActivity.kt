/*
 * Runs the privacy-consent flow when the activity starts and then hands control to abstract hooks
 * implemented by subclasses. If consent is already stored, checkPrivacy proceeds at once;
 * otherwise it shows the consent dialog and waits for its callbacks. Once consent exists, services
 * start through BaseServiceHandler, afterCheckPolicyHandle runs, and a lookup result sets the
 * nature and activity channel before getChannelAfter is called. requestSplashPermission is a
 * separate step; on every path shown it ends in afterRequestPermission. Step durations are kept in
 * LaunchTimeRecorder and sent as Sensors events.
 */
package com.base.channel

import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

import com.base.base.SimpleActivity
import com.base.permission.PermissionHelper
import com.base.util.PrefsStore
import com.common.game.StringDecoder
import com.polestar.core.adcore.core.e
import com.polestar.core.privacyAgreement.jingzhe

import org.json.JSONObject

import unnamed.LaunchTimeRecorder
import com.common.game.common.SensorsDataTracker as SensorsTracker

abstract class ChannelActivity<T : ViewDataBinding>(@LayoutRes layoutRes: Int) : SimpleActivity<T>(layoutRes) {

    /**
     * The subclass setup in preCheckPolicyHandle runs before checkPrivacy can show the dialog or
     * continue straight on.
     */
    override fun initView(savedInstanceState: Bundle?) {
        preCheckPolicyHandle()
        checkPrivacy()
    }

    /**
     * 隐私协议弹框前处理
     */
    abstract fun preCheckPolicyHandle()

    /**
     * 渠道初始化完成后处理
     */
    abstract fun getChannelAfter()

    /**
     * 权限申请完成后更新状态
     */
    abstract fun updatePermissionStatus(isGranted: Boolean)

    /**
     * 隐私协议流程结束后的处理
     */
    abstract fun afterCheckPolicyHandle()

    abstract fun goHomePage()

    /**
     * 隐私协议弹框不同意后处理
     */
    abstract fun handlePrivacyDisagree()

    /**
     * 展示开屏广告
     */
    abstract fun showSplashAd()

    /**
     * Both branches end in the same three calls: e.m, initServices and afterCheckPrivacyAgreement.
     * The dialog branch additionally waits for yushui.
     */
    fun checkPrivacy() {
        if (ChannelConfig.isPrivacyAgreed()) {
            e.m(application, false)
            BaseServiceHandler.initServices(this)
            afterCheckPrivacyAgreement()
        } else {
            e.a(this, object : jingzhe {
                // Type 0 stores the show time and sends show minus launch start. Type 1 sends
                // agree minus show, and type 2 sends disagree minus show and then calls
                // handlePrivacyDisagree. For example, a launch at 1000 ms and a show at 1800 ms
                // send 800. Other types are ignored, and type 1 only tracks; continuing is done in
                // yushui.
                override fun lichun(type: Int) {
                    Log.e(StringDecoder.decode(""), StringDecoder.decode("") + type)
                    when (type) {
                        0 -> {
                            LaunchTimeRecorder.setPrivacyShowTime(System.currentTimeMillis())
                            val objectPv = JSONObject()
                            objectPv.put(StringDecoder.decode(""), StringDecoder.decode(""))
                            objectPv.put(StringDecoder.decode(""), LaunchTimeRecorder.getPrivacyShowTime() - LaunchTimeRecorder.getLaunchStartTime())
                            SensorsTracker.track(StringDecoder.decode(""), objectPv)
                        }
                        1 -> {
                            LaunchTimeRecorder.setPrivacyAgreeTime(System.currentTimeMillis())
                            val objectPv = JSONObject()
                            objectPv.put(StringDecoder.decode(""), StringDecoder.decode(""))
                            objectPv.put(StringDecoder.decode(""), LaunchTimeRecorder.getPrivacyAgreeTime() - LaunchTimeRecorder.getPrivacyShowTime())
                            SensorsTracker.track(StringDecoder.decode(""), objectPv)
                        }

                        2 -> {
                            LaunchTimeRecorder.setPrivacyDisagreeTime(System.currentTimeMillis())
                            val objectPv = JSONObject()
                            objectPv.put(StringDecoder.decode(""), StringDecoder.decode(""))
                            objectPv.put(StringDecoder.decode(""), LaunchTimeRecorder.getPrivacyDisagreeTime() - LaunchTimeRecorder.getPrivacyShowTime())
                            SensorsTracker.track(StringDecoder.decode(""), objectPv)
                            handlePrivacyDisagree()
                        }
                    }
                }

                // Consent is stored before initServices, so any isPrivacyAgreed check made
                // afterwards sees true.
                override fun yushui() {
                    e.m(application, false)
                    ChannelConfig.setPrivacyAgreed(true)
                    BaseServiceHandler.initServices(this@ChannelActivity)
                    afterCheckPrivacyAgreement()
                }
            })

        }
    }

    /**
     * Sends the time from launch start to the end of the privacy check, runs the subclass hook,
     * and then asks for the channel result.
     */
    private fun afterCheckPrivacyAgreement() {
        //隐私协议时长enter 曝光
        LaunchTimeRecorder.setPrivacyCheckEndTime(System.currentTimeMillis())
        val objectPv = JSONObject()
        objectPv.put(StringDecoder.decode(""), StringDecoder.decode(""))
        objectPv.put(StringDecoder.decode(""), LaunchTimeRecorder.getPrivacyCheckEndTime() - LaunchTimeRecorder.getLaunchStartTime())
        SensorsTracker.track(StringDecoder.decode(""), objectPv)

        afterCheckPolicyHandle()

        //隐私协议时长enter 曝光
        SensorsTracker.trackStep(StringDecoder.decode(""))
        // Activation is marked finished for every result, null included. Code -1 marks a nature
        // channel. A null result stops without calling getChannelAfter. Any other result stores a
        // non-blank activity channel and copies the bean's nature flag.
        e.k(1) { bean ->
            PrefsStore.setActivateFinished(true)

            if (null != bean && bean.code == -1) {
                ChannelConfig.setNatureChannel(true)
                getChannelAfter()
                return@k
            }
            if (null == bean) return@k
            SensorsTracker.trackStep(StringDecoder.decode(""))

            val channel = bean.activityChannel
            if (channel != null && !channel.isBlank()) {
                ChannelConfig.setActivityChannel(channel)
            }
            ChannelConfig.setNatureChannel(bean.isNatureChannel)
            getChannelAfter()
        }
    }

    /**
     * The start time is recorded before asking, so the measured duration includes the time the
     * dialog is shown.
     */
    fun requestSplashPermission() {
        //统计权限时长
        SensorsTracker.trackStep(StringDecoder.decode(""))
        LaunchTimeRecorder.setPermissionStartTime(System.currentTimeMillis())
        val objectPv = JSONObject()
        objectPv.put(StringDecoder.decode(""), StringDecoder.decode(""))
        SensorsTracker.track(StringDecoder.decode(""), objectPv)

        val permissions = arrayListOf(
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        // The permissions are requested only on API 23 and above, and only the first time.
        // Otherwise the flow continues at once, as if granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (FirstTimeChecker.isFirstTime(StringDecoder.decode(""))) {
                PermissionHelper.Factory
                    .permissions(permissions)
                    .callback(object : PermissionHelper.Callback {
                        // The first-time key is marked done on both denial and grant, so later
                        // launches skip the request.
                        override fun onDenied() {
                            FirstTimeChecker.markDone(StringDecoder.decode(""))
                            afterRequestPermission(false)
                        }

                        override fun onGranted() {
                            FirstTimeChecker.markDone(StringDecoder.decode(""))
                            afterRequestPermission()
                        }
                    })
                    .request(this)
                return
            }
        }
        afterRequestPermission()
    }

    /**
     * isGranted defaults to true for the paths without a dialog. The duration sent is end minus
     * start; for example, start 5000 and end 7300 give 2300.
     */
    private fun afterRequestPermission(isGranted: Boolean = true) {
        updatePermissionStatus(isGranted)
        SensorsTracker.trackStep(StringDecoder.decode(""))
        //统计权限时长
        LaunchTimeRecorder.setPermissionEndTime(System.currentTimeMillis())


        val objectPv = JSONObject()
        objectPv.put(StringDecoder.decode(""), StringDecoder.decode(""))
        objectPv.put(StringDecoder.decode(""), LaunchTimeRecorder.getPermissionEndTime() - LaunchTimeRecorder.getPermissionStartTime())
        SensorsTracker.track(StringDecoder.decode(""), objectPv)
    }
}
