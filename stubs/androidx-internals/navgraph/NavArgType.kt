// Stand-in for androidx.navigation's NavType as NavInflater's type check (copied into AppUtils) names it.
package navgraph

typealias NavArgType = androidx.navigation.NavType<*>
