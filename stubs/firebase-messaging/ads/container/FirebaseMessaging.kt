// Stand-in for FirebaseMessaging as its auto-init code reads it: a is its FirebaseApp (private in
// the served FirebaseMessaging).
package ads.container

class FirebaseMessaging(@JvmField val a: appcore.AppHolder)
