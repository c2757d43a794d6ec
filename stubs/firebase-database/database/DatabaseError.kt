// Stand-in for the Firebase Realtime Database's DatabaseError (firebase-database is not served).
package database

class DatabaseError(val code: Int, val message: String)
