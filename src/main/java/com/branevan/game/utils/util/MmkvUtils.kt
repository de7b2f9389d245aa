package com.branevan.game.utils.util

import android.content.Context
import com.tencent.mmkv.MMKV

object MmkvUtils {

    /** The MMKV store [id], initialising MMKV on first use. */
    @JvmStatic
    @JvmOverloads
    fun getMMKV(context: Context, id: String = "defaultMMKV"): MMKV {
        MMKV.initialize(context)
        return MMKV.mmkvWithID(id)
    }
}
