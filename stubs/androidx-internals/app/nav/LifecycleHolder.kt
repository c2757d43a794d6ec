// Stand-in for the lifecycle owner an androidx lifecycle/savedstate helper attaches its observer to.
package app.nav

typealias LifecycleHolder = androidx.lifecycle.LifecycleOwner
