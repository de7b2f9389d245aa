package com.branevan.relaxbaseui

import unnamed.AuditPageCallback

/** What the app tells the audit home: where its settings entries lead, its label and channel. */
object BaseUiConfig {
    var pageCallback: AuditPageCallback? = null
        private set
    var label: String = ""
        private set
    var channel: String = ""
        private set

    fun setPageCallback(callback: AuditPageCallback) {
        pageCallback = callback
    }

    fun setLabel(label: String) {
        this.label = label
    }

    fun setChannel(channel: String) {
        this.channel = channel
    }
}
