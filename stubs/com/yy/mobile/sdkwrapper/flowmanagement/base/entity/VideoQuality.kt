// Stand-in for the media SDK's quality presets.
package com.yy.mobile.sdkwrapper.flowmanagement.base.entity

enum class VideoQuality { HD }
