/*
 * Global slot for the shared video publisher, null until something assigns it.
 */
package com.yy.mobile.pluginstartlive.media.publisher

import com.yy.mobile.sdkwrapper.flowmanagement.base.VideoPublisher

object VideoPublishHolder {
    var publisher: VideoPublisher? = null

    fun getVideoPublisher() = publisher
}
