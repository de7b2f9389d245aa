/*
 * Stand-in for Umeng's platform names (com.umeng).
 */
package com.umeng.socialize.bean

enum class SHARE_MEDIA { WEIXIN, ALIPAY }
