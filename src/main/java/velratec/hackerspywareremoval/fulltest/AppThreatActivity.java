/*
 * Lists app threats passed in the launching intent. createBinding inflates the layout, checks that
 * four required views exist, and returns a ListBinding over the root and the RecyclerView.
 * onCreate reads the inherited binding after super.onCreate, so it relies on that call having
 * produced it. It then shows a ResultAdapter over the threats in a vertical list, with an
 * AppThreatCallback with code 10 as the adapter's host.
 */
package velratec.hackerspywareremoval.fulltest;

import velratec.hackerspywareremoval.R;

import app.callback.AppThreatCallback;

import app.activity.BaseActivity;

import app.ui.binding.ListBinding;

import androidx.viewbinding.ViewBindings;

import app.result.ResultAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import androidx.viewbinding.ViewBinding;

public class AppThreatActivity extends BaseActivity {
    public ResultAdapter adapter;

    @Override
    public final ViewBinding createBinding() {
        // Inflate the layout and make sure every required view is present
        View view = getLayoutInflater().inflate(R.layout.activity_app_threat, null, false);
        // id always holds the view being checked, so the exception names the first one that is
        // missing. The root must be a RelativeLayout, or the cast at the return fails.
        int id = 2131361913;
        if ((Button) ViewBindings.findChildViewById(view, 2131361913) != null) {
            id = 2131362106;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131362106) != null) {
                id = 2131362382;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362382);
                if (recyclerView != null) {
                    id = 2131362384;
                    if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131362384) != null) {
                        return new ListBinding((RelativeLayout) view, recyclerView);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is an unchecked cast of a Serializable extra. The sender must put an ArrayList
        // under "threats", or a ClassCastException is thrown.
        ArrayList threats= (ArrayList) getIntent().getSerializableExtra("threats");
        adapter=new ResultAdapter((Context) this,threats);
        // The callback gets the same list object as the adapter, not a copy.
        adapter.host = new AppThreatCallback(this,10,threats);
        ((ListBinding) binding).list.setLayoutManager(new LinearLayoutManager(this));
        ((ListBinding) binding).list.setAdapter(adapter);
    }
}
