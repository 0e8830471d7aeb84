package app.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

public abstract class BaseActivity extends AppCompatActivity {
    public ViewBinding delegate;
    public boolean busy = false;

    /**
     * Subclasses return a binder whose root becomes the content view. The default null leaves the
     * content view unset here.
     */
    public ViewBinding createDelegate() {
        return null;
    }

    public final void setStatusBarColor2(String colorStr) {
        // Color.parseColor throws IllegalArgumentException for a color string it does not
        // recognise.
        getWindow().setStatusBarColor(Color.parseColor(colorStr));
    }

    public final void finish() {
        // busy is cleared both on finish and on destroy.
        super.finish();
        if (busy)
            busy = false;
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        delegate = createDelegate();
        if (delegate != null)
            setContentView(delegate.getRoot());
    }

    public void onDestroy() {
        super.onDestroy();
        if (busy)
            busy = false;
    }
}
