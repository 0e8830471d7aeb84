/*
 * Shows a dialog that cannot be cancelled, lists premium features taken from theme resources, and
 * runs a countdown once shown. The constructor resolves the featureList theme attribute to an
 * array of arrays; each inner array holds a string id, an icon and a hide flag. Entries not
 * flagged as hidden are inflated into the list view. show posts the first tick on the main-thread
 * handler, and onStop clears every pending callback.
 */
package app.billing

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import velratec.hackerspywareremoval.R
import app.compat.ActionClickListener2
import tasks.ThreadTask

class FeatureDialog(activity: Activity) : Dialog(activity) {
    val resources = activity.resources

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    var autoDismissDelay: Int = 86400

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_billing_features)
        // Back presses and outside touches do not dismiss the dialog; closing goes through the
        // close view's listener.
        setCancelable(false)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val outValue = TypedValue()
        // The primary button keeps its layout color unless the theme defines colorHomeText.
        if (activity.theme.resolveAttribute(R.attr.colorHomeText, outValue, true)) {
            val textColor = outValue.data

            findViewById<AppCompatButton>(R.id.dialog_primary)!!.setTextColor(textColor)
        }

        findViewById<View>(R.id.billing_features_close)!!.setOnClickListener(ActionClickListener2(this, 6, activity))

        val array = context.obtainStyledAttributes(intArrayOf(R.attr.featureList))

        val res = array.getResourceId(0, 0)
        // Recycled right after the single read, since only the resource id is needed.
        array.recycle()

        // A result of 0 means the theme has no featureList, so no rows are added.
        if (res != 0) {
            val features = context.resources.obtainTypedArray(res)

            val billingFeatureList: ViewGroup = findViewById(R.id.billing_features_list)!!

            for (i in 0 until features.length() - 1) {
                val featureRes = features.getResourceId(i, 0)

                val featureArray = context.resources.obtainTypedArray(featureRes)

                val stringIdRes = featureArray.getResourceId(0, 0)
                val text = context.getString(stringIdRes)
                val icon = featureArray.getDrawable(1)

                // Index 2 is a hide flag that defaults to false, so entries without it are shown.
                if (!featureArray.getBoolean(2, false)) {
                    val itemView: View = layoutInflater.inflate(
                        R.layout.list_item_premium_dialog_feature,
                        billingFeatureList,
                        false
                    )

                    val feature: TextView = itemView.findViewById(R.id.feature_item_text_view)!!
                    feature.text = text

                    val iconView: ImageView = itemView.findViewById(R.id.feature_item_view)!!
                    iconView.setImageDrawable(icon)

                    billingFeatureList.addView(itemView)

                    featureArray.recycle()
                }
            }

            features.recycle()
        }

    }

    override fun onStop() {
        // A null token removes all callbacks and messages, so pending countdown ticks stop when
        // the dialog stops.
        handler.removeCallbacksAndMessages(null)
        super.onStop()
    }

    override fun show() {
        super.show()
        // The first countdown tick runs one second after showing, on the main looper.
        // Each tick updates R.id.billing_features_countdown.
        handler.postDelayed(ThreadTask(11, this), 1000)
    }
}
