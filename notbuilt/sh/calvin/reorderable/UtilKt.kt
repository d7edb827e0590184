/*
 * Holds standalone extension and helper functions for Compose UI, kotlinx.serialization, Kotlin
 * reflection internals and OkHttp responses. They share no state and have no call order. Each one
 * turns its receiver and arguments into a result directly, and only concat and
 * listOfNonEmptyScopes touch collections. The rest cover showing a sheet, wrapping serializers,
 * picking or flipping an offset axis, and deciding HTTP cacheability.
 */
package sh.calvin.reorderable

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset

import java.net.HttpURLConnection
import java.util.LinkedHashSet

import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaTypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.utils.SmartList

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.HashMapSerializer
import kotlinx.serialization.internal.NullableSerializer
import kotlinx.serialization.internal.ReferenceArraySerializer

import okhttp3.Request
import okhttp3.Response

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetDialog(
    sheetState: SheetState,
    onDismissal: () -> Unit,
    sheetContent: @Composable () -> Unit
) {
    val onDismiss = onDismissal
    // The sheet is composed only while sheetState reports visible, so hiding the state removes it
    // from composition.
    if (sheetState.isVisible) {
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = sheetState,
        ) {
            sheetContent()
        }
    }
}

fun ArraySerializer(kClass: KClass<Any>, eSerializer: KSerializer<Any>) = ReferenceArraySerializer(kClass, eSerializer)
fun MapSerializer(keySerializer: KSerializer<Any>, valueSerializer: KSerializer<Any>) = HashMapSerializer(keySerializer, valueSerializer)

@Suppress("UNCHECKED_CAST")
val <T> KSerializer<T>.nullable: KSerializer<T?>
    get() = if (descriptor.isNullable) this as KSerializer<T?>
    else NullableSerializer(this as KSerializer<Any>) as KSerializer<T?>

fun Offset.reverseAxis(orientation: Orientation): Offset {
    return when (orientation) {
        // Only the component along the orientation is negated: (3, 4) horizontal gives (-3, 4).
        Orientation.Horizontal -> Offset(-x, y)
        Orientation.Vertical -> Offset(x, -y)
    }
}

/**
 * Picks the main-axis component: (3, 4) vertical gives 4.
 */
fun Offset.getAxis(orientation: Orientation): Float {
    return when (orientation) {
        Orientation.Horizontal -> x
        Orientation.Vertical -> y
    }
}

/**
 * An empty list returns the receiver, even null, and a null receiver returns list itself. A
 * LinkedHashSet receiver is changed in place, while other receivers are copied. Duplicates drop
 * and order is kept: [1, 2] concat [2, 3] gives {1, 2, 3}.
 */
infix fun <T> Collection<T>?.concat(list: Collection<T>): Collection<T>? {
    return if (list.isEmpty()) this
    else this?.let {
        if (it is LinkedHashSet) {
            it.addAll(list)
            it
        } else LinkedHashSet<T>(it).also { l ->
            l.addAll(list)
        }
    } ?: list
}

/**
 * A given typeParameter becomes a one-element set, otherwise null is passed.
 */
fun JavaTypeFlexibility.toAttributes(
    isForAnnotationParameter: Boolean = false,
    upperBoundOfTypeParameter: Boolean = false,
    typeParameter: LazyJavaTypeParameterDescriptor? = null,
) = JavaTypeAttributes(
    this,
    upperBoundOfTypeParameter,
    isForAnnotationParameter,
    typeParameter?.let { setOf(it) }
)

fun ArrayList<MemberScope?>.listOfNonEmptyScopes(): SmartList<MemberScope> {
    val scopes = SmartList<MemberScope>()
    for (it in this) {
        // Empty is matched by identity, so only that shared instance and nulls are dropped.
        if (it != null && it !== MemberScope.Empty) scopes.add(it)
    }
    return scopes
}

fun Response.isCacheable(request: Request): Boolean {
    // Always go to network for uncacheable status codes. This implementation
    // doesn't support caching partial content.
    when (code) {
        // These codes fall through to the no-store check below.
        HttpURLConnection.HTTP_OK,
        HttpURLConnection.HTTP_GONE,
        HttpURLConnection.HTTP_REQ_TOO_LONG,
        HttpURLConnection.HTTP_NOT_IMPLEMENTED,
        HttpURLConnection.HTTP_NOT_AUTHORITATIVE,
        HttpURLConnection.HTTP_NO_CONTENT,
        308, // permanent redirect
        HttpURLConnection.HTTP_NOT_FOUND,
        HttpURLConnection.HTTP_BAD_METHOD,
        HttpURLConnection.HTTP_MULT_CHOICE,
        HttpURLConnection.HTTP_MOVED_PERM -> Unit
        // A 302 or 307 is cacheable only with an Expires header, a max-age, or a public or private
        // directive.
        HttpURLConnection.HTTP_MOVED_TEMP,
        307 -> { // temporary redirect
            // Temporary redirects are cached only when explicitly allowed.
            if (header("Expires") == null &&
                cacheControl.maxAgeSeconds == -1 &&
                !cacheControl.isPublic &&
                !cacheControl.isPrivate
            ) {
                return false
            }
        }

        else -> return false
    }

    // A 'no-store' directive on request or response prevents the response from being cached.
    return cacheControl.noStore.not() && request.cacheControl.noStore.not()
}
