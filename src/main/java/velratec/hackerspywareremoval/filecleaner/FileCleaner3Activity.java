/*
 * Cleaning progress screen. It binds a shimmer layout, a status text and two progress bars, one
 * for cache and one for files. It then starts a ThreadTask with code 14 on a new thread, and that
 * task receives this activity.
 */
package velratec.hackerspywareremoval.filecleaner;

import velratec.hackerspywareremoval.R;

import tasks.ThreadTask;

import app.activity.ToolbarActivity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;

public class FileCleaner3Activity extends ToolbarActivity {

    public ProgressBar cacheProgressBar, filesProgressBar;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread even when
     * posted from the background thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public TextView statusText;
    public ShimmerFrameLayout shimmerLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_cleaner3);

        shimmerLayout = findViewById(2131362105);
        statusText = findViewById(R.id.statusText);
        cacheProgressBar = findViewById(R.id.cacheProgressBar);
        filesProgressBar = findViewById(R.id.progressBar);

        setupToolbar();


        // Clean in the background
        new Thread(new ThreadTask(14, this)).start();
    }


}
