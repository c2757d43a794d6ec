// Stand-in for Kotlin's NoWhenBranchMatchedException under the scrambled name ListCollector uses.
package B2

class b_2(kind: Int) : RuntimeException()
