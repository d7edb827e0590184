// Stand-in for androidx.room:room-rxjava3 (not served by the registries this project reaches):
// the three builders the Room-generated DAOs of com.cyveDex call, with the library's signatures.
// They run the generated query block on Room's own connection pool; Flowable/Observable re-run it
// whenever Room's InvalidationTracker reports a change to one of the tables.
@file:JvmName("RxRoom")

package androidx.room.rxjava3

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.asObservable

fun <T : Any> createFlowable(
    db: RoomDatabase,
    inTransaction: Boolean,
    tableNames: Array<String>,
    block: (SQLiteConnection) -> T?
): Flowable<T> = db.invalidationTracker.createFlow(*tableNames)
    .mapNotNull { performBlocking(db, true, inTransaction, block) }
    .asFlowable()

fun <T : Any> createObservable(
    db: RoomDatabase,
    inTransaction: Boolean,
    tableNames: Array<String>,
    block: (SQLiteConnection) -> T?
): Observable<T> = db.invalidationTracker.createFlow(*tableNames)
    .mapNotNull { performBlocking(db, true, inTransaction, block) }
    .asObservable()

fun <T : Any> createMaybe(
    db: RoomDatabase,
    isReadOnly: Boolean,
    inTransaction: Boolean,
    block: (SQLiteConnection) -> T?
): Maybe<T> = Maybe.fromCallable { performBlocking(db, isReadOnly, inTransaction, block) }
