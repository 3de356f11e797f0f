package com.obvovex.zaozi.data.cache

/**
 * Process-wide store that lives until clear or clearAll; the map has no locking, so use it from
 * one thread.
 */
object CommentInputCacheManager {

    private var inputCaches: MutableMap<String, CommentInputCacheData> = LinkedHashMap()

    fun getCacheData(key: String): CommentInputCacheData? {
        return inputCaches[key]
    }

    /**
     * The map key is this argument, not data.key; setting the same key again replaces the earlier
     * draft.
     */
    fun setCacheData(key: String, data: CommentInputCacheData) {
        inputCaches[key] = data
    }

    fun clear(key: String) {
        inputCaches.remove(key)
    }

    fun clearAll() {
        inputCaches.clear()
    }

}
