package com.welsavo.app.ui.theme;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.tracing.Trace;

public abstract class TypeKt {
    public static final Typography Typography;

    static {
        // The styles are built once at class load, and every reader of Typography shares these
        // instances.
        TextStyle bodyLarge = new TextStyle(0L, Trace.getSp(16), FontWeight.Normal, Trace.getSp(0.5d), null, null, 0, Trace.getSp(24), null, 16645977);
        TextStyle titleLarge = new TextStyle(0L, Trace.getSp(22), FontWeight.Normal, Trace.getSp(0), null, null, 0, Trace.getSp(28), null, 16645977);
        TextStyle labelSmall = new TextStyle(0L, Trace.getSp(11), FontWeight.Medium, Trace.getSp(0.5d), null, null, 0, Trace.getSp(16), null, 16645977);
        // Arguments are positional, so titleLarge must stay ahead of bodyLarge here even though it
        // is built after it.
        Typography = new Typography(titleLarge, bodyLarge, labelSmall, 15807);
    }
}
