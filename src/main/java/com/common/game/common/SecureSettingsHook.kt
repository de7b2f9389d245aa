package com.common.game.common

import android.content.ContentResolver
import android.provider.Settings
import android.util.Log

import com.common.game.StringDecoder
import com.branevan.plugin.privacymethodhook.annotation.AsmMethodHook

object SecureSettingsHook {

  private val TAG = StringDecoder.decode("")
  private var cachedValue: String = ""

  // Replacement for static calls to Settings.Secure.getString (184 is the INVOKESTATIC opcode);
  // one setting is read once and then served from the cache.
  @JvmStatic
  @AsmMethodHook(oriClass = android.provider.Settings.Secure::class, oriAccess = 184)
  fun getSecureSetting(resolver: ContentResolver, name: String): String? {
    if (StringDecoder.decode("") == name) {
      if (cachedValue.isBlank()) {
        cachedValue = Settings.Secure.getString(resolver, name) ?: ""
        Log.i(TAG, StringDecoder.decode(""))
      } else {
        Log.i(TAG, StringDecoder.decode(""))
      }
      return cachedValue
    }
    return Settings.Secure.getString(resolver, name)
  }

}
