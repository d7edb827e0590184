/*
 * Packs eleven captured values into shared slots and, when invoked with one scope argument,
 * unpacks them and calls one of three functions: one in AdvancedPreferencesScreen or one of two
 * from the player sheets package. Each constructor fills the slots in its own order and fixes
 * classId at 0, 1 or 2, and invoke reads classId to know how to cast each slot back. Slots f8, f9
 * and f10 hold a coroutine scope or mutable states under every constructor, so they keep concrete
 * types, while the others vary and are stored as Any?.
 */
package live.alist.mpv.ui.preferences

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation3.runtime.NavBackStack
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.domain.subtitle.repository.XunleiRepository
import live.alist.mpv.preferences.AdvancedPreferences
import live.alist.mpv.preferences.SettingsManager
import live.alist.mpv.ui.player.controls.components.sheets.lambdaqMeMrsMoeJ8V9mBpwwAiPS39_uY
import live.alist.mpv.ui.player.controls.components.sheets.lambdaZl2JmM8RijjK3c6uI8e09k15DEg

class AdvancedPreferencesScreenLambda20 : Function1<Any?, Any?> {
    /**
     * classId 0 form: each argument goes to the slot whose index equals its position, so f0 to f10
     * follow the parameter list in order.
     */
    constructor(
        launcher: ManagedActivityResultLauncher<*, *>,
        manager: SettingsManager,
        launcher1: ManagedActivityResultLauncher<*, *>,
        state: State<*>,
        context: Context,
        preferences: AdvancedPreferences,
        launcher2: ManagedActivityResultLauncher<*, *>,
        stack: NavBackStack<*>,
        scope: CoroutineScope,
        state1: MutableState<*>,
        state2: MutableState<*>
    ) {
        this.f0 = launcher
        this.f1 = manager
        this.f2 = launcher1
        this.f3 = state
        this.f4 = context
        this.f5 = preferences
        this.f6 = launcher2
        this.f7 = stack
        this.f8 = scope
        this.f9 = state1
        this.f10 = state2
        this.classId = 0
    }

    /**
     * classId 1 form, filled out of parameter order (password in f1, username in f6, the last
     * three states in f4, f5 and f7). Branch 1 of invoke reverses this mapping, so the target gets
     * the values in this constructor's parameter order.
     */
    constructor(
        list: List<*>,
        scope: CoroutineScope,
        repository: XunleiRepository,
        username: String,
        password: String,
        s: String,
        state: MutableState<*>,
        state1: MutableState<*>,
        state2: MutableState<*>,
        state3: MutableState<*>,
        state4: MutableState<*>
    ) {
        this.f0 = list
        this.f8 = scope
        this.f2 = repository
        this.f6 = username
        this.f1 = password
        this.f3 = s
        this.f9 = state
        this.f10 = state1
        this.f4 = state2
        this.f5 = state3
        this.f7 = state4
        this.classId = 1
    }

    /**
     * classId 2 form with yet another slot order: the repository sits in f4 here rather than f2,
     * so each branch must read the slots exactly as its own constructor wrote them.
     */
    constructor(
        f5Url: String,
        f6Url: String,
        trackers: String,
        username: String,
        keyboardController: SoftwareKeyboardController,
        state: MutableState<*>,
        scope: CoroutineScope,
        state1: MutableState<*>,
        repository: XunleiRepository,
        state2: MutableState<*>,
        state3: MutableState<*>
    ) {
        this.f0 = f5Url
        this.f2 = f6Url
        this.f6 = trackers
        this.f1 = username
        this.f3 = keyboardController
        this.f9 = state
        this.f8 = scope
        this.f10 = state1
        this.f4 = repository
        this.f5 = state2
        this.f7 = state3
        this.classId = 2
    }

    /**
     * Set only by the constructors, so it always matches the slot layout that invoke's casts
     * assume.
     */
    private val classId: Int
    /**
     * Holds a launcher, a list or a string depending on the constructor, hence Any?; f1 through f7
     * vary the same way.
     */
    private val f0: Any?
    private val f1: Any?
    private val f10: MutableState<*>
    private val f2: Any?
    private val f3: Any?
    private val f4: Any?
    private val f5: Any?
    private val f6: Any?
    private val f7: Any?
    private val f8: CoroutineScope
    private val f9: MutableState<*>

    /**
     * p1 is cast to LazyListScope for classId 0 and 1 and to KeyboardActionScope otherwise, and a
     * mismatched argument throws.
     */
    override fun invoke(p1: Any?): Any? {
        val i = classId
        val obj7 = f7
        val obj5 = f5
        val obj4 = f4
        val obj3 = f3
        val obj1 = f1
        val obj6 = f6
        val obj2 = f2
        val obj0 = f0
        when (i) {
            0 -> {
                val launcher = obj0 as ManagedActivityResultLauncher<*, *>
                val manager = obj1 as SettingsManager
                val launcher1 = obj2 as ManagedActivityResultLauncher<*, *>
                val state = obj3 as State<*>
                val context = obj4 as Context
                val preferences = obj5 as AdvancedPreferences
                val launcher2 = obj6 as ManagedActivityResultLauncher<*, *>
                val stack = obj7 as NavBackStack<*>
                val state1 = f10
                val scope = p1 as LazyListScope
                // p1 goes last, after the eleven captured values in constructor order.
                return AdvancedPreferencesScreen.lambdapnKEBT8eykmxmUhqF8pZLjzqivE(
                    launcher, manager, launcher1, state, context, preferences, launcher2, stack,
                    f8, f9, state1, scope
                )
            }
            1 -> {
                val list = obj0 as List<*>
                val repository = obj2 as XunleiRepository
                val username = obj6 as String
                val password = obj1 as String
                val s = obj3 as String
                val state = obj4 as MutableState<*>
                val state1 = obj5 as MutableState<*>
                val state2 = obj7 as MutableState<*>
                val scope = p1 as LazyListScope
                // Worked mapping: password came in as the fifth constructor argument, was stored
                // in f1, is read back as obj1 and leaves as the fifth argument again.
                return lambdaqMeMrsMoeJ8V9mBpwwAiPS39_uY(
                    list, f8, repository, username, password, s,
                    f9, f10, state, state1, state2, scope
                )
            }
            else -> {
                val f5Url = obj0 as String
                val f6Url = obj2 as String
                val trackers = obj6 as String
                val username = obj1 as String
                val keyboardController = obj3 as SoftwareKeyboardController
                val repository = obj4 as XunleiRepository
                val state = obj5 as MutableState<*>
                val state1 = obj7 as MutableState<*>
                val scope = p1 as KeyboardActionScope
                // Receives the eleven values in the third constructor's parameter order, with the
                // KeyboardActionScope appended.
                return lambdaZl2JmM8RijjK3c6uI8e09k15DEg(
                    f5Url, f6Url, trackers, username, keyboardController, f9,
                    f8, f10, repository, state, state1,
                    scope
                )
            }
        }
    }
}
