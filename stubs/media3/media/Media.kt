// Stand-in for media3 internals: the extractor extension loader (which finds an extension's
// constructor by class name), the extractor type, and the clock.
package media

import java.lang.reflect.Constructor

interface Extractor

class ExtensionLoader(@JvmField val className: String, @JvmField val parameterTypes: Array<Class<*>>) {
    @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
    fun loadConstructor(): Constructor<*> = Class.forName(className).getConstructor(*parameterTypes)
}

interface Clock {
    fun millis(): Long
}
