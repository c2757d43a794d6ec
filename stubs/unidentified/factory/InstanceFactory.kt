// Stand-in for a component factory: create() makes the instance.
package factory

interface InstanceFactory {
    fun create(): Any
}
