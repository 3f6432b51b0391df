// Stand-in for the live SDK's video params.
package com.yy.yylivekit.anchor

data class VideoParams(val width: Int, val height: Int, val codeRate: Int, val frameRate: Int,
    val encodeType: com.yy.mediaframework.base.VideoEncoderType, val encodeParam: String, val maxrate: Int, val currate: Int)
