/*
 * Registers a page callback on BaseUiConfig whose ad settings, user agreement, privacy policy and
 * feedback actions each call a routine with the given activity, while close does nothing. It then
 * sets the label and the channel from ChannelConfig, and returns a newly created AuditFragment.
 */
package com.common.game.common

import android.app.Activity

import androidx.fragment.app.Fragment

import com.base.channel.ChannelConfig
import com.common.game.StringDecoder
import com.polestar.core.adcore.core.e
import com.polestar.core.support.functions.lichun
import com.branevan.page_duoudo.AuditFragment
import com.branevan.relaxbaseui.BaseUiConfig

import unnamed.AuditPageCallback

object AuditFragmentFactory {


  fun createAuditFragment(activity: Activity): Fragment {
    BaseUiConfig.setPageCallback(object : AuditPageCallback {
      override fun onOpenAdSettings() {
        e.w0(activity)
      }

      override fun onOpenUserAgreement() {
        lichun.jingzhe(activity)
      }

      override fun onOpenPrivacyPolicy() {
        lichun.xiaoman(activity)
      }

      override fun onOpenFeedback() {
        lichun.chushu(activity)
      }

      override fun onClose() {
      }

    })
    BaseUiConfig.setLabel(StringDecoder.decode(""))
    BaseUiConfig.setChannel(ChannelConfig.getChannel())

    return AuditFragment()
  }


}
