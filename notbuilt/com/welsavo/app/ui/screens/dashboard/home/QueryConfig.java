package com.welsavo.app.ui.screens.dashboard.home;

import androidx.collection.IntIntPair$$ExternalSyntheticOutline0;
import androidx.compose.material.TextFieldImplKt$$ExternalSyntheticOutline0;

import com.bumptech.glide.load.DataSource$EnumUnboxingLocalUtility;

/**
 * Value holder for query behaviour. Two configs are equal only when all five fields match, and
 * hashCode mixes the same five fields so it stays consistent with equals.
 */
public final class QueryConfig {
    public final boolean enabled;
    public final long requestTimeoutMs;
    public final int retryCount;
    public final long retryDelay;
    public final long staleTime;

    public QueryConfig(long staleTime, int retryCount, long retryDelay, boolean enabled, long requestTimeoutMs) {
        this.staleTime = staleTime;
        this.retryCount = retryCount;
        this.retryDelay = retryDelay;
        this.enabled = enabled;
        this.requestTimeoutMs = requestTimeoutMs;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof QueryConfig) {
                QueryConfig queryConfig = (QueryConfig) other;
                if (this.staleTime == queryConfig.staleTime && this.retryCount == queryConfig.retryCount && this.retryDelay == queryConfig.retryDelay && this.enabled == queryConfig.enabled && this.requestTimeoutMs == queryConfig.requestTimeoutMs) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Fields are folded in constructor order with multiplier 31. requestTimeoutMs is added
        // last without a further multiply, so reordering these calls changes every hash.
        int m = IntIntPair$$ExternalSyntheticOutline0.m(IntIntPair$$ExternalSyntheticOutline0.m(TextFieldImplKt$$ExternalSyntheticOutline0.m(this.retryCount, Long.hashCode(this.staleTime) * 31, 31), 31, this.retryDelay), 31, this.enabled);
        return Long.hashCode(this.requestTimeoutMs) + m;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("QueryConfig(staleTime=");
        builder.append(this.staleTime);
        builder.append(", retryCount=");
        builder.append(this.retryCount);
        DataSource$EnumUnboxingLocalUtility.m(this.retryDelay, ", retryDelay=", ", enabled=", builder);
        return builder.append(this.enabled).append(", requestTimeoutMs=").append(this.requestTimeoutMs).append(")").toString();
    }
}
