/*
 * Describes a remote channel by service, name and avatar; subscribedAt defaults to creation time
 * in epoch milliseconds.
 */
package com.selretro.app.data.model

data class Subscription(
    val id: Long = 0,
    val remoteChannelId: String,
    val serviceId: Int,
    val name: String,
    val avatarUrl: String?,
    val sourceType: SourceType,
    val subscribedAt: Long = System.currentTimeMillis()
)
