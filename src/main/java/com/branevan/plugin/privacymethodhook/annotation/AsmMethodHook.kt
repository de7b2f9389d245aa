package com.branevan.plugin.privacymethodhook.annotation

import kotlin.reflect.KClass

/**
 * Marks a static method as the replacement for calls to the method of the same name on [oriClass]
 * with the JVM access opcode [oriAccess]; a build-time bytecode plug-in reads it.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class AsmMethodHook(val oriClass: KClass<*>, val oriAccess: Int)
