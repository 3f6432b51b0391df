// Stand-in for the media SDK's publisher: sends no stream; code 0 is success.
package com.yy.mobile.sdkwrapper.flowmanagement.base

interface PublishResultListener {
    fun onPublishResult(code: Int, subCode: Int, msg: String)
}

class VideoPublisher {
    val listeners = HashSet<PublishResultListener?>()
    var quality: Any? = null
    var dynamicCodeRate = false
    var publishing = false

    fun addPublishResultListener(listener: PublishResultListener?) = listeners.add(listener)
    fun removePublishResultListener(listener: PublishResultListener?) = listeners.remove(listener)
    fun switchQuality(quality: Any) { this.quality = quality }
    fun enableDynamicCodeRate(enable: Boolean) { dynamicCodeRate = enable }
    fun startPublish() = !publishing.also { publishing = true }

    fun onPublishResult(code: Int, subCode: Int, msg: String) {
        publishing = code == 0
        listeners.forEach { it?.onPublishResult(code, subCode, msg) }
    }
}
