// Stand-in for the host's logger.
package com.yy.mobile.util.log

object MLog { fun info(tag: String, msg: String) = println("$tag: $msg") }
