// Stand-in for me.zhanghai.compose.preference.ProvidePreferenceLocals of the Compose Preference
// library, which the Maven registry here does not serve. The library provides the look of its
// preference items to [content]; no such items are drawn in the build, so it only shows [content].
package me.zhanghai.compose.preference

import androidx.compose.runtime.Composable

@Composable
fun ProvidePreferenceLocals(content: @Composable () -> Unit) {
    content()
}
