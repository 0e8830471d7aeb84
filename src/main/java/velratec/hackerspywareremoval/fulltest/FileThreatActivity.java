/*
 * Lists file threats passed in the launching intent and offers to clean them. The adapter gets its
 * inflater and items set directly, with a MultiCallback with code 15 as its host. The clean
 * button's listener gets the same threats list. The back image uses the shared click listener with
 * code 12.
 */
package velratec.hackerspywareremoval.fulltest;

import velratec.hackerspywareremoval.R;

import app.compat.ActionClickListener;
import app.compat.MultiCallback;
import app.compat.ActionClickListener2;

import app.activity.BaseActivity;

import app.result.ResultAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class FileThreatActivity extends BaseActivity {
    public ResultAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_threat);

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new ActionClickListener(12, this));

        // The extra must be an ArrayList, or this cast throws ClassCastException.
        ArrayList threats= (ArrayList) getIntent().getSerializableExtra("threats");
        RecyclerView recyclerView=findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter=new ResultAdapter();
        // The fields are filled directly here instead of through the constructor that takes a
        // context.
        adapter.inflater = LayoutInflater.from(this);
        adapter.items = threats;
        adapter.host = new MultiCallback(15,this);
        recyclerView.setAdapter(adapter);

        View cleanButton = findViewById(R.id.cleanButton);
        // The listener gets the same list object that the adapter shows.
        cleanButton.setOnClickListener(new ActionClickListener2(this,3,threats));
    }
}
