/*
 * Renders a settings page where the user picks a cache upper limit from every CacheUpperLimitEnum
 * entry, backed by a CacheLimitViewModel that Koin supplies by default. On first composition it
 * asks the model for the automatic cache size, which the summary shows whenever Auto is selected.
 * Choices flow one way: the list reports a pick, a coroutine hands it to the model's setter, and
 * the list and summary redraw from the model's cacheUpperLimit rather than from any local state.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import live.alist.mpv.R
import live.alist.mpv.musicml.localdata.enums.CacheUpperLimitEnum
import live.alist.mpv.musicml.viewmodel.CacheLimitViewModel
import live.alist.mpv.ui.preferences.PreferenceCard
import live.alist.mpv.ui.preferences.PreferenceDivider
import live.alist.mpv.ui.utils.LocalBackStack
import live.alist.mpv.ui.utils.popSafely
import me.zhanghai.compose.preference.ListPreference
import me.zhanghai.compose.preference.ProvidePreferenceLocals
import org.koin.androidx.compose.koinViewModel

/**
 * The model parameter defaults to a Koin-resolved instance, so a caller can pass its own model
 * instead.
 */
@Composable
fun CacheLimitScreen(
    model: CacheLimitViewModel = koinViewModel()
) {
    val backStack = LocalBackStack.current

    val context = LocalContext.current

    val coroutineScope = rememberCoroutineScope()

    val cacheEnum = remember { mutableStateOf(model.cacheUpperLimit) }

    // Keyed on Unit, so the lookup runs once when the screen enters composition and is not
    // repeated on recomposition; it is cancelled if the screen leaves composition before it
    // finishes.
    LaunchedEffect(Unit) {
        model.getAutomaticCacheSize()
    }

    Scaffold(
        topBar = {
            TopAppBar(title = { Text(stringResource(R.string.cache_limit)) }, navigationIcon = {
                IconButton(onClick = {
                    backStack.popSafely()
                }) {
                    Icon(Icons.AutoMirrored.Default.ArrowBack, null, tint = MaterialTheme.colorScheme.primary)
                }
            })
        }
    ) { values ->
        ProvidePreferenceLocals {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(values)
            ) {
                item {
                    Spacer(modifier = Modifier.height(8.dp))
                }
                item {
                    PreferenceCard {
                        ListPreference(
                            value = model.cacheUpperLimit,
                            onValueChange = {
                                coroutineScope.launch {
                                    model.setCacheUpperLimitData(it)
                                }
                            },
                            values = CacheUpperLimitEnum.entries,
                            title = { Text(text = stringResource(R.string.cache_upper_limit)) },
                            summary = {
                                Text(
                                    text = if (model.cacheUpperLimit == CacheUpperLimitEnum.Auto) {
                                        // For Auto, the summary formats cacheSizeInfo into the
                                        // string resource as the model holds it at that moment,
                                        // which may be before the lookup started above has
                                        // completed.
                                        stringResource(R.string.current_auto_cache_limit, model.cacheSizeInfo)
                                    } else {
                                        // Any other entry shows its own message, the same text
                                        // that valueToText uses for the list rows.
                                        model.cacheUpperLimit.message
                                    },
                                    color = MaterialTheme.colorScheme.outline
                                )
                            },
                            valueToText = { AnnotatedString(it.message) },
                        )
                        // The divider and the text below sit inside the same card as the list, so
                        // they read as one group.
                        PreferenceDivider()
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The help text comes from a fixed resource and does not change with
                            // the selection.
                            Text(
                                text = stringResource(R.string.auto_cache_limit_description),
                                style = MaterialTheme.typography.bodySmall,
                                color = MaterialTheme.colorScheme.outline
                            )
                        }
                    }
                }
            }
        }
    }
}
