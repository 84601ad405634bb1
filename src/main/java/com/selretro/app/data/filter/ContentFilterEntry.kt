package com.selretro.app.data.filter

// Model for admin content filters
data class ContentFilterEntry(
    val id: String = "",
    val type: String = "",
    val value: String = "",
    val hidden: Boolean = true,
    val createdAt: Long = System.currentTimeMillis(),
    val createdBy: String = "admin",
)
