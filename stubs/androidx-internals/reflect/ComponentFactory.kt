// Stand-in for kotlin-reflect-lite's qualified-name lookup the lifecycle builder uses in its error.
package reflect

import kotlin.jvm.internal.ClassReference

object ComponentFactory {
    @JvmStatic
    fun qualifiedNameOf(clazz: ClassReference): String? = clazz.qualifiedName
}
