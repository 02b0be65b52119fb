/*
 * Wraps cached data with an absolute expiry time and turns strings into lowercase MD5 hex keys;
 * null or empty input, or any digest failure, gives null.
 */
package com.prilania.cache

import java.io.Serializable
import java.security.MessageDigest

/**
 * 记录当前缓存信息
 * @param data              存储的数据
 * @param expiredTime       过期时间
 * @param isOutOfDate       是否过期
 */
class CacheBlock<T>(val data: T, private val expiredTime: Long) : Serializable {
    /**
     * Expired only once now is strictly past expiredTime, so expiredTime is an epoch-millisecond
     * timestamp.
     */
    val isOutOfDate: Boolean get() = System.currentTimeMillis() - expiredTime > 0
}

fun md5String(source: String?): String? {
    if (source.isNullOrEmpty()) {
        return null
    }

    return try {
        MessageDigest.getInstance("MD5")
            .run {
                update(source.toByteArray())
                // The 16 digest bytes become 32 lowercase hex characters, two per byte.
                digest()
                    .fold(StringBuilder()) { hex, byte -> hex.append("%02x".format(byte)) }
                    .toString()
            }
    } catch (e: Exception) {
        null
    }
}
