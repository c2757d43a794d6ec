/*
 * Holds a request, an error and a label; it prints the error message after a fixed prefix and
 * renders as the label plus ":CANCEL".
 */
package app.alvotra

import database.DatabaseError
import dbcore.Label
import dbcore.TriggerRequest

class DatabaseCancel(val host: TriggerRequest, val databaseError: DatabaseError, val label: Label): PhotoViewHolder {
    override fun printDatabaseError() {
        println("meera" + databaseError.message)
    }

    override fun toString(): String {
        return label.toString()+":CANCEL"
    }
}
