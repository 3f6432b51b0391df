/*
 * Tests reading video settings, building media configs, and how publish completes, fails or is
 * rejected, with each result triggered by calling the publisher's callback by hand.
 */
package com.yy.mobile.pluginstartlive.startlivecore.livekit.impl

import com.yy.mediaframework.base.*
import com.yy.mobile.pluginstartlive.media.liveparam.*
import com.yy.mobile.pluginstartlive.media.publisher.*
import com.yy.mobile.sdkwrapper.flowmanagement.base.*
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.*
import com.yy.yylivekit.*
import com.yy.yylivekit.anchor.*
import org.junit.Assert.*
import org.junit.*

class PublishTest {
    val params = VideoParams(1280, 720, 1500999, 30, VideoEncoderType.HARD, "p", 2000999, 1200999)
    val liveParam = LiveParam(params)
    val publisher = VideoPublisher()
    val impl = LiveKitPublishImpl()

    // JUnit builds a new instance for each test, so this reinstalls the shared singletons and
    // clears the recorded configs before each one.
    init {
        VideoPublishHolder.publisher = publisher
        LiveParamManager.normal = liveParam
        YLKLive.configs.clear()
    }

    @Test
    fun readsVideoSettings() = with(liveParam) {
        assertEquals("LiveParam(videoParams=$params) 1280 720 1500999 30 HARD p",
            "$this ${width()} ${height()} ${bitRate()} ${frameRate()} ${encoderType()} ${encoderParam()}")
    }

    @Test
    fun mediaConfigs() = with(liveParam) {
        // The expected values are maxrate, currate and codeRate divided by 1000 with the remainder
        // dropped, so 2000999 gives 2000.
        assertEquals(mapOf(311 to 2000, 312 to 1200, 313 to 1500, 314 to 1), getMediaConfigs())
        // Each call must return a fresh map.
        assertNotSame(getMediaConfigs(), getMediaConfigs())
    }

    @Test
    fun publishCompletesOnSdkSuccess() {
        val observer = impl.publish().test()
        publisher.onPublishResult(0, 0, "")
        observer.assertComplete()
        // On success the publisher must also have dynamic code rate on and must have been given
        // the VideoParams as its quality.
        assertTrue(impl.publishSuccess && publisher.dynamicCodeRate && publisher.quality == params)
        assertEquals(mapOf(0 to liveParam.getMediaConfigs()), YLKLive.configs)
    }

    @Test
    fun publishErrors() {
        VideoPublishHolder.publisher = null
        impl.publish().test().assertErrorMessage("null videoPublisher")
        VideoPublishHolder.publisher = publisher
        LiveParamManager.normal = null
        val failed = impl.publish().test()
        // Without normal params the configs are stored as null, and quality falls back to the HD
        // preset.
        assertEquals(mapOf(0 to null), YLKLive.configs)
        assertEquals(VideoQuality.HD, publisher.quality)
        publisher.onPublishResult(3, 7, "refused")
        failed.assertError { it is LiveKitPublishImpl.PublishError && it.code == 3 && it.subCode == 7 }
        // Marks the publisher as busy so startPublish returns false, which publish must turn into
        // an immediate error.
        publisher.publishing = true
        impl.publish().test().assertErrorMessage("publish failed in sync call")
        // Only the latest attempt's listener may remain registered.
        assertEquals(setOf(impl.resultListener), publisher.listeners)
    }
}
