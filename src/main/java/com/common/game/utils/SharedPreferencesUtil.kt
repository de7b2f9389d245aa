package com.common.game.utils

import com.base.util.TypedPrefs

/** The game's own settings. */
object SharedPreferencesUtil : TypedPrefs("game_prefs")
