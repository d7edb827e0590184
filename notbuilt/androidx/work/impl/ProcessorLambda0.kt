/*
 * A Callable whose selector `$r8$classId` picks one of two bodies over three untyped slots. Value
 * 0 appends a work spec's tags to the caller's list and returns its WorkSpec. Any other value
 * submits a wrapping task to a delegate executor and returns that Future.
 */
package androidx.work.impl

import androidx.compose.material3.`IconKt$$ExternalSyntheticLambda1`
import androidx.room.util.DBUtil
import com.google.android.gms.tasks.zza
import com.google.firebase.concurrent.DelegatingScheduledExecutorService
import java.util.concurrent.Callable

class `Processor$$ExternalSyntheticLambda0`(
    @JvmField val `f$0`: Any?,
    @JvmField val `f$1`: Any?,
    @JvmField val `f$2`: Any?,
    @JvmField val `$r8$classId`: Int
) : Callable<Any?> {
    override fun call(): Any? {
        when(`$r8$classId`) {
            0 ->{
        val p = `f$0` as Processor
        val runningWorkSpecIds = `f$1` as ArrayList<String?>
        val id = `f$2` as String

        val workDatabase = p.mWorkDatabase
        val tagDao = workDatabase.workTagDao()
        // The rows for id are appended to the caller's list, so the list fills as a side effect of
        // this call.
        runningWorkSpecIds.addAll(
            DBUtil.performBlocking(tagDao.__db, true, false, `IconKt$$ExternalSyntheticLambda1`(id, 29)) as List<String?>
        )
        // Returns null when no spec has this id; the caller treats null as not found.
        return workDatabase.workSpecDao().getWorkSpec(id)
    }else -> {
            val impl = `f$0` as DelegatingScheduledExecutorService
            val command = `f$1` as Callable<*>
            val runnableTask = `f$2` as zza

            return impl.delegate.submit(`Processor$$ExternalSyntheticLambda2`(command, runnableTask, 18))


        }
    }
}
}
