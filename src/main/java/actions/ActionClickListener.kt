/*
 * Handles two kinds of button click, chosen by the integer passed to the constructor. Type 0
 * closes a dialog and finishes the activity together with the activities below it in its task. Any
 * other type opens a dialog that plays a status item's file in a VideoView, with its
 * MediaController placed inside the dialog layout.
 */
package actions

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.MediaController
import android.widget.VideoView

import com.teltezo.web.whats.scanner.status.saver.MainActivity
import com.teltezo.web.whats.scanner.status.saver.R

import model.StatusItem

import gallery.StatusDownloadAdapter
import gallery.VideoPreparedListener

/**
 * The two Any arguments are cast in onClick to the types that the given type value expects, so a
 * mismatched pair throws ClassCastException only when the view is clicked.
 */
class ActionClickListener(
    private val primary: Any,
    private val type: Int,
    private val secondary: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {

            /* Exit Button */
            0 -> {
                val d = primary as Dialog
                val mainActivity = secondary as MainActivity
                d.dismiss()
                // finishAffinity finishes this activity and every activity below it in the task
                // that shares its affinity.
                mainActivity.finishAffinity()
            }

            else -> {
                // Every non-zero type ends up here, so the constructor must receive a
                // StatusDownloadAdapter and a StatusItem for this branch.
                val adapter = primary as StatusDownloadAdapter
                val mInfo = secondary as StatusItem

                val dialoglayout: View
                val builder: AlertDialog.Builder
                val linearLayout: ViewGroup
                dialoglayout = LayoutInflater.from(adapter.context)
                    .inflate(R.layout.view_video_full_screen, null)
                builder = AlertDialog.Builder(adapter.context)
                linearLayout =
                    dialoglayout.findViewById<View>(R.id.videoViewWrapper) as FrameLayout

                // The layout was inflated with a null root, so it normally has no parent; the
                // check keeps setView from failing if it was already attached.
                if (dialoglayout.parent != null) {
                    val parent = dialoglayout.parent as ViewGroup
                    parent.removeView(dialoglayout)
                }

                builder.setView(dialoglayout)
                val video_player_view =
                    dialoglayout.findViewById<View>(R.id.video_full) as VideoView
                // Passing false as the second argument hides the fast-forward and rewind buttons.
                val mediaController = MediaController(adapter.context, false)
                video_player_view.setOnPreparedListener(VideoPreparedListener(mediaController))
                video_player_view.setMediaController(mediaController)
                mediaController.setMediaPlayer(video_player_view)
                video_player_view.setVideoURI(Uri.fromFile(mInfo.file))
                video_player_view.requestFocus()
                // Move the controller out of its floating window into the dialog layout
                (mediaController.parent as ViewGroup).removeView(mediaController)
                if (linearLayout.parent != null) {
                    linearLayout.removeView(mediaController)
                }
                // Adding the controller to the wrapper makes it part of the dialog layout rather
                // than a separate floating window.
                linearLayout.addView(mediaController)
                val dialog = builder.create()
                dialog.window!!
                    .attributes.windowAnimations = R.style.SlidingDialogAnimation
                // requestWindowFeature must run before the dialog shows its content, so it has to
                // come before show().
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.window!!.setBackgroundDrawable(
                    ColorDrawable(Color.TRANSPARENT)
                )
                dialog.show()
            }
        }
    }
}
