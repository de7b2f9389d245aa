/*
 * Keeps start-up step times in one map keyed by step name. The set and record methods write to it
 * and the getters read from it, returning 0 for a step never recorded. The launch start time is
 * computed on each call, not stored.
 */
package unnamed

import android.os.Process
import android.os.SystemClock

/**
 * Times of the start-up steps, for the launch-time events. The launch starts when the process
 * does.
 */
object LaunchTimeRecorder {

    private val times = HashMap<String, Long>()

    /**
     * A step not yet recorded reads as 0, and a second set overwrites the first.
     */
    private fun time(step: String) = times[step] ?: 0L

    /**
     * Wall-clock now minus the time since the process started: with now 1,000,000, uptime 50,000
     * and process start uptime 48,000, the start is 998,000 ms.
     */
    @JvmStatic
    fun getLaunchStartTime(): Long =
        System.currentTimeMillis() - (SystemClock.uptimeMillis() - Process.getStartUptimeMillis())

    @JvmStatic fun setPrivacyShowTime(time: Long) { times["privacyShow"] = time }
    @JvmStatic fun getPrivacyShowTime() = time("privacyShow")
    @JvmStatic fun setPrivacyAgreeTime(time: Long) { times["privacyAgree"] = time }
    @JvmStatic fun getPrivacyAgreeTime() = time("privacyAgree")
    @JvmStatic fun setPrivacyDisagreeTime(time: Long) { times["privacyDisagree"] = time }
    @JvmStatic fun getPrivacyDisagreeTime() = time("privacyDisagree")
    @JvmStatic fun setPrivacyCheckEndTime(time: Long) { times["privacyCheckEnd"] = time }
    @JvmStatic fun getPrivacyCheckEndTime() = time("privacyCheckEnd")
    @JvmStatic fun setPermissionStartTime(time: Long) { times["permissionStart"] = time }
    @JvmStatic fun getPermissionStartTime() = time("permissionStart")
    @JvmStatic fun setPermissionEndTime(time: Long) { times["permissionEnd"] = time }
    @JvmStatic fun getPermissionEndTime() = time("permissionEnd")
    @JvmStatic fun recordPolicyTime(time: Long) { times["policy"] = time }
    @JvmStatic fun recordChannelTime(time: Long) { times["channel"] = time }
    @JvmStatic fun channelTime() = time("channel")
    @JvmStatic fun recordHomeTime(time: Long) { times["home"] = time }
    @JvmStatic fun homeTime() = time("home")
}
