// Stand-in for the Kotlin standard library's NoWhenBranchMatchedException: thrown where a `when`
// over a closed set meets a value outside it.
package errors

class IllegalShapeException(@JvmField val kind: Int) : RuntimeException()
