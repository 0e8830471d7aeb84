/*
 * Dashboard page showing the current Wi-Fi signal and storage sizes, with buttons to four tool
 * screens. onViewCreated stores the views and wires the buttons through ToolsClickListener.
 * onResume reads the connection RSSI and storage sizes each time the page returns. It then fills
 * the labels and picks one of three icons for the signal strength and one of three for storage
 * use.
 */
package app.dashboard;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import velratec.hackerspywareremoval.R;

import app.compat.StorageReader;
import app.compat.StorageSizes;

public class WifiFragment extends Fragment {
    public ImageView signalIcon;
    public ImageView storageIcon;
    public TextView titleLabel;
    public TextView rssiLabel;

    public TextView levelLabel;
    public TextView freeSizeText;
    public TextView totalSizeText;
    public TextView usedSizeText;

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflater.inflate(
                2131558491,
                container,
                false
        );
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // получаем все элементы интерфейса из фрагмента
        signalIcon     = view.findViewById(R.id.archiveIcon);
        storageIcon    = view.findViewById(R.id.wiFiIcon);
        levelLabel      = view.findViewById(R.id.storageStatusLabel);
        rssiLabel       = view.findViewById(R.id.storageStatus);
        titleLabel      = view.findViewById(R.id.storageUsed);
        freeSizeText    = view.findViewById(2131362462);
        totalSizeText   = view.findViewById(2131362464);
        usedSizeText    = view.findViewById(2131362465);

        // обработчики кликов на кнопки действий
        view.findViewById(R.id.appLockerButton).setOnClickListener(new ToolsClickListener(this, 0));
        view.findViewById(R.id.fileCleanerButton).setOnClickListener(new ToolsClickListener(this, 1));
        view.findViewById(R.id.optimizeStorageButton).setOnClickListener(new ToolsClickListener(this, 2));
        view.findViewById(R.id.archiverButton).setOnClickListener(new ToolsClickListener(this, 3));
    }

    @Override
    public final void onResume() {
        super.onResume();

        Context context = getContext();
        if (context != null) {
            WifiManager wm = (WifiManager) context.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);

            int rssi = wm.getConnectionInfo().getRssi();

            // Splitting into 5 levels gives a result from 0 to 4.
            int signalLevel = WifiManager.calculateSignalLevel(
                    rssi,
                    5
            );

            StorageSizes sizes = StorageReader.read(context);

            // отображение уровня и значения RSSI (например, -67 дБм)
            titleLabel.setText(getString(
                    2131886563,
                    Integer.valueOf(4)
            ));

            // The level label receives that 0 to 4 value. The title above is always formatted with
            // the fixed number 4, the highest level possible here.
            levelLabel.setText(getString(
                    2131886561,
                    Integer.valueOf(signalLevel)
            ));

            // "dBm" is appended with no space, so an RSSI of -55 is shown as -55dBm.
            rssiLabel.setText(getString(
                    2131886562,
                    rssi + "dBm"
            ));

            totalSizeText.setText(getString(
                    2131886509,
                    Formatter.formatShortFileSize(context, sizes.totalBytes)
            ));

            usedSizeText.setText(getString(
                    2131886510,
                    Formatter.formatShortFileSize(context, sizes.usedBytes)
            ));

            freeSizeText.setText(getString(
                    2131886508,
                    Formatter.formatShortFileSize(context, sizes.freeBytes)
            ));

            // The level maps to 0, 25, 50, 75 or 100. Levels 0 and 1 give the first icon, level 2
            // the second, and levels 3 and 4 the third.
            int percent = signalLevel * 100 / 4;
            if (percent <= 30) {
                signalIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), 2131231142, null));
            } else if (percent <= 70) {
                signalIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), 2131231143, null));
            } else {
                signalIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), 2131231141, null));
            }

            // The multiplication is done in long before dividing. For example, 16 GB used of 64 GB
            // gives 25 and the first icon. These bounds are strict, unlike the inclusive signal
            // bounds above.
            int storagePercent = (int) ((sizes.usedBytes * 100L) / sizes.totalBytes);
            if (storagePercent < 30) {
                storageIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), 2131231110, null));
            } else if (storagePercent < 70) {
                storageIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), 2131231112, null));
            } else {
                storageIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), 2131231111, null));
            }
        }
    }
}
