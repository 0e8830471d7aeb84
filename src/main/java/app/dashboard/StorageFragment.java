/*
 * Dashboard page that shows readings from BatteryInfoProvider, storage sizes and a camera-blocker
 * switch, and links to several tool screens. The constructor registers the activity-result
 * launchers. onViewCreated stores views in fields, sets the switch from the service state and
 * wires the buttons through SettingsClickListener. onResume re-reads both data sources each time
 * the page returns and refreshes the labels and two threshold-based icons.
 */
package app.dashboard;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import velratec.hackerspywareremoval.R;
import velratec.hackerspywareremoval.camblock.CameraBlockerService;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.suke.widget.SwitchButton;

import info.BatteryInfoProvider;

import touch.TouchListener;

import android.content.Intent;

import app.compat.MultiCallback;
import app.compat.MultiHandler;
import app.compat.PrimitiveHolder;
import app.compat.StorageReader;
import app.compat.StorageSizes;

public class StorageFragment extends Fragment {
    public ImageView primaryIcon;
    public ImageView secondaryIcon;
    public TextView statusText;
    public TextView usedLabel;
    public TextView statusLabel;

    public TextView totalSizeText;
    public TextView usedSizeText;
    public TextView freeSizeText;

    public SwitchButton cameraSwitch;

    public final ActivityResultLauncher<String> permissionLauncher;
    public final ActivityResultLauncher<Intent> settingsLauncher;

    /**
     * registerForActivityResult must be called before the fragment is created, which is why the
     * launchers are assigned in the constructor and kept as final fields.
     */
    public StorageFragment() {
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                new MultiHandler(15)
        );

        registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new MultiHandler(16)
        );

        settingsLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new MultiHandler(16)
        );
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflater.inflate(
                2131558490,
                container,
                false
        );
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // получаем все элементы интерфейса из фрагмента
        primaryIcon    = view.findViewById(R.id.archiveIcon);
        secondaryIcon  = view.findViewById(R.id.cleanerIcon);
        statusText     = view.findViewById(R.id.storageStatus);
        usedLabel      = view.findViewById(R.id.storageUsed);
        statusLabel    = view.findViewById(R.id.storageStatusLabel);
        freeSizeText   = view.findViewById(R.id.storageFreeSize);
        totalSizeText  = view.findViewById(R.id.storageTotalSize);
        usedSizeText   = view.findViewById(R.id.storageUsedSize);
        cameraSwitch   = view.findViewById(R.id.cameraSwitch);

        // The switch is only ever turned on here, never off. When the service is not running it
        // keeps its layout state.
        if (CameraBlockerService.isServiceRunning()) {
            cameraSwitch.setChecked(true);
        }

        // обработчики изменения состояния переключателя
        cameraSwitch.setOnTouchListener(new TouchListener(2, this));
        cameraSwitch.setOnCheckedChangeListener(new MultiCallback(17, this));

        // обработчики нажатий на кнопки
        view.findViewById(R.id.checkUrlButton).setOnClickListener(new SettingsClickListener(this, 0));
        view.findViewById(R.id.checkAppPermissionsButton).setOnClickListener(new SettingsClickListener(this, 1));
        view.findViewById(R.id.checkDeviceAdminButton).setOnClickListener(new SettingsClickListener(this, 2));
        view.findViewById(R.id.batteryCard).setOnClickListener(new SettingsClickListener(this, 3));
        view.findViewById(R.id.checkTrackersButton).setOnClickListener(new SettingsClickListener(this, 4));
    }

    @Override
    public final void onResume() {
        super.onResume();

        Context context = getContext();
        if (context != null) {
            // Both sources are queried again on every resume, so values changed elsewhere show up
            // when the page returns.
            PrimitiveHolder storageInfo = BatteryInfoProvider.getBatteryInfo(context);
            StorageSizes storageSizes = StorageReader.read(context);

            usedLabel.setText(getString(2131886503, storageInfo.gravity));
            statusLabel.setText(getString(2131886504, storageInfo.alpha));
            // heightPx chooses the word inserted into the status text. Values 1 and 3 to 7 each
            // have their own string, and any other value, such as 0 or 2, uses the default one.
            switch (storageInfo.heightPx) {
                case 1:
                    statusText.setText(getString(
                            2131886502,
                            getString(2131886174)
                    ));
                    break;

                case 3:
                    statusText.setText(getString(
                            2131886502,
                            getString(2131886172)
                    ));
                    break;

                case 4:
                    statusText.setText(getString(
                            2131886502,
                            getString(2131886169)
                    ));
                    break;

                case 5:
                    statusText.setText(getString(
                            2131886502,
                            getString(2131886173)
                    ));
                    break;

                case 6:
                    statusText.setText(getString(
                            2131886502,
                            getString(2131886170)
                    ));
                        break;

                case 7:
                    statusText.setText(getString(
                            2131886502,
                            getString(2131886168)
                    ));
                    break;

                default:
                    statusText.setText(getString(
                            2131886502,
                            getString(2131886171)
                    ));
                    break;
            }

            // вывод размеров памяти в удобном формате (KB, MB, GB)
            totalSizeText.setText(
                    getString(2131886509, Formatter.formatShortFileSize(context, storageSizes.totalBytes)));
            usedSizeText.setText(
                    getString(2131886510, Formatter.formatShortFileSize(context, storageSizes.usedBytes)));
            freeSizeText.setText(getString(2131886508, Formatter.formatShortFileSize(context, storageSizes.freeBytes)));

            // The gravity bounds are inclusive: 30 gives the first icon, 31 to 70 the second, and
            // anything above 70 the third.
            if (storageInfo.gravity  <= 30) {
                primaryIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), 2131230858, null));
            } else if (storageInfo.gravity  <= 70) {
                primaryIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), 2131230860, null));
            } else {
                primaryIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), 2131230863, null));
            }

            // Integer division rounds down. For example, 96 GB used of 128 GB gives 75 and the
            // third icon. These bounds are strict, so exactly 30 already selects the second icon,
            // unlike the inclusive gravity bounds above.
            int percent = (int) ((storageSizes.usedBytes * 100) / storageSizes.totalBytes);
            if (percent < 30) {
                secondaryIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), 2131231015, null));
            } else if (percent < 70) {
                secondaryIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), 2131231018, null));
            } else {
                secondaryIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), 2131231017, null));
            }
        }
    }
}
