/*
 * Reads the premium_notifications node once per call and posts each of its children as a system
 * notification, on a channel created when the read succeeds.
 */
package remote

import android.content.Context

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.google.firebase.database.FirebaseDatabase

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** Premium notices published in the Realtime Database, posted as system notifications. */
object FirebaseSync : KoinComponent {
    /**
     * Android keeps one channel per id, so creating this channel on every read adds no duplicates.
     */
    private const val CHANNEL_ID = "premium_notifications"

    /** Posts each notice under "premium_notifications"; its key gives the id, so a repost replaces it. */
    fun premiumNotifications() {
        // The context comes from Koin, so Koin must be started before this is called.
        val context = get<Context>()
        val manager = NotificationManagerCompat.from(context)
        // The listener runs only on a successful read, so a failed read posts nothing.
        FirebaseDatabase.getInstance().getReference("premium_notifications").get().addOnSuccessListener { notices ->
            manager.createNotificationChannel(
                NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                    .setName("Premium").build()
            )
            for (notice in notices.children) {
                val notification = NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(android.R.drawable.ic_dialog_info)
                    .setContentText(notice.value.toString())
                    .build()
                // Two different keys can share a hashCode, and then one notification replaces the
                // other.
                manager.notify(notice.key.hashCode(), notification)
            }
        }
    }
}
