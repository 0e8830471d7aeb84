/*
 * Shows the sizes found by the file scan and lets the user choose what to clean. Byte counts
 * arrive as intent extras and are converted to megabytes. They are shown per row and as a total.
 * Each row's SizeToggleListener gets that row's size and an index, 0 for cache and 1 for files.
 * The clean button's text shows the whole-number total through updateButtonText, and its listener
 * is given the original intent.
 */
package velratec.hackerspywareremoval.filecleaner;

import velratec.hackerspywareremoval.R;

import app.compat.ActionClickListener2;

import animation.AnimationStarter;

import app.activity.ToolbarActivity;

import listener.SizeToggleListener;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FileCleaner2Activity extends ToolbarActivity {
    public CheckBox cacheCheck, filesCheck;
    public Button cleanButton;

    public RelativeLayout cacheRow, filesRow;
    /**
     * Megabytes; set to cache plus files when the screen opens.
     */
    public double totalSize = 0.0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_cleaner2);

        cacheRow = findViewById(R.id.cacheRow);
        filesRow = findViewById(R.id.filesRow);

        TextView cacheSize = cacheRow.findViewById(R.id.size);
        TextView filesSize = filesRow.findViewById(2131362434);
        TextView total = findViewById(R.id.total);
        cacheCheck = cacheRow.findViewById(R.id.selectBox);
        filesCheck = filesRow.findViewById(2131361957);
        cleanButton = findViewById(R.id.cleanFiles);

        setupToolbar();

        Handler handler = new Handler(Looper.getMainLooper());
        Animation cacheAnim = AnimationUtils.loadAnimation(this, R.anim.slide_in_up);
        Animation filesAnim = AnimationUtils.loadAnimation(this, R.anim.slide_in_up);
        cacheAnim.setDuration(900);
        filesAnim.setDuration(1200);

        // Posting, instead of starting directly, makes the two slide-ins begin after onCreate
        // returns. Their 900 and 1200 ms durations stagger how they finish.
        handler.postDelayed(new AnimationStarter(this, cacheAnim, filesAnim, 2), 5);


        Intent in = getIntent();
        long cacheSizeBytes = in.getLongExtra("KEY_CACHE", 0);
        long filesSizeBytes = in.getLongExtra("KEY_FILES", 0);
        // Decimal megabytes: for example, 2,500,000 bytes gives 2.5, shown as "2.5MB". A missing
        // extra defaults to 0 and shows "0.0MB".
        double cache = cacheSizeBytes / 1000000.0;
        double files = filesSizeBytes / 1000000.0;

        totalSize = cache + files;
        // String.format uses the default locale, so some locales show a comma as the decimal mark.
        cacheSize.setText(String.format("%.1f", cache) + "MB");
        filesSize.setText(String.format("%.1f", files) + "MB");
        // The cast truncates rather than rounds: 2.5 + 1.9 = 4.4 shows "4MB", and 0.9 shows "0MB".
        total.setText((int) totalSize + "MB");

        cacheRow.setOnClickListener(new SizeToggleListener(this,cache,0));
        filesRow.setOnClickListener(new SizeToggleListener(this,files,1));

        cleanButton.setOnClickListener(new ActionClickListener2(this, 2,in));

        updateButtonText();
    }

    public final void updateButtonText() {
        // Truncates the same way, so the button label matches the total text.
        cleanButton.setText(getString(R.string.clean_files, (int) totalSize));
    }
}
