// Stand-in for the media SDK's encoder type.
package com.yy.mediaframework.base

enum class VideoEncoderType { HARD }
