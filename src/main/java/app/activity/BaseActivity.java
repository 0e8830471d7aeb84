/*
 * Base activity that sets its content from an optional view binding in onCreate and keeps a
 * running flag, which both finish and onDestroy clear.
 */
package app.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

public abstract class BaseActivity extends AppCompatActivity {
    public ViewBinding binding;
    public boolean running = false;

    /**
     * Subclasses return their binding here. The default null makes onCreate skip setContentView,
     * so a subclass that keeps it must set its content another way.
     */
    public ViewBinding createBinding() {
        return null;
    }

    /**
     * colorStr must be a form Color.parseColor accepts, such as "#RRGGBB", or the call throws
     * IllegalArgumentException.
     */
    public final void setStatusBarColor(String colorStr) {
        getWindow().setStatusBarColor(Color.parseColor(colorStr));
    }

    public final void finish() {
        // running is cleared both on finish and on destroy.
        super.finish();
        if (running)
            running = false;
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = createBinding();
        if (binding != null)
            setContentView(binding.getRoot());
    }

    public void onDestroy() {
        super.onDestroy();
        if (running)
            running = false;
    }
}
