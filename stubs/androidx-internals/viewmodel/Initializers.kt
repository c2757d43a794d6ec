// Stand-in for androidx.lifecycle's ViewModelInitializer and InitializerViewModelFactory, built
// from the class references and blocks TypedHolder collects.
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import functions.InitializerBlock
import kotlin.reflect.KClass

class InitializerEntry(@JvmField val clazz: KClass<*>, @JvmField val initializer: InitializerBlock)

class InitializerFactory(private val initializers: Array<InitializerEntry>) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        for (entry in initializers) {
            if (entry.clazz.java == modelClass) {
                @Suppress("UNCHECKED_CAST")
                return entry.initializer.invoke(extras) as T
            }
        }
        throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
