/*
 * Puts a publisher and normal live params into their global holders, subscribes to a publish, then
 * reports a result by hand so the publish completes.
 */
package com.yy.mobile.pluginstartlive

import com.yy.mediaframework.base.*
import com.yy.mobile.pluginstartlive.media.liveparam.*
import com.yy.mobile.pluginstartlive.media.publisher.*
import com.yy.mobile.pluginstartlive.startlivecore.livekit.impl.LiveKitPublishImpl
import com.yy.mobile.sdkwrapper.flowmanagement.base.*
import com.yy.yylivekit.anchor.*

fun main() {
    val publisher = VideoPublisher()
    VideoPublishHolder.publisher = publisher
    LiveParamManager.normal = LiveParam(VideoParams(1280, 720, 1500000, 30, VideoEncoderType.HARD, "", 2000000, 1200000))
    LiveKitPublishImpl().publish().subscribe({ println("publish completed") }, ::println)
    // This must come after subscribing: code 0 then completes the publish and prints its message.
    publisher.onPublishResult(0, 0, "")
}
