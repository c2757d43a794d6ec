// Stand-in names for androidx.navigation's fragment navigators as its copied NavHostFragment code
// names them: the real classes.
package y1

typealias d_2 = androidx.navigation.fragment.DialogFragmentNavigator
typealias h_2 = androidx.navigation.fragment.FragmentNavigator
