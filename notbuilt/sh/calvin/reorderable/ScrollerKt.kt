/*
 * Collects unrelated top-level helpers: a composable that builds a remembered Scroller, small
 * string helpers for ASCII capitalisation, hop-by-hop header names and SQL id lists, and a
 * serializer lookup for a KType. The Scroller lambda turns a pixel amount into pixels per second
 * over a fixed 100 ms step. The serializer lookup checks the shared caches first and builds a
 * serializer only when they miss. It then applies nullability at the end.
 */
package sh.calvin.reorderable

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState

import com.android.billingclient.api.zzo

import kotlin.reflect.KType

import kotlinx.serialization.KSerializer
import kotlinx.serialization.PARAMETRIZED_SERIALIZERS_CACHE
import kotlinx.serialization.PARAMETRIZED_SERIALIZERS_CACHE_NULLABLE
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SERIALIZERS_CACHE
import kotlinx.serialization.SERIALIZERS_CACHE_NULLABLE
import kotlinx.serialization.internal.kclass
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializerOrNull
import kotlinx.serialization.serializersForParameters

@Composable
fun rememberScroller(
    state: ScrollableState,
    pixelAmountProvider: () -> Float,
): Scroller {
    val scope = rememberCoroutineScope()
    // Wrapping the provider lets the remembered Scroller read the latest lambda on each call
    // without being recreated when the caller passes a new lambda.
    val pixelAmountProviderUpdated = rememberUpdatedState(newValue = pixelAmountProvider)
    val durationMillis = 100L
    val durationMillisUpdated = rememberUpdatedState(newValue = durationMillis)
    // Only state, scope or duration changes rebuild the Scroller, and the duration is constant
    // here, so in practice it rebuilds on a new state or scope.
    return remember(state, scope, durationMillis) {
        Scroller(state = state, scope = scope) {
            // Yields pixels per second: 20 px with 100 ms gives 20 / (100 / 1000) = 200.
            pixelAmountProviderUpdated.value.invoke() / (durationMillisUpdated.value.toFloat() / 1000f)
        }
    }
}

fun capitalizeAsciiOnly(s: String): String {
    if (s.isEmpty()) return s
    val first = s[0]
    // Only a first char in 'a'..'z' is changed, so "abc" becomes "Abc" while "1abc" and non-ASCII
    // letters come back unchanged.
    return if (first in 'a'..'z') first.uppercaseChar() + s.substring(1) else s
}

fun isEndToEnd(s: String): Boolean {
    // Compares case-insensitively against the HTTP hop-by-hop header names, so "connection" gives
    // false and "Content-Type" gives true.
    return !s.equals("Connection", ignoreCase = true) &&
            !s.equals("Keep-Alive", ignoreCase = true) &&
            !s.equals("Proxy-Authenticate", ignoreCase = true) &&
            !s.equals("Proxy-Authorization", ignoreCase = true) &&
            !s.equals("TE", ignoreCase = true) &&
            !s.equals("Trailers", ignoreCase = true) &&
            !s.equals("Transfer-Encoding", ignoreCase = true) &&
            !s.equals("Upgrade", ignoreCase = true)
}

fun isUpperCaseCharAt(index: Int, s: String): Boolean {
    // The index must lie in 0 until s.length, or indexing throws; only ASCII capitals count.
    val char = s[index]
    return char in 'A'..'Z'
}

fun makeInStrQuery(ids: List<Number>): String {
    val str = StringBuilder(127)
    ids.forEachIndexed { index, number ->
        str.append(number.toLong())
        // Commas go between ids and a space after the last, and toLong truncates, so [1, 2.7]
        // gives "_id in(1,2 )".
        str.append(if (index != ids.size - 1) "," else " ")
    }
    return "_id in($str)"
}

@Suppress("UNCHECKED_CAST")
fun serializerByKTypeImpl(
    module: zzo,
    type: KType,
    failOnMissingTypeArgSerializer: Boolean,
): KSerializer<Any?>? {
    val rootClass = type.kclass()
    val isMarkedNullable = type.isMarkedNullable
    // A star projection has a null type, so requireNotNull throws IllegalArgumentException instead
    // of returning null.
    val typeArguments = type.arguments.map { typeProjection ->
        requireNotNull(typeProjection.type) {
            "Star projections in type arguments are not allowed, but had ${typeProjection.type}"
        }
    }

    val cachedSerializer: KSerializer<Any?>? = when {
        // For an interface with a contextual serializer registered in module, the cache is skipped
        // so that contextual wins.
        typeArguments.isEmpty() -> if (!rootClass.java.isInterface ||
            module.getContextual(rootClass, emptyList()) == null
        ) {
            if (isMarkedNullable) SERIALIZERS_CACHE_NULLABLE.get(rootClass)
            else SERIALIZERS_CACHE.get(rootClass)
        } else null

        // Check Kotlin's and user-provided parametrized serializers
        !module.zzh -> (
            if (!isMarkedNullable) PARAMETRIZED_SERIALIZERS_CACHE.get(rootClass, typeArguments)
            else PARAMETRIZED_SERIALIZERS_CACHE_NULLABLE.get(rootClass, typeArguments)
        ).getOrNull()
        else -> null
    }
    if (cachedSerializer != null) return cachedSerializer

    // On a cache miss, tries the class's own serializer, then a contextual one, then a
    // PolymorphicSerializer for interfaces.
    val result: KSerializer<Any?>? = when {
        // For empty list of arguments: return the default serializer,
        // otherwise check if there is registered contextual with such KClass,
        // otherwise if kclass is interface - return polymorphic
        typeArguments.isEmpty() -> rootClass.serializerOrNull() ?: module.getContextual(
            rootClass, emptyList()
        ) ?: if (rootClass.java.isInterface) PolymorphicSerializer(rootClass) else null
        // Now things with actual arguments, take the serializers and assemble serializer for KType
        else -> module
            .serializersForParameters(typeArguments, failOnMissingTypeArgSerializer)
            ?.let { argSerializers ->
                rootClass.parametrizedSerializerOrNull(argSerializers) { typeArguments }
                    ?: module.getContextual(rootClass, argSerializers)
                    ?: if (rootClass.java.isInterface) PolymorphicSerializer(rootClass) else null
            }
    }
    // Nullable wrapping happens here only for freshly built serializers, because the cached branch
    // already chose the nullable cache.
    return result?.let { if (isMarkedNullable) it.nullable else it }
}
