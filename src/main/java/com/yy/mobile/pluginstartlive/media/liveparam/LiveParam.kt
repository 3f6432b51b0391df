/*
 * Wraps a VideoParams instance, exposing its size, rate and encoder fields through accessors, and
 * turns three of its rates into thousandths for a keyed integer config map that PublishSubscriber
 * hands to YLKLive.setConfigs.
 */
package com.yy.mobile.pluginstartlive.media.liveparam

import com.yy.mediaframework.base.VideoEncoderType
import com.yy.mobile.util.log.MLog
import com.yy.yylivekit.anchor.VideoParams

class LiveParam(val videoParams: VideoParams) {

    fun width(): Int {
        return videoParams.width
    }

    fun height(): Int {
        return videoParams.height
    }

    fun bitRate(): Int {
        return videoParams.codeRate
    }

    fun frameRate(): Int {
        return videoParams.frameRate
    }

    fun encoderType(): VideoEncoderType {
        return videoParams.encodeType
    }

    fun encoderParam(): String {
        return videoParams.encodeParam
    }

    /**
     * Integer division truncates: a codeRate of 2500 yields 2, and anything under 1000 yields 0;
     * the two helpers below divide the same way.
     */
    fun getVideoBitRate() = videoParams.codeRate / 1000

    fun getMaxRate() = videoParams.maxrate / 1000

    fun getCurRate() = videoParams.currate / 1000

    override fun toString(): String {
        return "LiveParam(videoParams=$videoParams)"
    }

    // Media SDK config keys mapped to the rates of these video params
    fun getMediaConfigs(): Map<Int, Int> {
        // A new map is built on each call, and key 314 is set to 1 whatever the params hold.
        val mediaConfigs = HashMap<Int, Int>()
        mediaConfigs[312] = getCurRate()
        mediaConfigs[311] = getMaxRate()
        mediaConfigs[313] = getVideoBitRate()
        mediaConfigs[314] = 1
        MLog.info("LiveKitPublishImpl", "getMediaConfigs, mediaConfigs:$mediaConfigs")
        return mediaConfigs
    }
}
