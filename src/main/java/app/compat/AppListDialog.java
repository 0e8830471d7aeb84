/*
 * Full-screen dialog that holds a vertical list of strings, shown through a StringAdapter built in
 * the constructor.
 */
package app.compat;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class AppListDialog extends FullScreenDialog {
	public final ArrayList itemList;

	public AppListDialog(Activity activity) {
		super(activity, 2131558481);
		this.itemList = new ArrayList();
		Context context = getContext();
		StringAdapter stringAdapter = new StringAdapter();
		stringAdapter.inflater = LayoutInflater.from(context);
		stringAdapter.layoutId = 2131558482;
		// The adapter keeps this same list, so the strings added to itemList are what the rows
		// display.
		stringAdapter.items = this.itemList;
		RecyclerView recyclerView = (RecyclerView) findViewById(2131362002);
		getContext();
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		recyclerView.setAdapter(stringAdapter);
	}
}
