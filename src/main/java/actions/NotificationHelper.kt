/*
 * Reports a saved status file to the user. It records a SavedFileEvent, builds a content URI for
 * the file and posts a notification whose tap opens that file in a viewer. It ends with a Snackbar
 * giving the save directory. The notification is built by copying fields from a blank Notification
 * into a Notification.Builder and then applying version-gated setters.
 */
package actions

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.content.FileProvider

import com.google.android.material.snackbar.Snackbar
import com.teltezo.web.whats.scanner.status.saver.R

import model.SavedFileEvent
import model.StatusItem

import java.io.File
import java.util.ArrayList
import java.util.Random

object NotificationHelper {

    /**
     * Both context and drawerLayout must be non-null, and file must sit under a path the
     * FileProvider is configured for, or the call throws.
     */
    @JvmStatic
    fun showNotification(
        context: Context?,
        drawerLayout: ConstraintLayout?,
        url: StatusItem,
        file: File
    ) {
        // This runs before the null checks, so the event is created even when the method then
        // throws.
        SavedFileEvent(context, file)
        // These checks throw NullPointerException on null and smart-cast both values to non-null
        // for the rest of the method.
        context!!
        drawerLayout!!

        val apiLevel = Build.VERSION.SDK_INT
        if (apiLevel >= 26) {
            val importance =
                NotificationManager.IMPORTANCE_DEFAULT
            // The channel id must match the one passed to Notification.Builder below. Creating a
            // channel with an existing id does not reset its user-changed settings.
            val mChannel =
                NotificationChannel("WhatsApp Saver", "Saved", importance)
            mChannel.setShowBadge(true)
            val mNotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            mNotificationManager!!.createNotificationChannel(mChannel)
        }
        // Add as notification
        val dir = File(file.absolutePath)
        // getUriForFile throws IllegalArgumentException if no provider has this authority or the
        // file lies outside its configured paths.
        val copy_link =
            FileProvider.getUriForFile(
                context,
                "com.teltezo.web.whats.scanner.status.saver",
                dir
            )
        val open = Intent(Intent.ACTION_VIEW)

        Log.d(ContentValues.TAG, url.file.toString() + "showNotification: mmmmmmmmmmmmmmmmmmmm")

        if (url.file.name.endsWith(".mp4")) {
            Log.d(ContentValues.TAG, "showNotification: jjjjjjjjjjj")

            open.setDataAndType(
                copy_link,
                "video/*"
            )
        } else {
            open.setDataAndType(copy_link, "image/*")
            Log.d(ContentValues.TAG, "showNotification: mmmmmmmmmmmmmmmmmmmm")
        }
        // Without this grant, the viewer app launched from the notification could not read the
        // content URI.
        open.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val p: PendingIntent
        // Request code 0 is shared by every call. PendingIntents whose intents differ only in
        // extras are treated as the same one, but here each file gives a different data URI.
        p = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(
                context,
                0,
                open,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(context, 0, open, 0)
        }

        val actions = arrayListOf<NotificationCompat.Action>()
        val people = arrayListOf<Person>()
        val wearableActions = arrayListOf<NotificationCompat.Action>()
        val people2 = arrayListOf<String>()

        // Create base notification
        var notification = Notification()
        notification.`when` = System.currentTimeMillis()
        notification.audioStreamType = -1
        notification.icon = R.drawable.download_icon

        val contentTitle0: CharSequence? = file.name.let {
            // The title is capped at 5 * 1024 = 5120 characters, so a 6000-character name keeps
            // its first 5120.
            if (it.length > 5 * 1024) it.subSequence(
                0,
                5 * 1024
            ) else it
        }

        val contentText0: CharSequence? =
            ("File Saved to " + StoragePaths.statusDownloaderDir.toString()).let {
                if (it.length > 5 * 1024) it.subSequence(
                    0,
                    5 * 1024
                ) else it
            }

        // setAutoCancel reads this flag back below, so tapping the notification dismisses it.
        notification.flags = Notification.FLAG_AUTO_CANCEL

        val nManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // A random id makes each call post a separate notification rather than replace the
        // previous one.
        val notificationId = Random().nextInt()

        var extras = Bundle()
        val builder: Notification.Builder =

            if (apiLevel >= 26) Notification.Builder(
                context,
                "WhatsApp Saver"
            ) else Notification.Builder(context)

        // Apart from the title, text, intent and auto-cancel, these setters take the blank
        // Notification's default values.
        builder.setWhen(notification.`when`)
            .setSmallIcon(
                notification.icon,
                notification.iconLevel
            )
            .setContent(notification.contentView)
            .setTicker(notification.tickerText, null)
            .setVibrate(notification.vibrate)
            .setLights(
                notification.ledARGB,
                notification.ledOnMS,
                notification.ledOffMS
            )
            .setOngoing((notification.flags and Notification.FLAG_ONGOING_EVENT) != 0)
            .setOnlyAlertOnce((notification.flags and Notification.FLAG_ONLY_ALERT_ONCE) != 0)
            .setAutoCancel((notification.flags and Notification.FLAG_AUTO_CANCEL) != 0)
            .setDefaults(notification.defaults)
            .setContentTitle(contentTitle0)
            .setContentText(contentText0)
            .setContentInfo(null)
            .setContentIntent(p)
            .setDeleteIntent(notification.deleteIntent)
            .setFullScreenIntent(
                null,
                (notification.flags and Notification.FLAG_HIGH_PRIORITY) != 0
            )
            .setLargeIcon(null as Bitmap?)
            .setNumber(0)
            .setProgress(0, 0, false)
            .setSubText(null)
            .setUsesChronometer(false)
            .setPriority(0)


        // For each action, this builds a Notification.Action and applies only the setters the
        // running API level supports. It also writes the same values into the action's extras
        // under support-library keys.
        actions.forEach { _ ->
            val apiValue = Build.VERSION.SDK_INT

            var actionBuilder =
                if (apiValue >= Build.VERSION_CODES.M) Notification.Action.Builder(
                    null as Icon?,
                    null,
                    null
                ) else Notification.Action.Builder(
                    0,
                    null,
                    null
                )
            var actionExtras = Bundle()
            actionExtras.putBoolean("android.support.allowGeneratedReplies", false)

            if (apiValue >= Build.VERSION_CODES.N) {
                actionBuilder.setAllowGeneratedReplies(false)
            }

            val semanticAction: Int = 0
            actionExtras.putInt("android.support.action.semanticAction", semanticAction)

            if (apiValue >= Build.VERSION_CODES.P) {
                actionBuilder.setSemanticAction(semanticAction)
            }
            if (apiValue >= Build.VERSION_CODES.Q) {
                actionBuilder.setContextual(false)
            }
            if (apiValue >= Build.VERSION_CODES.S) {
                actionBuilder.setAuthenticationRequired(false)
            }

            actionExtras.putBoolean("android.support.action.showsUserInterface", false)
            actionBuilder.addExtras(actionExtras)
            builder.addAction(actionBuilder.build())
        }

        var apiAccess = Build.VERSION.SDK_INT

        builder.setShowWhen(true)

        builder.setLocalOnly(false)
            .setGroup(null)
            .setGroupSummary(false)
            .setSortKey(null)

        builder.setCategory(null)
            .setColor(Notification.COLOR_DEFAULT)
            .setVisibility(Notification.VISIBILITY_PRIVATE)
            .setPublicVersion(null)
            .setSound(notification.sound, notification.audioAttributes)

        var peopleList: List<String>? = people2
        // Below API 28 people are added as strings. Each Person becomes its URI or, failing that,
        // "name:" plus its name. A LinkedHashSet drops duplicates and keeps the insertion order
        // before the plain strings are appended.
        if (apiAccess < 28) {
            // Before API 28 persons are passed as legacy URI strings
            val merged = LinkedHashSet<String>()
            for (person in people) {
                val legacyUri = person.uri ?: person.name?.let { "name:$it" }
                if (legacyUri != null) {
                    merged.add(legacyUri)
                }
            }
            merged.addAll(people2)
            peopleList = ArrayList(merged)
        }

        if (peopleList != null && !peopleList.isEmpty()) {
            peopleList.forEach { s2 ->
                builder.addPerson(s2)
            }
        }

        val bundle =
            if (wearableActions.size > 0) {

                val bundle2 = Bundle()
                val carExtensions: Bundle =
                    bundle2.getBundle("android.car.EXTENSIONS") ?: Bundle()

                val bundle3 = Bundle(carExtensions)

                val invisibleActions = Bundle()
                val wearableActionsSize = wearableActions.size

                // Each wearable action is written as a bundle keyed by its index ("0", "1", ...)
                // under invisible_actions. Both the car extensions bundle and its copy get the
                // result.
                for (i in 0 until wearableActionsSize) {

                    val bundle4 = Bundle()
                    bundle4.putInt("icon", 0)
                    bundle4.putCharSequence("title", null)
                    bundle4.putParcelable("actionIntent", null)
                    val bundle5 = Bundle()
                    bundle5.putBoolean("android.support.allowGeneratedReplies", false)
                    bundle4.putBundle("extras", bundle5)
                    bundle4.putParcelableArray("remoteInputs", null)
                    bundle4.putBoolean("showsUserInterface", false)
                    bundle4.putInt("semanticAction", 0)

                    invisibleActions.putBundle(i.toString(), bundle4)
                }

                carExtensions.putBundle("invisible_actions", invisibleActions)
                bundle3.putBundle("invisible_actions", invisibleActions)

                bundle2.putBundle("android.car.EXTENSIONS", carExtensions)
                extras.putBundle("android.car.EXTENSIONS", bundle3)

                bundle2
            } else {
                null
            }

        val newCarExtension = Build.VERSION.SDK_INT

        if (newCarExtension >= 26) {

            builder.setBadgeIconType(Notification.BADGE_ICON_NONE)
                .setSettingsText(null)
                .setShortcutId(null)
                .setTimeoutAfter(0L)
                .setGroupAlertBehavior(0)

            // On API 26+ the channel controls sound, lights and vibration, so the per-notification
            // values are cleared here.
            if (!TextUtils.isEmpty("WhatsApp Saver")) {
                builder.setSound(null)
                    .setDefaults(0)
                    .setLights(0, 0, 0)
                    .setVibrate(null)
            }
        }

        if (newCarExtension >= 24) {

            // On API 24+ the builder's extras are replaced by the car-extension bundle built
            // above.
            builder.setExtras(bundle).setRemoteInputHistory(null as Array<CharSequence>?)

        }

        if (newCarExtension >= Build.VERSION_CODES.P) {


            for (person3 in people) {
                // On API 28+ Person objects are added directly as platform Person objects, in
                // addition to the strings added above.
                builder.addPerson(person3.toAndroidPerson())
            }
        }

        if (newCarExtension >= 29) {
            builder.setAllowSystemGeneratedContextualActions(true)
            builder.setBubbleMetadata(null)
        }

        // Both conditions reduce to API below 24, where setExtras above was skipped, so the extras
        // bundle is applied here instead.
        if (newCarExtension < 26 && newCarExtension < 24) {

            builder.setExtras(extras)

        }

        nManager.notify(notificationId, builder.build())

        // The Snackbar is anchored to drawerLayout, which was null-checked at the top.
        val sp = Snackbar.make(
            drawerLayout,
            "Saved to " + StoragePaths.statusDownloaderDir.toString(), Snackbar.LENGTH_LONG
        )
        sp.show()
    }
}
