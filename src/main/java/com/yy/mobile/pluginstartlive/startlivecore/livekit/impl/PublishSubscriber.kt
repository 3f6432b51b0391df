/*
 * Starts publishing as an RxJava Completable source: it fetches the shared video publisher, swaps
 * the listener kept on the impl for a new ResultListener holding this emitter, applies quality and
 * the normal live params, then calls startPublish. This method only signals errors, for a missing
 * publisher or a false synchronous result, and leaves the emitter otherwise to the ResultListener.
 */
package com.yy.mobile.pluginstartlive.startlivecore.livekit.impl

import com.yy.mobile.pluginstartlive.media.liveparam.LiveParamManager
import com.yy.mobile.pluginstartlive.media.publisher.VideoPublishHolder
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoQuality
import com.yy.mobile.util.log.MLog
import com.yy.yylivekit.YLKLive
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

class PublishSubscriber(private val impl: LiveKitPublishImpl) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        val videoPublisher = VideoPublishHolder.getVideoPublisher()
        if (videoPublisher == null) {
            emitter.onError(IllegalStateException("null videoPublisher"))
            return
        }

        // Unregistering the earlier subscription's listener first keeps it from staying registered
        // beside the new one.
        videoPublisher.removePublishResultListener(impl.resultListener)
        impl.resultListener = ResultListener(this, emitter)
        videoPublisher.switchQuality(VideoQuality.HD)
        videoPublisher.addPublishResultListener(impl.resultListener)
        videoPublisher.enableDynamicCodeRate(true)
        val liveParam = LiveParamManager.getNormalLiveParam()
        // This runs even when no normal param exists, passing null configs, and the publisher then
        // stays at HD because the switch below is skipped.
        YLKLive.instance().setConfigs(0, liveParam?.getMediaConfigs())
        val videoParams = liveParam?.videoParams
        if (videoParams != null) {
            LiveParamManager.setCurrentNormalLiveParam(liveParam)
            videoPublisher.switchQuality(videoParams)
        }
        impl.publishSuccess = false
        val publishRes = videoPublisher.startPublish()
        MLog.info("LiveKitPublishImpl", "publish: startPublish, publishRes:$publishRes")
        if (!publishRes) {
            emitter.onError(LiveKitPublishImpl.PublishError(-1, -1, "publish failed in sync call"))
        }
    }

}
