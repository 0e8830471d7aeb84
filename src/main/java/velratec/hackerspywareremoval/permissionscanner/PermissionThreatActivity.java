/*
 * Shows the permission scan's findings. It takes PermissionScannerActivity's static scanResults
 * list by reference as threats and wraps it in an AppListAdapter whose callbacks go to a
 * MultiCallback. Attaching the list to the RecyclerView is left to a ViewLoadTask on a new thread.
 * The info icon and the done button each get a ThreatClickListener with a different second
 * argument.
 */
package velratec.hackerspywareremoval.permissionscanner;

import velratec.hackerspywareremoval.R;

import app.activity.BaseActivity;

import compat.ViewLoadTask;

import androidx.recyclerview.widget.SimpleItemAnimator;

import permissions.ThreatClickListener;
import permissions.AppListAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.compat.MultiCallback;

public class PermissionThreatActivity extends BaseActivity {
    public ArrayList threats;
    public AppListAdapter threatAdapter;
    public Button doneButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.result);

        this.doneButton = this.findViewById(R.id.done_button);

        ImageView infoBtn = this.findViewById(R.id.info);
        infoBtn.setOnClickListener(new ThreatClickListener(this, 0));

        // Same list object, not a copy, so the adapter sees whatever the scanner has stored in it.
        this.threats = PermissionScannerActivity.scanResults;

        RecyclerView recyclerView = this.findViewById(R.id.threat_list);

        // The cast needs the RecyclerView's item animator to be a SimpleItemAnimator (the default
        // one is), or it throws.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        // Change animations are off, so a row update redraws the row in place rather than
        // cross-fading it.
        itemAnimator.setSupportsChangeAnimations(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // Fields are assigned directly instead of through a constructor; items refers to the
        // shared threats list.
        AppListAdapter listAdapter = new AppListAdapter();
        listAdapter.context = this;
        listAdapter.inflater = LayoutInflater.from(this);
        listAdapter.items = this.threats;
        this.threatAdapter = listAdapter;
        listAdapter.listener = new MultiCallback(19, this);

        // The list is attached to the RecyclerView by the background task
        ViewLoadTask loadTask = new ViewLoadTask(this, 6, recyclerView);
        new Thread(loadTask).start();

        this.doneButton.setOnClickListener(new ThreatClickListener(this, 1));
    }
}
