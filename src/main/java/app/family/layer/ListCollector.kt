/*
 * Copies each emitted list into the adapter of one of three fragments, or unwraps a stored state
 * and forwards its value. HomeLifecycleStarter attaches kind 0, MainLifecycleStarter attaches kind
 * 1, and kind 2 serves SeeAllFragment. Each value and target must have the type its kind expects,
 * or the casts throw ClassCastException.
 */
package app.family.layer

import android.view.View
import datastore.Data
import datastore.Final
import datastore.ReadException
import datastore.State
import datastore.UnInitialized
import com.sm.family.pelratec.fragments.FamilyLayerHomeFragment
import com.sm.family.pelratec.fragments.FamilyLayerMainFragment
import com.sm.family.pelratec.fragments.SeeAllFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Routes each emitted value by kind. For kinds 0 to 2, target is the fragment to update. For any
 * other kind, it is a downstream collector.
 */
class ListCollector (val target: Any, private val kind: Int) : FlowCollector<Any?> {

    /**
     * Covers the unchecked casts to ArrayList<Any?> and to FlowCollector<Any?>.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val list = value as List<*>
                val fragment = target as FamilyLayerHomeFragment
                // An empty list only shows the loading view and keeps the old rows. For example,
                // emitting [] after [a, b] leaves a and b under the loading view.
                if (list.isEmpty()) {
                    fragment.binding.loadingView.visibility = View.VISIBLE
                } else {
                    fragment.binding.loadingView.visibility = View.GONE
                    // Clearing and then adding replaces the whole contents, and
                    // notifyDataSetChanged redraws every row.
                    fragment.familyMainAdapter.items.clear()
                    fragment.familyMainAdapter.items.addAll(list)
                    fragment.familyMainAdapter.notifyDataSetChanged()
                }
            }

            1 -> {
                val list = value as List<*>
                val fragment = target as FamilyLayerMainFragment

                println("adfaad" + list)
                // Unlike kinds 0 and 2, an empty list here empties the categories, and the loading
                // view is not touched. The data must be an ArrayList, or the cast throws.
                val data = fragment.templateCategoryAdapter.data as ArrayList<Any?>
                data.clear()
                data.addAll(list)
                fragment.templateCategoryAdapter.notifyDataSetChanged()
            }

            2 -> {
                val list = value as List<*>
                val fragment = target as SeeAllFragment
                if (list.isEmpty()) {
                    fragment.binding.loadingView.visibility = View.VISIBLE
                } else {
                    fragment.binding.loadingView.visibility = View.GONE
                    fragment.alFrameSeeAllAdapter.items.clear()
                    fragment.alFrameSeeAllAdapter.items.addAll(list)
                    fragment.alFrameSeeAllAdapter.notifyDataSetChanged()
                }
            }
            else -> {
                // unwraps a stored state: failures are rethrown, data is passed on
                val state = value as State
                // Stored failures are rethrown to whoever collects the flow that feeds this
                // collector.
                if (state is Final) throw state.finalException
                if (state is ReadException) throw state.readException
                // Only a Data state reaches emit; every other state type ends in a throw.
                if (state !is Data) {
                    if (state is UnInitialized) {
                        throw IllegalStateException(
                            "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                        )
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                }
                (target as FlowCollector<Any?>).emit(state.value)
            }
        }
    }
}
