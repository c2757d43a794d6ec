// Stand-in for Firebase's DataCollectionConfigStorage: whether automatic data collection is on.
package datacollection

class InstallationState(@JvmField var enabled: Boolean)
