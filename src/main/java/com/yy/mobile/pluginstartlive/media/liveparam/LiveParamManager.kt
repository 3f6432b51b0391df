/*
 * Global slots for the normal and current live params; both start null.
 */
package com.yy.mobile.pluginstartlive.media.liveparam

object LiveParamManager {
    var normal: LiveParam? = null
    var current: LiveParam? = null

    fun getNormalLiveParam() = normal
    fun setCurrentNormalLiveParam(liveParam: LiveParam?) { current = liveParam }
}
