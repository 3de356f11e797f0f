package com.obvovex.zaozi

import org.junit.runner.JUnitCore
import kotlin.system.exitProcess

/** The start command's main: the backend stand-in and the app under Robolectric (AppHost). */
fun main() {
    val result = JUnitCore.runClasses(AppHost::class.java)
    result.failures.forEach { println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}
