// Stand-in for a holder of a capacity.
package pool

class CapacityHolder(@JvmField val capacity: Int)
