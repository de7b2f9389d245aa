package unnamed

/** What the audit home's settings page asks the app to open. */
interface AuditPageCallback {
    fun onOpenAdSettings()
    fun onOpenUserAgreement()
    fun onOpenPrivacyPolicy()
    fun onOpenFeedback()
    fun onClose()
}
