// Stand-in for a component made from an internal component and a lazy provider.
package provider

class CombinedProvider(@JvmField val component: com.google.android.gms.internal.ads.N8_2, @JvmField val provider: inject.LazyProvider)
