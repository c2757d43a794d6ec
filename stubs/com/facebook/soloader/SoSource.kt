/*
 * Plain stand-in for SDK internals that app.inhouse.InHouseAdHelper (a merged class) implements or
 * calls: SoLoader's library sources and link errors (SoLoader itself is not on the class path).
 */
package com.facebook.soloader

abstract class SoSource

abstract class D_2 : SoSource() {
    abstract fun d(flags: Int)
}

abstract class BackupSoSource : D_2()

class NoBaseApkException(message: String) : RuntimeException(message)

open class SoLoaderULError(@JvmField val b: String?, message: String?) : UnsatisfiedLinkError(message)

class v_2(b: String?, message: String?) : SoLoaderULError(b, message)
