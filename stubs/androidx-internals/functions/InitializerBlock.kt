// Stand-in for the block a ViewModelInitializer runs: it makes the view model from the extras.
package functions

fun interface InitializerBlock {
    fun invoke(extras: androidx.lifecycle.viewmodel.CreationExtras): Any
}
