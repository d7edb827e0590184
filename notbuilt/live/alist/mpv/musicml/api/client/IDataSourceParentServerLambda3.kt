/*
 * Wraps a server as a no-argument function that, on invoke, returns one of five server values
 * selected by classId.
 */
package live.alist.mpv.musicml.api.client

import kotlin.jvm.functions.Function0

class IDataSourceParentServerLambda3(
    private val server: IDataSourceParentServer,
    private val classId: Int
) : Function0<Any?> {
    override fun invoke(): Any? = when (classId) {
        0 -> server.firstValue()
        1 -> server.secondValue()
        2 -> server.thirdValue()
        // Ids 0 to 3 map one-to-one to the first four getters. Every other id, such as 7, returns
        // fifthValue.
        3 -> server.fourthValue()
        else -> server.fifthValue()
    }
}
