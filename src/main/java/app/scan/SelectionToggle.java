/*
 * Click handler for selectable app rows. It flips the clicked row's flag, syncs its checkbox, then
 * rebuilds the screen's action state from all rows. When at least one row is selected, the action
 * button is enabled and labelled with the summed apkSizeMb of the selected rows; when none is, the
 * button is disabled and given its default label. The admin variant also recolors the toolbar,
 * navigation icon, status bar and header and shows the selected count.
 */
package app.scan;

import app.ui.binding.DeviceAdminBinding;
import app.ui.binding.UnsafeAppsBinding;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import adapter.ModelAdapterWrapper;

import adapter.ItemDelegate;

import app.oblavia.ui.UnsafeAppItem;

import velratec.hackerspywareremoval.R;
import velratec.hackerspywareremoval.admin.DeviceAdminActivity;
import velratec.hackerspywareremoval.oblavia.OblaViaActivity;

import app.activity.BaseActivity;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import java.util.List;


/**
 * Row click handler. kind 0 toggles AdminAppItem rows for a DeviceAdminActivity target. Any other
 * kind toggles UnsafeAppItem rows for an OblaViaActivity target.
 */
public final class SelectionToggle extends Lambda implements Function4 {

    /**
     * Fixes both the row class and the activity class that invoke casts to.
     */
    public final int kind;
    public final BaseActivity target;

    public SelectionToggle(BaseActivity target, int kind) {
        super(4);
        this.kind = kind;
        this.target = target;
    }

    /**
     * view may be null; then the checkbox is left alone and only the model and screen change.
     */
    public final void invoke(Object view, ModelAdapterWrapper modelAdapterWrapper, ItemDelegate item, Integer num) {
        View parent;
        switch (this.kind) {
            case 0:
                parent = (View) view;
                AdminAppItem adminAppItem = (AdminAppItem) item;
                // The model flag is flipped first so the counts below include this click.
                adminAppItem.checked = !adminAppItem.checked;
                CheckBox checkBox = parent != null ? (CheckBox) parent.findViewById(R.id.checkBox) : null;
                if (checkBox != null) {
                    checkBox.setChecked(adminAppItem.checked);
                }
                DeviceAdminActivity deviceAdminActivity = (DeviceAdminActivity) this.target;
                // Selection state lives only in the rows, so every row is counted on each click.
                int checkedCount = 0;
                for (AdminAppItem row : (List<AdminAppItem>) deviceAdminActivity.adapter.getItems()) {
                    checkedCount += row.checked ? 1 : 0;
                }
                if (checkedCount > 0) {

                    // For the selected state, the toolbar and status bar get the same color and
                    // the navigation icon is tinted white.
                    deviceAdminActivity.setToolbarColor("#03cf6e");
                    ((Toolbar) deviceAdminActivity.findViewById(R.id.toolbar)).getNavigationIcon().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_ATOP);
                    deviceAdminActivity.setStatusBarColor("#03cf6e");

                    // This second count equals checkedCount, since nothing changes between the two
                    // loops.
                    TextView textView = ((DeviceAdminBinding) deviceAdminActivity.binding).headerText;
                    ModelAdapterWrapper adapter = deviceAdminActivity.adapter;
                    int checkedCount2 = 0;
                    for (AdminAppItem row : (List<AdminAppItem>) adapter.getItems()) {
                        checkedCount2 += row.checked ? 1 : 0;
                    }
                    textView.setText(deviceAdminActivity.getString(2131886152, Integer.valueOf(checkedCount2)));
                    ((DeviceAdminBinding) deviceAdminActivity.binding).headerText.setTextColor(Color.WHITE);
                    ((DeviceAdminBinding) deviceAdminActivity.binding).actionButton.setEnabled(true);
                    TextView button = ((DeviceAdminBinding) deviceAdminActivity.binding).actionButton;
                    // For example, checked rows of 12.5 and 3.0 MB give 15.5, which is passed to
                    // the format string.
                    double totalSize = 0.0d;
                    for (AdminAppItem row : (List<AdminAppItem>) adapter.getItems()) {
                        totalSize += row.checked ? row.item.apkSizeMb : 0.0d;
                    }
                    button.setText(deviceAdminActivity.getString(2131886148, Double.valueOf(totalSize)));
                    return;
                } else {
                    // With no rows checked, the toolbar, status bar and header return to the idle
                    // color and default text, and the button is disabled.
                    deviceAdminActivity.setToolbarColor("#2A2C33");
                    ((Toolbar) deviceAdminActivity.findViewById(R.id.toolbar)).getNavigationIcon().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_ATOP);
                    deviceAdminActivity.setStatusBarColor("#2A2C33");
                    ((DeviceAdminBinding) deviceAdminActivity.binding).headerText.setText(2131886131);
                    ((DeviceAdminBinding) deviceAdminActivity.binding).headerText.setTextColor(Color.parseColor("#ffffff"));
                    ((DeviceAdminBinding) deviceAdminActivity.binding).actionButton.setEnabled(false);
                    ((DeviceAdminBinding) deviceAdminActivity.binding).actionButton.setText(2131886147);
                    return;
                }
            default:
                parent = (View) view;
                UnsafeAppItem unsafeItem = (UnsafeAppItem) item;
                // This follows the same flow for UnsafeAppItem.selected, but only the button
                // changes; the toolbar and header are not touched.
                unsafeItem.selected = !unsafeItem.selected;
                CheckBox checkBox2 = parent != null ? (CheckBox) parent.findViewById(R.id.checkBox) : null;
                if (checkBox2 != null) {
                    checkBox2.setChecked(unsafeItem.selected);
                }
                OblaViaActivity oblaViaActivity = (OblaViaActivity) this.target;
                ModelAdapterWrapper adapter = oblaViaActivity.appSource;
                int selectedCount = 0;
                for (UnsafeAppItem row : (List<UnsafeAppItem>) adapter.getItems()) {
                    selectedCount += row.selected ? 1 : 0;
                }
                if (selectedCount > 0) {
                    ((UnsafeAppsBinding) oblaViaActivity.binding).button.setEnabled(true);
                    TextView button = ((UnsafeAppsBinding) oblaViaActivity.binding).button;
                    double totalSize = 0.0d;
                    for (UnsafeAppItem row : (List<UnsafeAppItem>) adapter.getItems()) {
                        totalSize += row.selected ? row.app.apkSizeMb : 0.0d;
                    }
                    button.setText(oblaViaActivity.getString(2131886148, Double.valueOf(totalSize)));
                    return;
                } else {
                    ((UnsafeAppsBinding) oblaViaActivity.binding).button.setEnabled(false);
                    ((UnsafeAppsBinding) oblaViaActivity.binding).button.setText(2131886147);
                    return;
                }
        }
    }

    /** FastAdapter's onClickListener call; the click is left to the adapter's other handlers too. */
    @Override
    public final Object invoke(Object view, Object adapter, Object item, Object position) {
        // The generic arguments are cast to the typed overload, so a position that is not an
        // Integer fails with ClassCastException.
        invoke(view, (ModelAdapterWrapper) adapter, (ItemDelegate) item, (Integer) position);
        return Boolean.FALSE;
    }
}
