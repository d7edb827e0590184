/*
 * Top-level composable lambdas supply ready-made slot content for a custom-button editing screen
 * and its import and export controls: icons, headers, spacers and button rows. Each value is
 * created once and shared by every composition that uses it. Some values carry a RowScope or
 * LazyItemScope receiver so they fit button content slots or lazy list items. Only
 * exportButtonContent holds logic: it builds its upload vector on first use and stores it in
 * TextKt._fileUpload, so later compositions reuse that vector.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.os.UserManagerCompat

import com.bumptech.glide.provider.EncoderRegistry
import com.google.android.gms.internal.measurement.zzxf
import com.pelmezo.ToastMgr

import io.ktor.http.URLBuilderKt
import io.ktor.util.TextKt

import kotlin.math.MathKt

import live.alist.mpv.R

/**
 * The secondary tint sets this apart from backIcon, which keeps the Icon's default tint.
 */
val backIconSecondary =
    @Composable {
        Icon(
            imageVector = URLBuilderKt.getArrowBack(),
            contentDescription = "Back",
            tint = MaterialTheme.colorScheme.secondary
        )
    }

val titleRequiredText =
    @Composable {
        Text(
            MathKt.stringResource(R.string.title_required)
        )
    }

val doneIcon =
    @Composable {
        Icon(
            painter = ToastMgr.painterResource(id = R.drawable.ic_material_symbols_check),
            contentDescription = "Done",
            tint = MaterialTheme.colorScheme.primary
        )
    }

/**
 * 18 dp is the icon size that the import and export button rows also use.
 */
val deleteIcon =
    @Composable {
        Icon(
            imageVector = UserManagerCompat.getDelete(),
            contentDescription = "Delete",
            modifier = Modifier.size(18.dp)
        )
    }

/**
 * A bold headline sits over a smaller drag-hint label, both aligned to the top start.
 */
val editButtonsHeader =
    @Composable {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = MathKt.stringResource(R.string.edit_custom_buttons),
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.ExtraBold,
                style = MaterialTheme.typography.headlineSmall
            )
            Text(
                text = MathKt.stringResource(R.string.custom_buttons_drag_hint),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }

/**
 * The LazyItemScope receiver lets this be passed straight in as a lazy list item body. It gives an
 * 8 dp gap, the same as itemSpacerSmallAlt.
 */
val itemSpacerSmall: @Composable LazyItemScope.() -> Unit = @Composable {
    Spacer(Modifier.height(8.dp))
}

val itemSpacerLarge: @Composable LazyItemScope.() -> Unit = @Composable {
    Spacer(Modifier.height(16.dp))
}

/**
 * Standing alone, this icon needs the "Import" description, while importButtonContent passes null
 * because its text label names the action.
 */
val importIcon =
    @Composable {
        Icon(
            zzxf.getFileDownload(),
            contentDescription = "Import"
        )
    }

val backIcon =
    @Composable {
        Icon(
            imageVector = URLBuilderKt.getArrowBack(),
            contentDescription = "Back",
        )
    }

val exportButtonContent: @Composable RowScope.() -> Unit =
    @Composable {
        // The FileUpload vector is built on first use and cached
        var fileUpload = TextKt._fileUpload
        // The vector is built only when the shared field is still null; every later composition
        // skips the path work.
        if (fileUpload == null) {
            // A 24 dp default size over a 24 by 24 viewport maps one viewport unit to one dp
            // before the Icon scales it to 18 dp.
            val builder = ImageVector.Builder(
                name = "Filled.FileUpload",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            )
            val path = EncoderRegistry(1)
            // Arrow trace: (9,16) to (15,16), up to (15,10), out to (19,10), to the tip at (12,3),
            // down to (5,10), in to (9,10), then close back to (9,16).
            path.moveTo(9f, 16f)
            path.horizontalLineToRelative(6f)
            path.verticalLineToRelative(-6f)
            path.horizontalLineToRelative(4f)
            path.lineToRelative(-7f, -7f)
            path.lineToRelative(-7f, 7f)
            path.horizontalLineToRelative(4f)
            path.close()
            // Base bar trace: (5,18) to (19,18) to (19,20) to (5,20), then close, giving a 14 by 2
            // strip under the arrow.
            path.moveTo(5f, 18f)
            path.horizontalLineToRelative(14f)
            path.verticalLineToRelative(2f)
            path.lineTo(5f, 20f)
            path.close()
            // The black fill does not set the shown colour, because Icon applies its own tint over
            // the vector.
            builder.addPath(path.encoders, fill = SolidColor(Color.Black))
            fileUpload = builder.build()
            TextKt._fileUpload = fileUpload
        }
        Icon(
            fileUpload,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
        Spacer(Modifier.width(8.dp))
        Text(text = MathKt.stringResource(R.string.pref_export_settings_title))
    }

val importDialogHeader =
    @Composable {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Select Buttons to Import",
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )
            Text(
                text = "Choose which buttons to import",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }

/**
 * The RowScope receiver lets this be used directly as a button's content slot.
 */
val cancelButtonText: @Composable RowScope.() -> Unit =
    @Composable {
        Text(MathKt.stringResource(R.string.cancel))
    }

/**
 * This reuses the back-arrow vector with the secondary tint, as backIconSecondary does, but
 * announces "Cancel".
 */
val cancelIcon =
    @Composable {
        Icon(
            URLBuilderKt.getArrowBack(),
            contentDescription = "Cancel",
            tint = MaterialTheme.colorScheme.secondary
        )
    }

/**
 * The layout matches exportButtonContent: an 18 dp icon, an 8 dp gap, then the label.
 */
val importButtonContent: @Composable RowScope.() -> Unit =
    @Composable {
        Icon(
            zzxf.getFileDownload(),
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
        Spacer(Modifier.width(8.dp))
        Text(MathKt.stringResource(R.string.pref_import_settings_title))
    }

val itemSpacerSmallAlt: @Composable LazyItemScope.() -> Unit = @Composable {
    Spacer(Modifier.height(8.dp))
}
