/*
 * Wraps one publish attempt in a Completable whose result arrives through a ResultListener
 * callback: code 0 completes it, and any other code fails it with the code, subcode and message.
 */
package com.yy.mobile.pluginstartlive.startlivecore.livekit.impl

import com.yy.mobile.sdkwrapper.flowmanagement.base.PublishResultListener
import io.reactivex.Completable
import io.reactivex.CompletableEmitter

class LiveKitPublishImpl {
    var resultListener: ResultListener? = null
    var publishSuccess = false

    /**
     * Each call builds a new Completable; publishSuccess becomes true only after a completion and
     * is never reset to false here.
     */
    fun publish() = Completable.create(PublishSubscriber(this)).doOnComplete { publishSuccess = true }

    class PublishError(val code: Int, val subCode: Int, message: String) : Exception(message)
}

class ResultListener(val subscriber: PublishSubscriber, val emitter: CompletableEmitter) : PublishResultListener {
    override fun onPublishResult(code: Int, subCode: Int, msg: String) {
        if (code == 0) emitter.onComplete() else emitter.onError(LiveKitPublishImpl.PublishError(code, subCode, msg))
    }
}
