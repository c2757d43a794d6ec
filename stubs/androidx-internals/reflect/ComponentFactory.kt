// Stand-in for kotlin-reflect-lite's qualified-name lookup the lifecycle builder uses in its error.
package reflect

import kotlin.reflect.KClass

object ComponentFactory {
    @JvmStatic
    fun qualifiedNameOf(clazz: KClass<*>): String? = clazz.qualifiedName
}
