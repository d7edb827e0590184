/*
 * Caches the result of suspend query functions by string key and refreshes it in the background.
 * executeQuery reads the cached QueryState and the QueryConfig to decide whether to fetch. When it
 * fetches, it marks the entry loading, launches at most one active job per key in the given scope,
 * and returns at once. The job later writes success or final failure into queries, and callers
 * read that back through getQuery. invalidateQuery zeroes the fetch time so that the next
 * executeQuery treats the entry as stale.
 */
package com.welsavo.app.ui.screens.dashboard.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * Query manager with caching and retries
 */
class QueryManager(val scope: CoroutineScope) {
    /**
     * Holds the latest state per key; the launched job overwrites it on success or final failure,
     * so callers must call getQuery again to see the outcome.
     */
    val queries = mutableMapOf<String, QueryState<Any?>>()
    /**
     * The last job launched per key, checked so that a key never starts a second fetch while one
     * is still active.
     */
    val jobs = mutableMapOf<String, Job>()
    
    fun <T> executeQuery(
        key: String,
        config: QueryConfig,
        queryFn: suspend () -> T
    ): QueryState<Any?> {
        val currentState = getQuery(key)
        
        // Check if we need to fetch
        val cachedData = currentState.data
        // An empty collection or map counts the same as no data, so such a result is refetched on
        // every call, whatever the staleTime.
        val isEmpty = when (cachedData) {
            is Collection<*> -> cachedData.isEmpty()
            is Map<*, *> -> cachedData.isEmpty()
            else -> cachedData == null
        }
        // Example: with staleTime 30000 and lastFetched 0 (never fetched, or invalidated), the
        // elapsed time is the whole epoch millisecond count, so the entry is fetched if the config
        // is enabled.
        val shouldFetch = config.enabled && (
            isEmpty || 
            (System.currentTimeMillis() - currentState.lastFetched) > config.staleTime
        )
        
        if (shouldFetch && (jobs[key]?.isActive != true)) {
            val newState = currentState.copy(
                isLoading = true,
                isError = false,
                error = null
            )
            
            queries[key] = newState
            
            jobs[key] = scope.launch {
                var retryCount = 0
                // retryCount starts at 0 and the loop runs while it is at most config.retryCount,
                // so a query gets up to config.retryCount + 1 attempts.
                while (retryCount <= config.retryCount) {
                    try {
                        val data = withTimeout(config.requestTimeoutMs) {
                            queryFn()
                        }
                        
                        queries[key] = QueryState(
                            data = data,
                            isLoading = false,
                            isError = false,
                            error = null,
                            lastFetched = System.currentTimeMillis()
                        )
                        break
                    } catch (e: Exception) {
                        // Any exception other than TimeoutCancellationException is retried while
                        // attempts remain; a timeout is retried only if its message contains one
                        // of the listed words.
                        retryCount++
                        val shouldRetry = retryCount <= config.retryCount && (
                            e.message?.contains("timeout", ignoreCase = true) == true ||
                            e.message?.contains("connection", ignoreCase = true) == true ||
                            e.message?.contains("network", ignoreCase = true) == true ||
                            e.message?.contains("failed to connect", ignoreCase = true) == true ||
                            e.message?.contains("unable to resolve host", ignoreCase = true) == true ||
                            e !is TimeoutCancellationException
                        )
                        
                        // The wait grows linearly: with retryDelay 1000 and retryCount 3, the
                        // failures wait 1000, 2000 and 3000, and the fourth failure takes the else
                        // branch.
                        if (shouldRetry) {
                            // Wait longer after each failed attempt
                            delay(config.retryDelay * retryCount)
                        } else {
                            // Final failure
                            queries[key] = QueryState(
                                data = currentState.data,
                                isLoading = false,
                                isError = true,
                                error = e.message ?: "Unknown error",
                                lastFetched = currentState.lastFetched
                            )
                            // The failure state keeps the data and lastFetched captured before
                            // launch, so earlier data survives and the next executeQuery can fetch
                            // again.
                            break
                        }
                    }
                }
            }
            
            // This is the loading snapshot; the fetched data becomes visible only through later
            // getQuery calls.
            return newState
        }
        
        return currentState
    }
    
    fun getQuery(key: String): QueryState<Any?> {
        // An unknown key yields a fresh default state without storing it.
        return queries[key] ?: QueryState()
    }
    
    fun invalidateQuery(key: String) {
        val state = queries[key]
        // Keys never queried stay absent; a later successful fetch writes a new state whose
        // isStale is false by default.
        if (state != null) {
            queries[key] = state.copy(
                lastFetched = 0L,
                isStale = true
            )
        }
    }
}
