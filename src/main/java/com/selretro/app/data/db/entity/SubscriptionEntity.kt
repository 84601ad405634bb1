/*
 * Maps one subscribed remote channel to a row of the Room subscriptions table.
 */
package com.selretro.app.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving id at 0 lets Room generate a key on insert.
 */
@Entity(tableName = "subscriptions")
data class SubscriptionEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val remoteChannelId: String,
    val serviceId: Int,
    val name: String,
    val avatarUrl: String?,
    val sourceType: String,
    val subscribedAt: Long = System.currentTimeMillis()
)
