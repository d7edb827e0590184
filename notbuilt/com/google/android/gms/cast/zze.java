/*
 * Creates Play services client objects, choosing the concrete client by the integer given to the
 * constructor. Both build methods switch on that id, cast the options object to the type the
 * matching case expects, and pass the context, looper, node settings and callbacks into a new
 * GmsClient. Ids a method doesn't handle go to the superclass version of that same method. The id
 * is final, so an instance's choice of client never changes after construction.
 */
package com.google.android.gms.cast;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import androidx.compose.material.TextFieldImplKt$$ExternalSyntheticOutline0;
import androidx.core.view.ViewKt;

import com.google.android.gms.cast.internal.zzo;
import com.google.android.gms.cast.internal.zzx;
import com.google.android.gms.cast.internal.zzy;
import com.google.android.gms.common.api.Api$ApiOptions$NoOptions;
import com.google.android.gms.common.api.GoogleApiClient$ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient$OnConnectionFailedListener;
import com.google.android.gms.common.api.internal.zabk;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.common.internal.service.zap;
import com.google.android.gms.common.internal.zzae;
import com.google.android.gms.internal.appset.zzd;
import com.google.android.gms.internal.cast.zzfz;
import com.google.android.gms.internal.cast.zzgm;
import com.google.android.gms.internal.measurement.zzku;
import com.google.android.gms.signin.SignInOptions;
import com.google.android.gms.signin.internal.SignInClientImpl;

import org.fenrorio.NodeOptInfo;

public final class zze extends ViewKt {
    // Selects which kind of client this builder creates.
    public final int $r8$classId;

    public zze(int i) {
        this.$r8$classId = i;
    }


    /**
     * Handles only ids 3 and 4. Every other id, including those handled by buildClient, goes to
     * the superclass here.
     */
    @Override // androidx.core.view.ViewKt
    public final GmsClient buildClient$1(Context context, Looper looper, NodeOptInfo nodeOptInfo, Object obj, zabk callbacks, zabk listener) {
        switch (this.$r8$classId) {
            case 3: {
                // The cast throws ClassCastException if obj is not TelemetryLoggingOptions.
                TelemetryLoggingOptions options = (TelemetryLoggingOptions) obj;
                return new zap(context, looper, nodeOptInfo, options, callbacks, listener);
            }
            case 4: {
                Api$ApiOptions$NoOptions options = (Api$ApiOptions$NoOptions) obj;
                // The cast options are not passed on; this client gets only a fixed integer and
                // the shared arguments.
                return new zzd(context, looper, 300, nodeOptInfo, callbacks, listener, 0);
            }
            default:
                return super.buildClient$1(context, looper, nodeOptInfo, obj, callbacks, listener);
        }
    }

    /**
     * Handles ids 0, 1, 2, 5, 6, 7 and 8. Ids 3 and 4 reach the superclass here, since only
     * buildClient$1 handles them.
     */
    @Override
    public final GmsClient buildClient(Context context, Looper looper, NodeOptInfo nodeOptInfo, Object obj,
            GoogleApiClient$ConnectionCallbacks callbacks, GoogleApiClient$OnConnectionFailedListener listener) {
        switch (this.$r8$classId) {
            case 0: {
                Cast$CastOptions options = (Cast$CastOptions) obj;
                // The options must be non-null, because the next line reads their fields.
                zzae.checkNotNull(options, "Setting the API options is required.");
                // The callbacks are cast to zabk, so callers must pass zabk instances or this
                // throws ClassCastException.
                return new zzx(context, looper, nodeOptInfo, options.zza, options.zzb, options.zzc, (zabk) callbacks, (zabk) listener);
            }
            case 1: {
                Api$ApiOptions$NoOptions options = (Api$ApiOptions$NoOptions) obj;
                return new zzo(context, looper, 161, nodeOptInfo, callbacks, listener, 0);
            }
            case 2: {
                Cast$CastOptions options = (Cast$CastOptions) obj;
                zzae.checkNotNull(options, "Setting the API options is required.");
                // Differs from case 0 in which option fields it forwards: zza, zzc and zze instead
                // of zza, zzb and zzc.
                return new zzy(context, looper, nodeOptInfo, options.zza, options.zzc, options.zze, (zabk) callbacks, (zabk) listener);
            }
            case 5: {
                zzfz options = (zzfz) obj;
                return new zzgm(context, looper, nodeOptInfo, (zabk) callbacks, (zabk) listener);
            }
            // A default label in the middle of a switch still matches only ids that no case names,
            // so cases 6 to 8 below it are reached normally.
            default:
                return super.buildClient(context, looper, nodeOptInfo, obj, callbacks, listener);
            case 6: {
                Api$ApiOptions$NoOptions options = (Api$ApiOptions$NoOptions) obj;
                return new zzku(context, looper, 51, nodeOptInfo, callbacks, listener, 0);
            }
            case 7: {
                SignInOptions options = (SignInOptions) obj;
                // The session id comes from nodeOptInfo.map, which must hold an Integer or null.
                // When it is null, the sessionId key is left out of the bundle.
                Integer num = (Integer) nodeOptInfo.map;
                Bundle bundle = new Bundle();
                // The bundle fixes sign-in defaults: no account, server client id, hosted domain
                // or log session id. Prompt mode for the auth code is on, and every other flag is
                // off.
                bundle.putParcelable("com.google.android.gms.signin.internal.clientRequestedAccount", null);
                if (num != null) {
                    bundle.putInt("com.google.android.gms.common.internal.ClientSettings.sessionId", num.intValue());
                }
                bundle.putBoolean("com.google.android.gms.signin.internal.offlineAccessRequested", false);
                bundle.putBoolean("com.google.android.gms.signin.internal.idTokenRequested", false);
                bundle.putString("com.google.android.gms.signin.internal.serverClientId", null);
                bundle.putBoolean("com.google.android.gms.signin.internal.usePromptModeForAuthCode", true);
                bundle.putBoolean("com.google.android.gms.signin.internal.forceCodeForRefreshToken", false);
                bundle.putString("com.google.android.gms.signin.internal.hostedDomain", null);
                bundle.putString("com.google.android.gms.signin.internal.logSessionId", null);
                bundle.putBoolean("com.google.android.gms.signin.internal.waitForAccessTokenRefresh", false);
                return new SignInClientImpl(context, looper, nodeOptInfo, bundle, callbacks, listener);
            }
            case 8:
                // Id 8 never builds a client; it throws what the helper makes from obj.
                throw TextFieldImplKt$$ExternalSyntheticOutline0.m(obj);
        }
    }
}
