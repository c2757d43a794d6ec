// Stand-in for Firebase's App Check / auth token provider (a type only).
package token

interface TokenProvider
