/*
 * Shows the blocker layout and hands clicks on its windows button to ActionClickListener(7, this).
 */
package velratec.hackerspywareremoval.camblock;

import app.compat.ActionClickListener;

import android.os.Bundle;

import app.activity.BaseActivity;

import velratec.hackerspywareremoval.R;

public class BlockerActivity extends BaseActivity {
    public static final int INITIAL_STATE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_blocker);

        findViewById(R.id.btn_windows).setOnClickListener(new ActionClickListener(7, this));
    }
}
