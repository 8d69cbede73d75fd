package com.seldetra.core.android.common.waf

import com.seldetra.core.android.common.eventBus.common.CommonBusEvent
import com.seldetra.core.android.common.eventBus.common.CommonEventBus

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class WafCaptchaResolver(
	private val eventBus: CommonEventBus,
	private val emissionScope: CoroutineScope,
) {

	/**
	 * This is true from requestCaptcha until waitForResult receives a result. While it is true,
	 * later requests emit no event.
	 */
	private val active = AtomicBoolean(false)

	/**
	 * The last result is replayed to callers that start waiting after it was emitted, until a new
	 * captcha is requested. One buffered slot keeps
	 * emit from suspending on a slow collector.
	 */
	private val resultFlow = MutableSharedFlow<WafCaptchaResult>(
		replay = 1,
		extraBufferCapacity = 1,
	)

	fun requestCaptcha(html: String, baseUrl: String?) {
		synchronized(active) {
			if (!active.compareAndSet(false, true)) {
				return
			}
			resultFlow.resetReplayCache()
		}
		emissionScope.launch {
			eventBus.emit(CommonBusEvent.WafCaptcha(html, baseUrl))
		}
	}

	suspend fun waitForResult(): WafCaptchaResult {
		val result = resultFlow.first()
		active.set(false)
		return result
	}

	suspend fun notifyResult(success: Boolean) {
		resultFlow.emit(WafCaptchaResult(success = success))
	}
}
