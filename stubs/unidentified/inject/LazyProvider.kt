// Stand-in for Firebase components' lazy provider (a type only).
package inject

interface LazyProvider
