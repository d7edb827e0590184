package live.alist.mpv.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource

/**
 * 带可选图标的文字标签
 */
@Composable
fun TopAppBarIconLabel(iconRes: Int?,
                       noTint: Boolean,
                       tint: Color?,
                       colors: ColorScheme,
                       label: String,
                       imageVector: ImageVector?
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 3.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The resource icon's tint is picked in order. If noTint is true, Color.Unspecified keeps
        // the drawable's own colours. Otherwise a non-null tint is used. Otherwise the tint is
        // onSurface at 0.9 alpha. For example, noTint=false with tint=null gives onSurface at 0.9.
        if (iconRes != null) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = label,
                modifier = Modifier.size(14.dp),
                tint = if (noTint) Color.Unspecified else tint ?: colors.onSurface.copy(alpha = 0.9f)
            )
        } else if (imageVector != null) {
            // The imageVector path ignores both noTint and tint and always uses onSurface at 0.9
            // alpha.
            Icon(
                imageVector,
                contentDescription = label,
                modifier = Modifier.size(14.dp),
                tint = colors.onSurface.copy(alpha = 0.9f)
            )
        }
        // The label also serves as the icon's contentDescription. maxLines = 1 keeps a long label
        // on a single line.
        Text(
            text = label,
            color = colors.onSurface,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            maxLines = 1
        )
    }
}
