/*
 * Holds two captured values and a classId and, when called with no arguments, runs the body that
 * the classId picks, so one class stands in for many different zero-argument lambdas. Most bodies
 * cast first and second to the types their target expects and pass them on. So a classId paired
 * with the wrong captured types fails with ClassCastException when it is called, not when it is
 * built. A few bodies do their work here: a digit-count error message, serial descriptors of
 * polymorphic, enum and map kinds, and a table of JSON alternative names.
 */
package live.alist.mpv

import android.content.Context

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import androidx.paging.compose.LazyPagingItems

import io.ktor.network.tls.`TLSSocket$$ExternalSyntheticLambda0`

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.internal.format.parser.NumberSpanParserOperation
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.`SealedClassSerializer$$ExternalSyntheticLambda1`
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecodingException
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.internal.formatDecodingException
import kotlinx.serialization.json.internal.namingStrategy

import live.alist.mpv.domain.browser.PathComponent
import live.alist.mpv.musicml.extension.lazyListStateScrollLambda
import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.localdata.data.search.SearchHistory
import live.alist.mpv.musicml.ui.components.lazyVerticalGridLambda
import live.alist.mpv.musicml.ui.components.musicBottomMenuLambdaA
import live.alist.mpv.musicml.ui.components.musicBottomMenuLambdaB
import live.alist.mpv.musicml.ui.components.musicBottomMenuLambdaC
import live.alist.mpv.musicml.ui.components.musicPlayerLambdaA
import live.alist.mpv.musicml.ui.components.musicPlayerLambdaB
import live.alist.mpv.musicml.ui.components.searchRecordLambda
import live.alist.mpv.musicml.ui.components.snackBarPlayerLambda
import live.alist.mpv.musicml.ui.ext.modifierBackgroundLambda
import live.alist.mpv.musicml.ui.theme.XyBackgroundBrash
import live.alist.mpv.musicml.viewmodel.MusicPlayerViewModel
import live.alist.mpv.musicml.viewmodel.SnackBarPlayerViewModel
import live.alist.mpv.preferences.PlayerPreferences
import live.alist.mpv.presentation.crash.CrashActivity
import live.alist.mpv.ui.browser.MainScreen
import live.alist.mpv.ui.browser.MainTab
import live.alist.mpv.ui.browser.filesystem.breadcrumbLambda
import live.alist.mpv.ui.browser.filesystem.fileSystemBrowserLambda
import live.alist.mpv.ui.browser.filesystem.FileSystemBrowserViewModel
import live.alist.mpv.ui.browser.selection.SelectionManager
import live.alist.mpv.ui.browser.videolist.VideoListScreen
import live.alist.mpv.ui.browser.videolist.VideoListViewModel
import live.alist.mpv.ui.player.FilterPreset
import live.alist.mpv.ui.player.HdrScreenMode
import live.alist.mpv.ui.player.PlayerViewModel
import live.alist.mpv.ui.player.UserFilterPreset
import live.alist.mpv.ui.player.VideoAspect
import live.alist.mpv.ui.player.controls.playerControlsLambdaA
import live.alist.mpv.ui.player.controls.playerControlsLambdaB
import live.alist.mpv.ui.player.controls.playerControlsLambdaC
import live.alist.mpv.ui.player.controls.components.panels.hdrOutputLambda
import live.alist.mpv.ui.player.controls.components.panels.filterPresetsLambdaA
import live.alist.mpv.ui.player.controls.components.panels.filterPresetsLambdaB
import live.alist.mpv.ui.player.controls.components.panels.filterPresetsLambdaC

/** Zero-argument lambda over two captured values; [classId] selects which body runs. */
class MainActivityExternalSyntheticLambda9(
    private val first: Any?,
    private val second: Any?,
    private val classId: Int,
) : () -> Any? {

    /**
     * This constructor swaps its arguments, storing the back stack as first and the selection
     * manager as second. Case 21 casts them back in that swapped order, so the two must change
     * together.
     */
    constructor(value: SelectionManager<*, *>, value2: NavBackStack<NavKey>) : this(
        value2, value, 21,
    )

    override fun invoke(): Any? {
        return when (classId) {
            0 -> {
                MainActivity.navigateLambda(
                    first as NavBackStack<NavKey>, second as MainActivity,
                )
            }

            1 -> {
                // Ref.IntRef is Kotlin's mutable box for a captured var, so the message shows the
                // count held when it is called, not the count when it was built. For example, 2
                // gives "Only found 2 digits in a row...".
                val intRef = first as Ref.IntRef
                val parserOperation = second as NumberSpanParserOperation
                "Only found ${intRef.element} digits in a row, but need to parse ${parserOperation.whatThisExpects}"
            }

            2 -> {
                // Builds an open polymorphic descriptor named by first, with no type-parameter
                // descriptors. The element setup comes from a builder lambda built around the
                // captured sealed serializer.
                buildSerialDescriptor(
                    first as String,
                    PolymorphicKind.OPEN,
                    *emptyArray<SerialDescriptor>(),
                    builder = `SealedClassSerializer$$ExternalSyntheticLambda1`(
                        second as SealedClassSerializer<*>, 0,
                    ) as ClassSerialDescriptorBuilder.() -> Unit,
                )
            }

            3 -> {
                val enumSerializer = first as EnumSerializer<*>
                val str = second as String
                // An override descriptor, when set, is returned as it is. Otherwise a new
                // descriptor is built on every call, sized to the number of enum constants, with
                // elements named in their declared order.
                val enumDescriptor: EnumDescriptor? = enumSerializer.overriddenDescriptor as EnumDescriptor?
                if (enumDescriptor != null) {
                    enumDescriptor
                } else {
                    val values = enumSerializer.values
                    val pluginGeneratedEnumDescriptor = EnumDescriptor(str, values.size)
                    for (element in values) {
                        pluginGeneratedEnumDescriptor.addElement(element.name)
                    }
                    pluginGeneratedEnumDescriptor
                }
            }

            4 -> {
                // Builds a MAP-kind descriptor named by first, with no type-parameter descriptors,
                // whose elements are set up by a builder lambda built around the captured enum
                // serializer.
                buildSerialDescriptor(
                    first as String,
                    StructureKind.MAP,
                    *emptyArray<SerialDescriptor>(),
                    builder = `TLSSocket$$ExternalSyntheticLambda0`(
                        second as EnumSerializer<*>, 10,
                    ) as ClassSerialDescriptorBuilder.() -> Unit,
                )
            }

            5 -> {
                val descriptor = first as SerialDescriptor
                val json = second as Json
                // Maps each alternative JSON name to the index of the element that owns it, and
                // insertion order is kept. With neither lowercase enums nor a naming strategy, the
                // plain element names are not added, so the table holds only the names from
                // JsonNames.
                val linkedHashMap = LinkedHashMap<String, Int>()
                val configuration = json.configuration
                // With case-insensitive enum decoding, enum names are also found in lower case; a
                // naming strategy adds each property's transformed name.
                val useLowercaseEnums = configuration.decodeEnumsCaseInsensitive && descriptor.kind == SerialKind.ENUM
                val strategy = descriptor.namingStrategy(json)
                for (i in 0 until descriptor.elementsCount) {
                    // Elements without JsonNames add only nameToPut, if any. singleOrNull also
                    // returns null when there is more than one such annotation, so those elements do
                    // too.
                    val singleOrNull = descriptor.getElementAnnotations(i).filterIsInstance<JsonNames>().singleOrNull()
                    val nameToPut = when {
                        useLowercaseEnums -> descriptor.getElementName(i).lowercase()
                        strategy != null -> strategy.serialNameForJson(descriptor, i, descriptor.getElementName(i))
                        else -> null
                    }
                    // Names from JsonNames come first and the derived name last. For example, a
                    // case-insensitive enum with entries A and B gives {a=0, b=1}. If B's
                    // JsonNames also listed "a", that "a" would already be taken by A and decoding
                    // throws.
                    for (name in singleOrNull?.names.orEmpty().map { if (useLowercaseEnums) it.lowercase() else it } + listOfNotNull(nameToPut)) {
                        val value = if (descriptor.kind == SerialKind.ENUM) {
                            "enum value"
                        } else {
                            "property"
                        }
                        // This also throws when one element yields the same name twice, for
                        // example a JsonNames entry equal to its own lowercase name. The message
                        // then names that element twice.
                        if (linkedHashMap.containsKey(name)) {
                            throw JsonDecodingException(formatDecodingException(
                                "The suggested name '$name' for $value ${descriptor.getElementName(i)} is already one of the names for $value ${descriptor.getElementName(
                                    linkedHashMap.getValue(name)
                                )} in $descriptor",
                                -1, null, null, null,
                            ))
                        }
                        linkedHashMap[name] = i
                    }
                }
                // When no element added a name, the empty-map value is returned in place of the
                // empty LinkedHashMap.
                linkedHashMap.ifEmpty(::emptyMap)
            }

            6 -> {
                // The callee gets the IntRef box itself, so it reads whatever value the box holds
                // at the time.
                lazyListStateScrollLambda(first as LazyListState, second as Ref.IntRef)
            }

            7 -> {
                lazyVerticalGridLambda(
                    first as () -> Unit, second as LazyPagingItems<*>,
                )
            }

            8 -> {
                // Classes 6 to 29 only forward calls. Each cast below names the type its target
                // expects from that slot.
                musicBottomMenuLambdaA(
                    first as CoroutineScope, second as MutableFloatState,
                )
            }

            9 -> {
                musicBottomMenuLambdaB(
                    first as (Long) -> Unit, second as MutableLongState,
                )
            }

            10 -> {
                musicBottomMenuLambdaC(
                    first as XyMusic, second as State<Long>,
                )
            }

            11 -> {
                musicPlayerLambdaA(
                    first as CoroutineScope, second as MusicPlayerViewModel,
                )
            }

            12 -> {
                // The function arguments here and in cases 13, 19, 27 and 28 are passed through as
                // they are, so calling them is up to the target.
                musicPlayerLambdaB(
                    first as MusicPlayerViewModel, second as (Long) -> Unit,
                )
            }

            13 -> {
                searchRecordLambda(
                    first as (String) -> Unit, second as SearchHistory,
                )
            }

            14 -> {
                snackBarPlayerLambda(
                    first as SnackBarPlayerViewModel,
                    second as String,
                )
            }

            15 -> {
                modifierBackgroundLambda(
                    first as Float, second as XyBackgroundBrash,
                )
            }

            16 -> {
                // The crash activity and the string are passed on without change.
                CrashActivity.crashLambda(
                    first as CrashActivity,
                    second as String,
                )
            }

            17 -> {
                // Gets the tab and the mutable state that holds the current tab.
                MainScreen.mainTabLambda(
                    first as MainTab, second as MutableState<MainTab>,
                )
            }

            18 -> {
                MainScreen.mainListLambda(
                    first as List<MainTab>, second as State<Boolean>,
                )
            }

            19 -> {
                // Gets the index callback and one path component.
                breadcrumbLambda(
                    first as (Int) -> Unit, second as PathComponent,
                )
            }

            20 -> {
                fileSystemBrowserLambda(
                    first as SelectionManager<*, *>,
                    second as FileSystemBrowserViewModel,
                )
            }

            21 -> {
                // Reads second as the selection manager and first as the back stack. That matches
                // the swapped order stored by the secondary constructor.
                VideoListScreen.selectionLambda(
                    second as SelectionManager<*, *>, first as NavBackStack<NavKey>,
                )
            }

            22 -> {
                VideoListScreen.videoListLambda(
                    first as SelectionManager<*, *>, second as VideoListViewModel,
                )
            }

            23 -> {
                // Gets the player view model and an Android Context.
                playerControlsLambdaA(
                    first as PlayerViewModel,
                    second as Context,
                )
            }

            24 -> {
                playerControlsLambdaB(
                    first as VideoAspect,
                    second as PlayerViewModel,
                )
            }

            25 -> {
                playerControlsLambdaC(
                    first as PlayerViewModel,
                    second as PlayerPreferences,
                )
            }

            26 -> {
                // Gets the player view model and an HDR screen mode.
                hdrOutputLambda(
                    first as PlayerViewModel,
                    second as HdrScreenMode,
                )
            }

            27 -> {
                filterPresetsLambdaA(
                    first as (FilterPreset) -> Unit, second as FilterPreset,
                )
            }

            28 -> {
                // Gets the callback for a user preset and the preset it is called with.
                filterPresetsLambdaB(
                    first as (UserFilterPreset) -> Unit, second as UserFilterPreset,
                )
            }

            else -> filterPresetsLambdaC(
                first as UserFilterPreset, second as MutableState<UserFilterPreset?>,
            )
        }
    }
}
