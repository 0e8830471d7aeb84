/*
 * This result screen is opened through startWithText. It shows the text it was passed and lists
 * follow-up actions in a RecyclerView. The list adds a full protection check and a quick scan when
 * their last scan time is old enough or missing, then three fixed entries that are always shown.
 * After a short delay it starts a rotate animation.
 */
package velratec.hackerspywareremoval;

import app.compat.DelayedAnimationRunnable;
import app.compat.SuccessClickListener;

import app.activity.ToolbarActivity;

import app.ui.binding.LinearListBinding;

import app.items.ListItem;

import app.result.ResultAdapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

public class SuccessActivity extends ToolbarActivity {

    /**
     * Filled in a fixed order in onCreate and passed to ResultAdapter; each ListItem pairs an
     * icon, a label and a SuccessClickListener mode.
     */
    public final ArrayList items = new ArrayList();

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // With no extras, txtAll keeps its layout text; the key must match the one that
        // startWithText writes.
        if (extras != null) {
            String text = extras.getString("extra_text");
            ((TextView) findViewById(R.id.txtAll)).setText(text);
        }
        ((LinearListBinding)binding).list.setLayoutManager(new LinearLayoutManager(this));

        SharedPreferences fullPrefs = this.getSharedPreferences("full_protection", MODE_PRIVATE);
        long lastFullScan = fullPrefs.getLong("last_scan", 0);
        // Whole days since the last scan, using floor of elapsed milliseconds / 86,400,000. For
        // example, 36 hours gives 1.5, which floors to 1, so the item is shown.
        int daysAgoFull = (int)Math.floor((double)(System.currentTimeMillis() - lastFullScan) / 86400000.0);
        // A stored 0 means no scan was ever recorded, so the item is shown; a future timestamp
        // gives a negative count and hides it.
        if (lastFullScan == 0L || daysAgoFull > 0) {
            items.add(new ListItem(R.drawable.full_scan, getString(R.string.lbl_full_protection_check), new SuccessClickListener(this, 4)));
        }

        SharedPreferences cleanerPrefs = getSharedPreferences("filecleaner", MODE_PRIVATE);
        long lastCleanerScan = cleanerPrefs.getLong("last_scan", 0);

        int daysAgoCleaner = (int)Math.floor((double)(System.currentTimeMillis() - lastCleanerScan) / 86400000.0);
        // Here the threshold is at least 2 whole days. For example, 36 hours gives 1, which fails
        // > 1, so the quick scan item is hidden unless no scan was recorded.
        if (lastCleanerScan == 0L || daysAgoCleaner > 1) {
            items.add(new ListItem(R.drawable.quick_scan, getString(R.string.lbl_quick_scan), new SuccessClickListener(this, 3)));
        }

        items.add(new ListItem(R.drawable.safe_virtual, getString(R.string.btn_virtual_safe), new SuccessClickListener(this, 0)));
        items.add(new ListItem(R.drawable.traffic_identifier, getString(R.string.btn_identity_protector), new SuccessClickListener(this, 1)));
        items.add(new ListItem(R.drawable.sound_applier, getString(R.string.btn_ringtone_applier), new SuccessClickListener(this, 2)));
        ResultAdapter adapter = new ResultAdapter(this, items);
        ((LinearListBinding)binding).list.setAdapter(adapter);
        ((LinearListBinding)binding).list.scheduleLayoutAnimation();
        // The posted runnable runs 10 ms later on the main thread, after the list layout animation
        // has been scheduled; it receives this activity, mode 0 and the 800 ms animation.
        Handler handler = new Handler(Looper.getMainLooper());
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_fab_rotate_plus);
        animation.setDuration(800);
        handler.postDelayed(new DelayedAnimationRunnable(this, 0, animation), 10L);
    }
    /**
     * This is the only shown way the "extra_text" extra is supplied; it starts SuccessActivity
     * from the given context.
     */
    public static void startWithText(Context context, String text) {
        Intent intent = new Intent(context, SuccessActivity.class);
        intent.putExtra("extra_text", text);
        context.startActivity(intent);
    }
    @Override
    public final ViewBinding createBinding() {
        LayoutInflater inflater = this.getLayoutInflater();
        View layoutView = inflater.inflate(R.layout.activity_success, null, false);
        // As in MainActivity, id tracks the view being checked, so the exception names the first
        // missing view.
        int id;
        LinearLayout button_back = (LinearLayout) ViewBindings.findChildViewById(layoutView, R.id.button_back);
        if (button_back != null) {
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(layoutView, R.id.toolbar);
            if (toolbar != null) {
                id = R.id.toolbar_title;
                TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(layoutView, R.id.toolbar_title);
                if (toolbarTitle != null) {
                    id = R.id.txtAll;
                    TextView text = (TextView) ViewBindings.findChildViewById(layoutView, R.id.txtAll);
                    if (text != null) {
                        id = R.id.wipedList;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(layoutView, R.id.wipedList);
                        if (recyclerView != null) {
                            // The toolbar, title and txtAll are only checked for presence; the
                            // binding keeps the root, button_back and the wipedList RecyclerView
                            // as list.
                            return new LinearListBinding((LinearLayout)layoutView, button_back, recyclerView);
                        }
                    }
                }
            }
        } else {
            id = R.id.button_back;
        }
        String resourceName = layoutView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
