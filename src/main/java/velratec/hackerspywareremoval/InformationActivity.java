package velratec.hackerspywareremoval;

import android.os.Bundle;

import app.activity.ToolbarActivity;
import app.compat.ActionClickListener;

/**
 * Information screen opened by the tools tab's optimize-storage button: tips for freeing and
 * keeping storage space. Its close control finishes it (ActionClickListener 0).
 */
public class InformationActivity extends ToolbarActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_information);
        // Runs after setContentView, so the toolbar's view already exists.
        setupToolbar();
        // The close control finishes this screen.
        findViewById(R.id.closeButton).setOnClickListener(new ActionClickListener(0, this));
    }
}
