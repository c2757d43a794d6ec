/*
 * Prints the failure's exception message to standard output and does nothing else.
 */
package failure.logging

import com.google.android.gms.tasks.OnFailureListener

object FailureLogger : OnFailureListener {
                override fun onFailure(exception: Exception) {
                    println("exception size ${exception.message}")

                }
            }
