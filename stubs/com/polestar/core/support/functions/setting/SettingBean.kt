/*
 * Stand-in for the ad SDK's settings page options (com.polestar.core), read from the page's JSON.
 */
package com.polestar.core.support.functions.setting

class SettingBean {
    var title: String? = null
}
