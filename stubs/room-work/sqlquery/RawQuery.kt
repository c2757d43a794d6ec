// Stand-in for Room's SimpleSQLiteQuery: a query without arguments.
package sqlquery

class RawQuery(@JvmField val sql: String)
