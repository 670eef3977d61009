@file:JvmName("LogGate")

package unnamed

import android.util.Log

/** Whether messages of this level are logged under this tag (android.util.Log). */
fun isLoggable(level: Int, tag: String): Boolean = Log.isLoggable(tag, level)

/** The camera copies' log gate: whether this level is logged under this tag (the message is not in the copy). */
fun log(level: Int, tag: String): Boolean = Log.isLoggable(tag, level)

/** The text of a value (SwitchCallback case 13). */
fun describe(arg: Any?): String = arg.toString()
