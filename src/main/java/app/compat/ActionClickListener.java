/*
 * Routes a view click to one of seventeen actions picked by actionId, each acting on target cast
 * to the class that branch expects. The branches close a screen, open another screen or a settings
 * page, request uninstalls for the marked items of a list, start a background task, edit a text
 * field's content or masking, check typed input before acting on it, or step through onboarding
 * pages. The id and target are fixed together at construction, so a wrong pairing only shows up as
 * a failed cast on the first click.
 */
package app.compat;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import velratec.hackerspywareremoval.InformationActivity;
import velratec.hackerspywareremoval.MainActivity;
import velratec.hackerspywareremoval.admin.DeviceAdminActivity;
import velratec.hackerspywareremoval.appmanager.AppManagerActivity;
import velratec.hackerspywareremoval.batterymanager.BatteryManagerActivity;
import velratec.hackerspywareremoval.camblock.BlockerActivity;
import velratec.hackerspywareremoval.emailchecker.EmailChecker1Activity;
import velratec.hackerspywareremoval.emailchecker.EmailChecker2Activity;
import velratec.hackerspywareremoval.emailchecker.EmailChecker3Activity;
import velratec.hackerspywareremoval.fulltest.FileThreatActivity;
import velratec.hackerspywareremoval.hiddenapps.HiddenAppsActivity;
import velratec.hackerspywareremoval.oblavia.OblaViaActivity;
import velratec.hackerspywareremoval.urlcheck.UrlCheckActivity;

import app.scan.AdminAppItem;
import app.appmanager.AppManagerTask;
import app.activity.BaseActivity;
import app.util.AnimationUtils2;
import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;
import java.util.Collections;
import app.ui.binding.ButtonEditBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.hiddenapps.HiddenAppsTask;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import app.emailcheck.EmailChecker4Fragment;
import app.emailcheck.BreachListFragment;
import app.util.AppGlobals;
import app.textfield.ClearTextIconDelegate;
import app.textfield.EndIconClickDelegate;
import app.textfield.PasswordToggleDelegate;
import app.oblavia.ui.UnsafeAppItem;
import app.urlscan.UrlScanTask;
import app.worker.TaskThread;
import app.util.AppActions;
import velratec.hackerspywareremoval.R;

import com.google.api.services.safebrowsing.Safebrowsing;
import com.google.api.services.safebrowsing.model.ClientInfo;
import com.google.api.services.safebrowsing.model.FindThreatMatchesRequest;
import com.google.api.services.safebrowsing.model.ThreatEntry;
import com.google.api.services.safebrowsing.model.ThreatInfo;
import com.sdk.billinglibrary.BillingActivity;
import com.sdk.onboardlibrary.OnBoardActivity;

import java.util.List;

/**
 * Generic click listener for routing view-click events to a per-instance handler with a
 * captured outer-object reference. Each instance keeps a selector index plus a callback
 * object and performs the appropriate action on click.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Chosen at construction and never changed; it picks the single branch onClick runs, so each
     * instance performs exactly one action.
     */
    public final int actionId;
    /**
     * Must be an instance of the class the chosen branch casts to, for example a
     * DeviceAdminActivity for id 1; any other object makes the cast throw ClassCastException when
     * clicked.
     */
    public final Object target;

    public ActionClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Values 0 through 16 have branches; any other value throws in the default branch.
        switch (actionId) {
            case 0:
                BaseActivity informationActivity = (InformationActivity) target;
                // The Kotlin null check throws for a null target before the activity is finished.
                Intrinsics.checkNotNullParameter(informationActivity, "this$0");
                informationActivity.finish();
                break;
            case 1:
                DeviceAdminActivity deviceAdminActivity = (DeviceAdminActivity) target;
                Intrinsics.checkNotNullParameter(deviceAdminActivity, "this$0");
                // Every adapter item is visited and an uninstall is requested for each one whose
                // checked flag is set, so three checked items out of five give three requests;
                // with none checked nothing happens.
                for (AdminAppItem adminItem : (List<AdminAppItem>) deviceAdminActivity.adapter.getItems()) {
                    if (adminItem.checked) {
                        AppActions.uninstallApp(deviceAdminActivity, adminItem.item.getAppPackage());
                    }
                }
                break;
            case 2:
                AppManagerActivity appManagerActivity = (AppManagerActivity) target;
                appManagerActivity.getClass();
                // The task runs on a newly started thread rather than inside this click handler.
                new Thread(new AppManagerTask(appManagerActivity, 1)).start();
                break;
            case 3:
                BatteryManagerActivity batteryManagerActivity = (BatteryManagerActivity) target;
                batteryManagerActivity.getClass();
                // Opens the system battery-saver settings screen through its platform action
                // string.
                batteryManagerActivity.startActivity(new Intent("android.settings.BATTERY_SAVER_SETTINGS"));
                break;
            case 4:
                ClearTextIconDelegate clearDelegate = (ClearTextIconDelegate) target;
                EditText editText = clearDelegate.editText;
                // With no attached field the click does nothing; the null check on the text also
                // guards the clear.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    // Called after clearing so the end icon matches the now-empty field.
                    clearDelegate.refreshIconState();
                    break;
                }
                break;
            case 5:
                ((EndIconClickDelegate) target).onIconClicked();
                break;
            case 6:
                PasswordToggleDelegate passwordDelegate = (PasswordToggleDelegate) target;
                TextView textView = passwordDelegate.editText;
                if (textView != null) {
                    // The caret position is read before the transformation is swapped and restored
                    // afterwards so the cursor does not jump; a negative value means no selection
                    // and is not restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordDelegate.editText;
                    // A masked field becomes plain text and any other state, including no
                    // transformation, becomes masked, so repeated clicks alternate between the
                    // two.
                    if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordDelegate.editText.setTransformationMethod(null);
                    } else {
                        passwordDelegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordDelegate.editText.setSelection(selectionEnd);
                    }
                    passwordDelegate.refreshIconState();
                    break;
                }
                break;
            case 7:
                ((BlockerActivity) target).finish();
                break;
            case 8:
                EmailChecker1Activity emailChecker1Activity = (EmailChecker1Activity) target;
                String email = emailChecker1Activity.emailInput.getText().toString();
                if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    Intent intent = new Intent(emailChecker1Activity, EmailChecker2Activity.class);
                    intent.putExtra("email", email);
                    emailChecker1Activity.startActivity(intent);
                    // This screen is finished so Back from the next screen does not return to it.
                    emailChecker1Activity.finish();
                    break;
                } else {
                    Toast.makeText(emailChecker1Activity, 2131886310, Toast.LENGTH_LONG).show();
                    break;
                }
            case 9:
                ((EmailChecker3Activity) target).finish();
                break;
            case 10:
                BreachListFragment breachListFragment = (BreachListFragment) target;
                Fragment hostFragment = breachListFragment;
                FragmentManager pageManager = hostFragment.requireActivity().getSupportFragmentManager();
                pageManager.getClass();
                // The promo fragment replaces this one in the container with these four animations,
                // and the pending work is then flushed.
                pageManager.beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                        .replace(2131362065, new EmailChecker4Fragment())
                        .commit();
                FragmentManager manager = breachListFragment.requireActivity().getSupportFragmentManager();
                // Pending transactions are run at once so the replacement is in place on return.
                manager.executePendingTransactions();
                break;
            case 11:
                Fragment promoAppFragment = (EmailChecker4Fragment) target;
                promoAppFragment.getClass();
                Intent storeIntent = new Intent("android.intent.action.VIEW");
                storeIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.notes"));
                storeIntent.setPackage("com.android.vending");
                // The view intent is limited to the store app package and is started only when
                // some activity can handle it, but the host activity is finished in both cases.
                if (storeIntent.resolveActivity(promoAppFragment.requireActivity().getPackageManager()) != null) {
                    promoAppFragment.startActivity(storeIntent);
                }
                promoAppFragment.requireActivity().finish();
                break;
            case 12:
                ((FileThreatActivity) target).finish();
                break;
            case 13:
                HiddenAppsActivity hiddenAppsActivity = (HiddenAppsActivity) target;
                hiddenAppsActivity.getClass();
                new Thread(new HiddenAppsTask(hiddenAppsActivity, 1)).start();
                break;
            case 14:
                OblaViaActivity oblaViaActivity = (OblaViaActivity) target;
                Intrinsics.checkNotNullParameter(oblaViaActivity, "this$0");
                // Every source item is visited and an uninstall is requested for each selected
                // one; with nothing selected the click has no effect.
                for (UnsafeAppItem unsafeItem : (List<UnsafeAppItem>) oblaViaActivity.appSource.getItems()) {
                    if (unsafeItem.selected) {
                        AppActions.uninstallApp(oblaViaActivity, unsafeItem.app.getAppPackage());
                    }
                }
                break;
            case 15:
                UrlCheckActivity urlCheckActivity = (UrlCheckActivity) target;
                Intrinsics.checkNotNullParameter(urlCheckActivity, "this$0");
                String url = ((ButtonEditBinding) urlCheckActivity.binding).input.getText().toString();
                // Text failing the platform web-URL pattern only gets a long toast, and no request
                // is built.
                if (Patterns.WEB_URL.matcher(url).matches()) {
                    final Safebrowsing safebrowsing = new Safebrowsing.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(), null).setRootUrl(urlCheckActivity.getRootUrl()).build();
                    final FindThreatMatchesRequest findThreatMatchesRequest = new FindThreatMatchesRequest();
                    final ClientInfo clientInfo = new ClientInfo();
                    clientInfo.setClientId("example-client");
                    clientInfo.setClientVersion("1.0.0");
                    final ThreatInfo threatInfo = new ThreatInfo();
                    // The request asks about two threat types, on any platform, for one URL entry
                    // holding the typed text.
                    threatInfo.setThreatTypes(Arrays.asList(new String[]{"MALWARE", "SOCIAL_ENGINEERING"}));
                    threatInfo.setPlatformTypes(AppGlobals.listOf("ANY_PLATFORM"));
                    threatInfo.setThreatEntryTypes(AppGlobals.listOf("URL"));
                    final ThreatEntry threatEntry = new ThreatEntry();
                    threatEntry.setUrl(url);
                    threatInfo.setThreatEntries(AppGlobals.listOf(threatEntry));
                    findThreatMatchesRequest.setClient(clientInfo);
                    findThreatMatchesRequest.setThreatInfo(threatInfo);
                    final UrlScanTask scanTask = new UrlScanTask(safebrowsing, findThreatMatchesRequest, urlCheckActivity);
                    // The client, the request and the activity go to the scan task, which is
                    // started on a TaskThread rather than run inside onClick.
                    new TaskThread(1, scanTask).start();
                    break;
                } else {
                    Toast.makeText(urlCheckActivity, 2131886588, Toast.LENGTH_LONG).show();
                    break;
                }
            case 16:
                OnBoardActivity onBoardActivity = (OnBoardActivity) target;
                int currentItem = onBoardActivity.viewPager.getCurrentItem();
                // The last page has index size minus one; with three layouts, clicks on pages 0
                // and 1 advance the pager and a click on page 2 completes onboarding.
                if (currentItem == onBoardActivity.pagerAdapter.layoutNames.size() - 1) {
                    // The shown flag is saved with apply, which writes asynchronously, before the
                    // billing check, so it is stored whether or not billing opens.
                    onBoardActivity.getSharedPreferences("onboard", 0).edit().putBoolean("shown", true).apply();
                    MultiCallback multiCallback = AppGlobals.onboardingCallback;
                    if (multiCallback != null) {
                        MainActivity mainActivity = (MainActivity) multiCallback.owner;
                        mainActivity.getClass();
                        // Only when a main-screen callback is registered and the subscription
                        // state equals 2 is the pending value cleared and the billing screen
                        // started from the main activity.
                        if (AnimationUtils2.getSubscriptionState() == 2) {
                            AnimationUtils2.pending = null;
                            mainActivity.startActivity(new Intent(mainActivity, BillingActivity.class));
                        }
                    }
                    // The onboarding screen is finished in every last-page case, whether or not
                    // billing was shown.
                    onBoardActivity.finish();
                    break;
                } else {
                    onBoardActivity.viewPager.setCurrentItem(currentItem + 1);
                    break;
                }
            default:
                throw null;
        }
    }
}
