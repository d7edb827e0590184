/*
 * Holds a server and a string, and on invoke calls one of three server lookups with that string,
 * chosen by classId.
 */
package live.alist.mpv.musicml.api.client

import kotlin.jvm.functions.Function0

class IDataSourceParentServerLambda1(
    private val server: IDataSourceParentServer,
    private val s: String,
    private val classId: Int
) : Function0<Any?> {
    override fun invoke(): Any? = when (classId) {
        // classId 0 and 1 pick the first two lookups. Any other value, including a negative one,
        // falls to thirdValueFor.
        0 -> server.firstValueFor(s)
        1 -> server.secondValueFor(s)
        else -> server.thirdValueFor(s)
    }
}
