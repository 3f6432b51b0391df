// Stand-in for the live SDK; keeps its configs.
package com.yy.yylivekit

object YLKLive {
    val configs = HashMap<Int, Map<Int, Int>?>()

    fun instance() = this
    fun setConfigs(type: Int, configs: Map<Int, Int>?) { this.configs[type] = configs }
}
