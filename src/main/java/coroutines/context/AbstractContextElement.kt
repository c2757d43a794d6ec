/*
 * Base for context elements: it only stores the key passed in.
 */
package coroutines.context

abstract class AbstractContextElement(override val key: ContextKey<*>): ContextElement {


}
