// Stand-in for the compact map AppUtils' JSON helper fills: androidx.collection's ArrayMap, which
// it copies under another name.
package maps

typealias CompactMap = androidx.collection.ArrayMap<String, Any?>
