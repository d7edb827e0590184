/*
 * Keeps a process-wide in-memory map from string keys to values, with a one-hour idle expiry and a
 * limit of 50 entries. Reads and writes first run a cleanup pass, which does work at most once
 * every five minutes. Reads refresh an entry's last-access time, while isStale measures age from
 * the time the value was put.
 */
package com.welsavo.app.ui.screens.dashboard.home

object Cache {
    private const val CLEANUP_INTERVAL = 300_000L
    private const val CACHE_EXPIRATION_MS = 3_600_000L
    private const val MAX_CACHE_SIZE = 50

    data class CacheEntry(
        val data: Any?,
        val timestamp: Long,
        val accessCount: Int = 0,
        val lastAccessed: Long = System.currentTimeMillis()
    )

    val cache = LinkedHashMap<String, CacheEntry>()
    var lastCleanup = 0L

    fun cleanupIfNeeded() {
        val now = System.currentTimeMillis()
        if (now - lastCleanup > CLEANUP_INTERVAL) {
            val cutoff = now - CACHE_EXPIRATION_MS
            // Keys are gathered into a list first and removed afterwards, so the map is not
            // changed while its entries are being iterated.
            val toRemove = cache.entries
                .filter { it.value.lastAccessed < cutoff }
                .map { it.key }
            
            toRemove.forEach { cache.remove(it) }
            lastCleanup = now
        }
    }

    fun get(key: String): Any? {
        cleanupIfNeeded()
        val entry = cache[key]
        if (entry != null) {
            // Update access count and timestamp
            cache[key] = entry.copy(
                accessCount = entry.accessCount + 1,
                lastAccessed = System.currentTimeMillis()
            )
        }
        return entry?.data
    }

    /** [get] for callers that name the type they stored. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("getAs")
    fun <T> get(key: String): T? = get(key) as T?

    fun put(key: String, data: Any?) {
        cleanupIfNeeded()
        
        // Implement simple LRU by removing least recently used if at capacity
        if (cache.size >= MAX_CACHE_SIZE) {
            // When 50 entries are already present, the one with the smallest lastAccessed is
            // removed before the new one is stored.
            val oldestKey = cache.minByOrNull { it.value.lastAccessed }?.key
            if (oldestKey != null) {
                cache.remove(oldestKey)
            }
        }
        
        cache[key] = CacheEntry(data, System.currentTimeMillis(), 0, System.currentTimeMillis())
    }

    fun isStale(maxAgeMs: Long, key: String): Boolean {
        val entry = cache[key]
        // A missing key counts as stale. Age is counted from the put time, so reads do not extend
        // it: with maxAgeMs 1000, an entry put 1500 ms ago is stale.
        return entry == null || System.currentTimeMillis() - entry.timestamp > maxAgeMs
    }
}
