/*
 * Shows a list of remote image files full screen in a dialog, one per pager page, with pinch, pan
 * and double-tap zoom, an optional timed slideshow, and saving the current image to the device
 * gallery. Each image is loaded by Coil from a URL handed out by the local streaming proxy, keyed
 * by connection and path so repeat visits hit the cache. Zoom state lives per page, and a shared
 * map of page scales lets the pager turn off swiping while the current page is zoomed. Slideshow
 * mode, control visibility and the interval settings dialog drive which overlays show, whether
 * gestures are handled, and whether the status bar is hidden. Two pure helpers at the end compute
 * and enforce the pan limits used by every zoom path.
 */
package live.alist.mpv.ui.browser.networkstreaming.viewer

import android.app.Activity
import android.content.ContentValues
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.crossfade
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import live.alist.mpv.domain.network.NetworkConnection
import live.alist.mpv.domain.network.NetworkFile
import live.alist.mpv.ui.browser.networkstreaming.proxy.NetworkStreamingProxy
import java.net.URL

/**
 * Renders the whole viewer as a full-screen dialog starting at initialIndex; onDismiss is called
 * from both the close button and the dialog's own dismiss request.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
fun NetworkImageViewer(
    images: List<NetworkFile>,
    initialIndex: Int,
    connection: NetworkConnection,
    onDismiss: () -> Unit,
) {
    // The page count lambda reads images.size on each query, so the pager follows the list if it
    // changes between compositions.
    val pagerState = rememberPagerState(initialPage = initialIndex) { images.size }
    val context = LocalContext.current
    val view = LocalView.current
    val coroutineScope = rememberCoroutineScope()
    // Preset slide intervals in seconds; whether the applied interval is one of these decides if
    // the settings dialog shows a selected chip or a custom number in the text field.
    val slideIntervals = remember { listOf(2, 5, 10, 20, 25, 30, 35, 40, 45, 50, 60) }
    var showIntervalSettings by rememberSaveable { mutableStateOf(false) }
    // Three interval values: the one the slideshow loop uses, the preset chip currently chosen in
    // the dialog, and the raw custom text; they are only committed together by the confirm button.
    var slideIntervalSeconds by rememberSaveable { mutableIntStateOf(5) }
    var stagedSlideIntervalSeconds by rememberSaveable { mutableIntStateOf(5) }
    var slideIntervalInput by rememberSaveable { mutableStateOf("") }
    // Kept with plain remember, so the validation error is dropped on configuration change while
    // the other dialog fields survive.
    var slideIntervalError by remember { mutableStateOf(false) }
    var isSlideshowMode by rememberSaveable { mutableStateOf(false) }
    // Toggled by single taps outside slideshow mode; it also feeds the status bar effect below.
    var showControls by rememberSaveable { mutableStateOf(true) }
    // Bumped when a slideshow starts so every page drops its zoom state
    var zoomResetKey by remember { mutableIntStateOf(0) }

    // Registers the file with the local streaming proxy and returns the URL to load it from
    fun getProxyUrl(file: NetworkFile): String {
        // The stream id comes from the path's hash, so the same path always asks the proxy for the
        // same id, for example when the download button registers a file already shown in the
        // pager.
        val proxy = NetworkStreamingProxy.getInstance()
        return proxy.registerStream(
            "image_full_${file.path.hashCode()}",
            connection,
            file.path,
            file.size,
            file.mimeType ?: "image/jpeg"
        )
    }

    // Turns slideshow off if the list shrinks to one image or none, since there is nothing to
    // cycle through.
    LaunchedEffect(images.size, isSlideshowMode) {
        if (images.size <= 1 && isSlideshowMode) {
            isSlideshowMode = false
        }
    }

    // Restarted whenever the mode, interval or list size changes, which cancels the pending delay
    // and begins a fresh wait with the new interval.
    LaunchedEffect(isSlideshowMode, slideIntervalSeconds, images.size) {
        if (!isSlideshowMode || images.size <= 1) return@LaunchedEffect

        while (isSlideshowMode) {
            delay(slideIntervalSeconds * 1000L)
            if (!isSlideshowMode) break
            // Wraps past the last page; with 3 images on page 2, (2 + 1) % 3 gives page 0.
            val nextPage = (pagerState.currentPage + 1) % images.size
            pagerState.animateScrollToPage(nextPage)
        }
    }

    // Hides the status bar while the controls are hidden or a slideshow is running
    DisposableEffect(isSlideshowMode, showControls, view) {
        // With controls visible and no slideshow the bars are left alone, and the empty dispose
        // has nothing to restore.
        if (!isSlideshowMode && showControls) {
            return@DisposableEffect onDispose { }
        }
        // The dialog has its own window, separate from the activity's; both are collected and
        // de-duplicated so each controller is touched once.
        val dialogWindow = (view.parent as? DialogWindowProvider)?.window
        val activityWindow = (view.context as? Activity)?.window
        val windows = listOfNotNull(dialogWindow, activityWindow).distinct()
        if (windows.isEmpty()) {
            return@DisposableEffect onDispose { }
        }
        val controllers = windows.map { window ->
            val controller = WindowInsetsControllerCompat(window, window.decorView)
            // The current behavior is saved per window so onDispose can put it back after the bars
            // are shown again.
            val previousBehavior = controller.systemBarsBehavior
            controller.hide(WindowInsetsCompat.Type.statusBars())
            // Lets a swipe from the edge reveal the status bar briefly without leaving immersive
            // mode.
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller to previousBehavior
        }
        // Runs when any key changes or the viewer leaves composition, so showing the controls
        // again or closing the viewer brings the status bar back.
        onDispose {
            controllers.forEach { (controller, previousBehavior) ->
                controller.show(WindowInsetsCompat.Type.statusBars())
                controller.systemBarsBehavior = previousBehavior
            }
        }
    }

    // Wraps from the first page to the last; with 4 images on page 0 the target is page 3.
    val goToPrevious: () -> Unit = {
        if (images.size > 1) {
            coroutineScope.launch {
                val target = if (pagerState.currentPage > 0) pagerState.currentPage - 1 else images.size - 1
                pagerState.animateScrollToPage(target)
            }
        }
    }

    // Moves forward and wraps from the last page to page 0; does nothing with a single image.
    val goToNext: () -> Unit = {
        if (images.size > 1) {
            coroutineScope.launch {
                pagerState.animateScrollToPage((pagerState.currentPage + 1) % images.size)
            }
        }
    }

    // Creates a MediaStore image entry named fileName, then streams the bytes from the proxy URL
    // into it on the IO dispatcher; the relative Pictures path is only set on Android Q and later.
    val saveImageToGallery: (String, String) -> Unit = { url, fileName ->
        coroutineScope.launch(Dispatchers.IO) {
            val resolver = context.contentResolver
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
            }
            // If MediaStore refuses the insert, the save stops without creating anything.
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return@launch
            // Any exception while opening or copying either stream lands in onFailure, which
            // deletes the entry so a half-written or empty image is not left in the gallery.
            runCatching {
                URL(url).openStream().use { input ->
                    resolver.openOutputStream(uri)?.use { output -> input.copyTo(output) }
                }
            }.onFailure {
                resolver.delete(uri, null, null)
            }
        }
    }

    // Platform default width is off so the dialog fills the screen, and decorFitsSystemWindows
    // false lets content draw under the system bars, which is why the overlays add bar padding
    // themselves.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
        ) {
            // Maps page index to its current zoom scale; the pager reads the entry for the current
            // page and allows swiping only when it is 1 or missing, so a page zoomed to 2 keeps
            // horizontal drags for panning.
            val zoomScales = remember { mutableStateMapOf<Int, Float>() }

            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                pageSpacing = 16.dp,
                userScrollEnabled = !isSlideshowMode && (zoomScales[pagerState.currentPage] ?: 1f) <= 1f
            ) { page ->
                val file = images[page]
                // Remembered per path and connection id so the proxy is asked for a URL once per
                // page rather than on every recomposition.
                val imageUrl = remember(file.path, connection.id) { getProxyUrl(file) }
                // Per-page zoom state: scale 1 means fitted, offset is the translation applied in
                // the graphics layer, and containerSize and imageAspectRatio feed the pan bounds.
                var scale by remember { mutableStateOf(1f) }
                var offset by remember { mutableStateOf(Offset(0f, 0f)) }
                var isTransforming by remember { mutableStateOf(false) }
                var containerSize by remember { mutableStateOf(IntSize(0, 0)) }
                var imageAspectRatio by remember { mutableStateOf(1f) }
                var isLoading by remember { mutableStateOf(true) }

                // Every composed page, including off-screen neighbours kept by the pager, resets
                // to unzoomed when the current page changes or a slideshow bumps zoomResetKey, so
                // swiping back shows a fitted image.
                LaunchedEffect(pagerState.currentPage, zoomResetKey) {
                    scale = 1f
                    offset = Offset(0f, 0f)
                    isTransforming = false
                    zoomScales[page] = 1f
                }

                // Re-clamps the offset whenever the container, the image ratio or the scale
                // changes, for example when the real aspect ratio arrives after loading and
                // shrinks the allowed pan range.
                LaunchedEffect(containerSize, imageAspectRatio, scale) {
                    offset = clampOffsetToBounds(
                        offset,
                        calculateZoomPanBounds(containerSize, imageAspectRatio, scale)
                    )
                }

                // onSizeChanged records the container in pixels, which calculateZoomPanBounds
                // needs; until the first measure the size is zero and bounds stay at zero.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .onSizeChanged { containerSize = it }
                        .clip(RoundedCornerShape(0.dp))
                        .pointerInput(page, isSlideshowMode) {
                            // In slideshow mode a tap only stops the slideshow; otherwise it
                            // toggles the overlays. Double-tap switches between 1x and 2x and
                            // clamps the offset against the new scale.
                            detectTapGestures(
                                onTap = {
                                    if (isSlideshowMode) {
                                        isSlideshowMode = false
                                    } else {
                                        showControls = !showControls
                                    }
                                },
                                onDoubleTap = {
                                    if (isSlideshowMode) return@detectTapGestures
                                    val newScale = if (scale > 1f) 1f else 2f
                                    scale = newScale
                                    zoomScales[page] = newScale
                                    offset = clampOffsetToBounds(
                                        offset,
                                        calculateZoomPanBounds(containerSize, imageAspectRatio, newScale)
                                    )
                                }
                            )
                        }
                        .pointerInput(page, isSlideshowMode) {
                            // Keyed on isSlideshowMode, so the handler restarts on a mode change
                            // and handles no pinch or pan while a slideshow runs.
                            if (isSlideshowMode) return@pointerInput
                            awaitEachGesture {
                                // Accepts the first down even if another handler has already
                                // consumed it, so the zoom loop still starts alongside the tap
                                // detector.
                                awaitFirstDown(requireUnconsumed = false)
                                do {
                                    val event = awaitPointerEvent()
                                    // Only take over the gesture for pinches or while zoomed, so paging still works
                                    if (event.changes.size > 1 || scale > 1f) {
                                        isTransforming = true
                                        // Multiplies the current scale by the pinch factor and
                                        // floors it at 1; at 1.5 a factor of 0.5 gives 0.75, which
                                        // becomes 1.
                                        val newScale = (scale * event.calculateZoom()).coerceAtLeast(1f)
                                        scale = newScale
                                        zoomScales[page] = newScale
                                        offset = clampOffsetToBounds(
                                            offset + event.calculatePan(),
                                            calculateZoomPanBounds(containerSize, imageAspectRatio, newScale)
                                        )
                                        // Consuming the changes keeps the pager from also
                                        // scrolling during a pinch or a zoomed pan.
                                        event.changes.forEach { it.consume() }
                                    }
                                } while (event.changes.any { it.pressed })
                                isTransforming = false
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // The cache keys use the connection and file path rather than the proxy URL,
                    // so a file already loaded is found in the cache again.
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(imageUrl)
                            .crossfade(true)
                            .memoryCacheKey("network_image_${connection.id}_${file.path}")
                            .diskCacheKey("network_image_${connection.id}_${file.path}")
                            .memoryCachePolicy(CachePolicy.ENABLED)
                            .diskCachePolicy(CachePolicy.ENABLED)
                            .build(),
                        contentDescription = file.name,
                        modifier = Modifier
                            .fillMaxSize()
                            .graphicsLayer(
                                scaleX = scale,
                                scaleY = scale,
                                translationX = offset.x,
                                translationY = offset.y
                            ),
                        contentScale = ContentScale.Fit,
                        onState = { state ->
                            isLoading = state is AsyncImagePainter.State.Loading
                            if (state is AsyncImagePainter.State.Success) {
                                // Takes the decoded size to get the aspect ratio; 4000 by 3000
                                // gives about 1.33. Zero dimensions are skipped to avoid dividing
                                // by zero.
                                val image = state.result.image
                                val width = image.width
                                val height = image.height
                                if (width > 0 && height > 0) {
                                    imageAspectRatio = width.toFloat() / height
                                }
                            }
                        }
                    )

                    // isLoading starts true, so the spinner shows until Coil reports a non-loading
                    // state.
                    if (isLoading) {
                        CircularProgressIndicator(
                            color = Color.White.copy(alpha = 0.5f),
                            strokeWidth = 2.dp
                        )
                    }
                }
            }

            // The top bar appears only with controls on and no slideshow, sliding in from above by
            // its own height.
            AnimatedVisibility(
                visible = showControls && !isSlideshowMode,
                modifier = Modifier.align(Alignment.TopCenter),
                enter = fadeIn() + slideInVertically { -it },
                exit = fadeOut() + slideOutVertically { -it }
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            Brush.verticalGradient(
                                listOf(Color.Black.copy(alpha = 0.6f), Color.Transparent)
                            )
                        )
                        .statusBarsPadding()
                        .padding(8.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Row(
                            modifier = Modifier.weight(1f),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            IconButton(onClick = onDismiss) {
                                Icon(Icons.Filled.Close, contentDescription = null, tint = Color.White)
                            }
                            // The title follows the pager's current page rather than the page
                            // being drawn.
                            Text(
                                text = images[pagerState.currentPage].name,
                                modifier = Modifier.padding(start = 8.dp),
                                color = Color.White,
                                fontWeight = FontWeight.SemiBold,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.titleMedium
                            )
                        }
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // Opening the dialog prepares its fields: a preset interval is staged
                            // and the custom text cleared so its chip shows selected; a custom
                            // interval such as 7 is placed in the text field as "7".
                            IconButton(onClick = {
                                if (slideIntervals.contains(slideIntervalSeconds)) {
                                    stagedSlideIntervalSeconds = slideIntervalSeconds
                                    slideIntervalInput = ""
                                } else {
                                    slideIntervalInput = slideIntervalSeconds.toString()
                                }
                                slideIntervalError = false
                                showIntervalSettings = true
                            }) {
                                Icon(Icons.Filled.PlayArrow, contentDescription = null, tint = Color.White)
                            }
                            // Saves the image on the current page, asking the proxy for its URL
                            // again and using the file's own name.
                            IconButton(onClick = {
                                val file = images[pagerState.currentPage]
                                saveImageToGallery(getProxyUrl(file), file.name)
                            }) {
                                Icon(Icons.Filled.Download, contentDescription = null, tint = Color.White)
                            }
                        }
                    }
                }
            }

            // The bottom bar sits above the navigation bar and slides in from below, with the same
            // visibility rule as the top bar.
            AnimatedVisibility(
                visible = showControls && !isSlideshowMode,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding(),
                enter = fadeIn() + slideInVertically { it },
                exit = fadeOut() + slideOutVertically { it }
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Surface(
                        modifier = Modifier.padding(bottom = 32.dp),
                        shape = RoundedCornerShape(24.dp),
                        color = Color.Black.copy(alpha = 0.6f)
                    ) {
                        Row(
                            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            IconButton(onClick = goToPrevious, enabled = images.size > 1) {
                                Icon(Icons.Filled.ChevronLeft, contentDescription = null, tint = Color.White)
                            }
                            // Shows the page as one-based, so page 0 of 5 reads "1 / 5".
                            Text(
                                text = "${pagerState.currentPage + 1} / ${images.size}",
                                modifier = Modifier.padding(horizontal = 8.dp),
                                color = Color.White,
                                fontWeight = FontWeight.Medium,
                                style = MaterialTheme.typography.bodyMedium
                            )
                            IconButton(onClick = goToNext, enabled = images.size > 1) {
                                Icon(Icons.Filled.ChevronRight, contentDescription = null, tint = Color.White)
                            }
                        }
                    }
                }
            }

            // The settings dialog is shown only while showIntervalSettings is true and closes
            // without changes on dismiss or cancel.
            if (showIntervalSettings) {
                AlertDialog(
                    onDismissRequest = { showIntervalSettings = false },
                    confirmButton = {
                        TextButton(onClick = {
                            val parsed = slideIntervalInput.toIntOrNull()
                            val newInterval = when {
                                // Blank custom text means the staged chip wins; text that is not a
                                // number or is 0 gives null, and so does a value too large for
                                // Int, such as "99999999999", since toIntOrNull returns null on
                                // overflow.
                                slideIntervalInput.isBlank() -> stagedSlideIntervalSeconds
                                parsed == null || parsed <= 0 -> null
                                else -> parsed
                            }
                            if (newInterval == null) {
                                // An invalid entry keeps the dialog open with the error shown; a
                                // valid one applies the interval, closes the dialog, starts the
                                // slideshow and bumps zoomResetKey so every page is unzoomed.
                                slideIntervalError = true
                                return@TextButton
                            }
                            slideIntervalSeconds = newInterval
                            stagedSlideIntervalSeconds = newInterval
                            slideIntervalInput = if (slideIntervals.contains(newInterval)) "" else newInterval.toString()
                            showIntervalSettings = false
                            isSlideshowMode = true
                            zoomResetKey += 1
                        }) {
                            Text("开始播放")
                        }
                    },
                    dismissButton = {
                        TextButton(onClick = { showIntervalSettings = false }) {
                            Text("取消")
                        }
                    },
                    title = { Text("幻灯片播放") },
                    text = {
                        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                            Text(
                                "\u5207\u6362\u95f4\u9694\uff08\u79d2\uff09",
                                style = MaterialTheme.typography.bodyMedium
                            )
                            // Chips for the preset intervals; a chip shows selected only while the
                            // custom text is blank, so typing a number visibly overrides the
                            // chosen preset.
                            FlowRow(
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalArrangement = Arrangement.spacedBy(8.dp)
                            ) {
                                // Clicking a chip stages that preset and clears the custom text
                                // and any error, so confirm will use the chip.
                                slideIntervals.forEach { seconds ->
                                    FilterChip(
                                        selected = slideIntervalInput.isBlank() && stagedSlideIntervalSeconds == seconds,
                                        onClick = {
                                            stagedSlideIntervalSeconds = seconds
                                            slideIntervalInput = ""
                                            slideIntervalError = false
                                        },
                                        label = { Text("${seconds}s") }
                                    )
                                }
                            }
                            // Non-digits are stripped as the user types, so a minus sign can never
                            // get in; "0" can still be typed and is rejected on confirm.
                            OutlinedTextField(
                                value = slideIntervalInput,
                                onValueChange = { value ->
                                    slideIntervalInput = value.filter { it.isDigit() }
                                    slideIntervalError = false
                                },
                                modifier = Modifier.fillMaxWidth(),
                                label = { Text("自定义间隔") },
                                placeholder = { Text("秒") },
                                isError = slideIntervalError,
                                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                                singleLine = true
                            )
                            // Shown only after a rejected confirm; any edit or chip click clears
                            // it.
                            if (slideIntervalError) {
                                Text(
                                    "\u8bf7\u8f93\u5165\u5927\u4e8e 0 \u7684\u79d2\u6570",
                                    color = MaterialTheme.colorScheme.error,
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                        }
                    }
                )
            }
        }
    }
}

// Largest offset in each direction that keeps the zoomed image covering the container
internal fun calculateZoomPanBounds(containerSize: IntSize, imageAspectRatio: Float, scale: Float): Offset {
    // Gives no pan room when not zoomed or before the container has been measured.
    if (scale <= 1f || containerSize.width <= 0 || containerSize.height <= 0) return Offset(0f, 0f)
    val containerWidth = containerSize.width.toFloat()
    val containerHeight = containerSize.height.toFloat()
    val containerAspectRatio = containerWidth / containerHeight
    // Falls back to the container's own ratio when the image ratio is unusable, which treats the
    // image as filling the container.
    val aspectRatio = if (imageAspectRatio.isFinite() && imageAspectRatio > 0f) imageAspectRatio else containerAspectRatio
    val fittedWidth: Float
    val fittedHeight: Float
    // Fits the image like ContentScale.Fit: a container of 1000 by 2000 has ratio 0.5, so an image
    // of ratio 1.5 is wider and fits as 1000 by about 667.
    if (aspectRatio > containerAspectRatio) {
        fittedWidth = containerWidth
        fittedHeight = containerWidth / aspectRatio
    } else {
        fittedWidth = aspectRatio * containerHeight
        fittedHeight = containerHeight
    }
    // Half the overflow of the scaled image on each axis; in that example at scale 2 the width is
    // 2000, giving maxX 500, while the height of about 1333 is under 2000, so maxY is floored to 0
    // and vertical panning is blocked.
    val maxX = ((fittedWidth * scale - containerWidth) / 2f).coerceAtLeast(0f)
    val maxY = ((fittedHeight * scale - containerHeight) / 2f).coerceAtLeast(0f)
    return Offset(maxX, maxY)
}

/**
 * Clamps each axis into the symmetric range from minus to plus its bound; an offset of (700, 50)
 * with bounds (500, 0) becomes (500, 0), and zero bounds force the image back to centre.
 */
internal fun clampOffsetToBounds(offset: Offset, bounds: Offset): Offset {
    return Offset(
        offset.x.coerceIn(-bounds.x, bounds.x),
        offset.y.coerceIn(-bounds.y, bounds.y)
    )
}
