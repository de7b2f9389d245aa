/*
 * Gets a user's profile from a third-party platform through the UMeng share SDK and reports it
 * through a SocialAuthCallback. login authorizes first if the platform handler isn't authorized
 * yet, and once authorization completes it requests the platform info. If that request fails, it
 * retries 250 ms later with a lower retry count, until the count reaches zero. A cancel or a final
 * failure goes to the callback. A null callback means the outcome is dropped.
 */
package com.common.game.common

import android.app.Activity
import android.text.TextUtils
import com.base.util.HandlerUtils
import com.common.game.StringDecoder
import com.common.game.data.model.SocialInfo
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 第三方登录信息获取
 */
object SocialAuthHelper {

	/**
	 * Starting at 4 allows up to four retries, so up to five getPlatformInfo requests in all.
	 */
	fun login(activity: Activity, socialType: SHARE_MEDIA, callback: SocialAuthCallback?) {
		authorizeOrFetch(activity, socialType, 4, callback)
	}

	/**
	 *  执行授权或获取用户信息
	 */
	private fun authorizeOrFetch(activity: Activity, socialType: SHARE_MEDIA, retryCount: Int, callback: SocialAuthCallback?) {
		val shareAPI = UMShareAPI.get(activity)
		val handler = shareAPI.getHandler(socialType)
		// An already-authorized handler skips the authorize step and goes straight to the info
		// request with the same retry count.
		if (!handler.isAuthorize) {
			handler.authorize(LoginAuthListener(activity, socialType, retryCount, callback))
		} else {
			fetchPlatformInfo(activity, socialType, retryCount, callback)
		}
	}

	/**
	 * 获取用户信息
	 */
	private fun fetchPlatformInfo(activity: Activity, socialType: SHARE_MEDIA, retryCount: Int, callback: SocialAuthCallback?) {
		UMShareAPI.get(activity).getPlatformInfo(activity, socialType, FetchRetryListener(callback, retryCount, activity, socialType))
	}

	/**
	 *  登录授权
	 */
	private class LoginAuthListener(
		private val activity: Activity,
		private val socialType: SHARE_MEDIA,
		private val retryCount: Int,
		private val callback: SocialAuthCallback?
	) : UMAuthListener {

		override fun onStart(platform: SHARE_MEDIA?) {}

		override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: Map<String, String>?) {
			fetchPlatformInfo(activity, socialType, retryCount, callback)
		}

		override fun onError(platform: SHARE_MEDIA?, action: Int, throwable: Throwable?) {
			// An error whose message equals this decoded text is reported as a cancel. Any other
			// error goes to onFail with the action code and the throwable's message, and
			// authorization is never retried.
			if (TextUtils.equals(throwable?.message, StringDecoder.decode(""))) {
				callback?.onCancel()
			} else {
				callback?.onFail("${StringDecoder.decode("")}$action${throwable?.message}）")
			}
		}

		override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
			callback?.onCancel()
		}

	}

	/**
	 * 获取用户信息
	 */
	private class FetchRetryListener(
		private val callback: SocialAuthCallback?,
		private val retryCount: Int,
		private val activity: Activity,
		private val socialType: SHARE_MEDIA,
	) :
		UMAuthListener {

		override fun onStart(platform: SHARE_MEDIA?) {}

		override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: Map<String, String>?) {
			// Each of the eight fields is read from the result map by a decoded key. A missing
			// key, or a null map, gives an empty string, so onSuccess always gets a fully built
			// SocialInfo.
			val info = SocialInfo(
				data?.get(StringDecoder.decode("")) ?: "",
				data?.get(StringDecoder.decode("")) ?: "",
				data?.get(StringDecoder.decode("")) ?: "",
				data?.get(StringDecoder.decode("")) ?: "",
				data?.get(StringDecoder.decode("")) ?: "",
				data?.get(StringDecoder.decode("")) ?: "",
				data?.get(StringDecoder.decode("")) ?: "",
				data?.get(StringDecoder.decode("")) ?: "",
			)
			callback?.onSuccess(info)
		}

		override fun onError(platform: SHARE_MEDIA?, action: Int, throwable: Throwable?) {
			// Trace: from login the count is 4, so failures trigger retries with 3, 2, 1 and 0.
			// The listener holding 0 then calls onFail instead of posting another retry.
			if (retryCount > 0) {
				// 重试获取用户信息
				HandlerUtils.postDelayed({ retryFetchPlatformInfo(activity, socialType, retryCount, callback) }, 250L)
			} else {
				callback?.onFail("${StringDecoder.decode("")}$action${throwable?.message}）")
			}
		}

		override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
			callback?.onCancel()
		}

		companion object {
			private fun retryFetchPlatformInfo(
				activity: Activity,
				socialType: SHARE_MEDIA,
				retryCount: Int,
				callback: SocialAuthCallback?
			) {
				// The lower count goes into a new FetchRetryListener, which is how each retry in
				// the chain holds one less attempt.
				fetchPlatformInfo(activity, socialType, retryCount - 1, callback)
			}
		}

	}

	/**
	 * Exactly one of the three methods is called for a login attempt that reaches a terminal
	 * outcome.
	 */
	interface SocialAuthCallback {

		fun onSuccess(socialInfo: SocialInfo)

		fun onFail(msg: String?)

		fun onCancel()

	}
}
