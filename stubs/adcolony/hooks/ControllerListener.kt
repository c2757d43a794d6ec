// Stand-in for the AdColony SDK's ad-view listener: its controller.
package hooks

class ControllerListener(@JvmField val controller: Any)
