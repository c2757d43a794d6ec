// Stand-in for the AdColony SDK's logger (adlog): messages go to logcat.
package adlog

object AdLogger {
    @JvmStatic
    fun log(message: String, level: Int, type: Int, report: Boolean) {
        logging.Logger.log(message, level, type, report)
    }
}
