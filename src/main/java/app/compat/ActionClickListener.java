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

import app.adminlist.AdminAppItem;
import app.appmanager.AppManagerTask;
import app.base.BaseActivity;
import app.billing.BillingState;
import app.checks.NullChecks;
import app.collections.ArrayHelpers;
import app.databinding.UrlCheckBinding;
import app.fragments.HostFragment;
import app.fragments.PageManager;
import app.fragments.PageTransaction;
import app.hiddenapps.HiddenAppsTask;
import app.http.DefaultTransport;
import app.json.JsonFactories;
import app.promo.PromoAppFragment;
import app.promo.PromoFragment;
import app.storagestats.StorageStats;
import app.textfield.ClearTextIconDelegate;
import app.textfield.EndIconClickDelegate;
import app.textfield.PasswordToggleDelegate;
import app.unsafelist.UnsafeAppItem;
import app.urlscan.UrlScanTask;
import app.util.AppActions;
import app.worker.TaskThread;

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
     * Each value picks one branch of onClick, and target must be of the type that branch casts to,
     * or the click throws ClassCastException.
     */
    public final int actionId;
    public final Object target;

    public ActionClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Values 0 through 16 have branches; any other value falls to the date-picker cast in the
        // default branch.
        switch (actionId) {
            case 0:
                int i = InformationActivity.DEFAULT_FLAG;
                BaseActivity informationActivity = (InformationActivity) target;
                NullChecks.checkParameter(informationActivity, "this$0");
                informationActivity.finish();
                break;
            case 1:
                int i3 = DeviceAdminActivity.DEFAULT_FLAG;
                DeviceAdminActivity deviceAdminActivity = (DeviceAdminActivity) target;
                NullChecks.checkParameter(deviceAdminActivity, "this$0");
                // Only rows marked selected are uninstalled, one request per package; an empty or
                // all-unselected list does nothing.
                for (AdminAppItem adminItem : (List<AdminAppItem>) deviceAdminActivity.selectableApps.getValue()) {
                    if (adminItem.selected) {
                        AppActions.uninstallApp(deviceAdminActivity, adminItem.appInfo.getPackageName());
                    }
                }
                break;
            case 2:
                int i4 = AppManagerActivity.DEFAULT_FLAG;
                AppManagerActivity appManagerActivity = (AppManagerActivity) target;
                appManagerActivity.getClass();
                // The task runs on a new thread so the click handler returns without waiting for
                // it.
                new Thread(new AppManagerTask(appManagerActivity, 1)).start();
                break;
            case 3:
                int i5 = BatteryManagerActivity.DEFAULT_FLAG;
                BatteryManagerActivity batteryManagerActivity = (BatteryManagerActivity) target;
                batteryManagerActivity.getClass();
                batteryManagerActivity.startActivity(new Intent("android.settings.BATTERY_SAVER_SETTINGS"));
                break;
            case 4:
                ClearTextIconDelegate clearDelegate = (ClearTextIconDelegate) target;
                EditText editText = clearDelegate.editText;
                // With no EditText attached, the click does nothing, not even an icon refresh.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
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
                    // The cursor position is read before the transformation changes and put back
                    // after, so toggling visibility does not move the caret.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordDelegate.editText;
                    if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordDelegate.editText.setTransformationMethod(null);
                    } else {
                        passwordDelegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // A negative selection end means there is no selection, so nothing is
                    // restored.
                    if (selectionEnd >= 0) {
                        passwordDelegate.editText.setSelection(selectionEnd);
                    }
                    passwordDelegate.refreshIconState();
                    break;
                }
                break;
            case 7:
                int i6 = BlockerActivity.DEFAULT_FLAG;
                ((BlockerActivity) target).finish();
                break;
            case 8:
                EmailChecker1Activity emailChecker1Activity = (EmailChecker1Activity) target;
                String string = emailChecker1Activity.emailInput.getText().toString();
                // Only a matching address moves on: the email travels as the "email" extra and
                // this screen closes so Back skips it.
                if (Patterns.EMAIL_ADDRESS.matcher(string).matches()) {
                    Intent intent = new Intent(emailChecker1Activity, EmailChecker2Activity.class);
                    intent.putExtra("email", string);
                    emailChecker1Activity.startActivity(intent);
                    emailChecker1Activity.finish();
                    break;
                } else {
                    // Duration 1 is Toast.LENGTH_LONG; the message is a string resource id.
                    Toast.makeText(emailChecker1Activity, 2131886310, 1).show();
                    break;
                }
            case 9:
                int i7 = EmailChecker3Activity.DEFAULT_FLAG;
                ((EmailChecker3Activity) target).finish();
                break;
            case 10:
                PromoFragment promoFragment = (PromoFragment) target;
                HostFragment hostFragment = promoFragment;
                PageManager pageManager = hostFragment.getHostActivity().getPageManager();
                pageManager.getClass();
                PageTransaction transaction = new PageTransaction(pageManager);
                transaction.enterAnim = 2130771999;
                transaction.exitAnim = 2130772018;
                transaction.popEnterAnim = 2130771998;
                transaction.popExitAnim = 2130772019;
                // The PromoAppFragment is added with these four animations before the pending work
                // is flushed and the back stack popped in the next steps.
                transaction.addOperation(2131362065, new PromoAppFragment(), null, 2);
                transaction.commit();
                PageManager manager = promoFragment.getHostActivity().getPageManager();
                // Pending transactions are run at once so the pop that follows sees the committed
                // state.
                manager.executePending(true);
                manager.popBackStackNow();
                break;
            case 11:
                HostFragment promoAppFragment = (PromoAppFragment) target;
                promoAppFragment.getClass();
                Intent intent2 = new Intent("android.intent.action.VIEW");
                intent2.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.notes"));
                // Pinning the store package keeps the link out of a chooser; when no activity
                // resolves it, nothing is launched.
                intent2.setPackage("com.android.vending");
                if (intent2.resolveActivity(promoAppFragment.getHostActivity().getPackageManager()) != null) {
                    promoAppFragment.launch(intent2);
                }
                // The host activity finishes whether or not the store page opened.
                promoAppFragment.getHostActivity().finish();
                break;
            case 12:
                int i8 = FileThreatActivity.DEFAULT_FLAG;
                ((FileThreatActivity) target).finish();
                break;
            case 13:
                int i9 = HiddenAppsActivity.DEFAULT_FLAG;
                HiddenAppsActivity hiddenAppsActivity = (HiddenAppsActivity) target;
                hiddenAppsActivity.getClass();
                // Work goes to a background thread; the UI thread only starts it.
                new Thread(new HiddenAppsTask(hiddenAppsActivity, 1)).start();
                break;
            case 14:
                int i10 = OblaViaActivity.DEFAULT_FLAG;
                OblaViaActivity oblaViaActivity = (OblaViaActivity) target;
                NullChecks.checkParameter(oblaViaActivity, "this$0");
                for (UnsafeAppItem unsafeItem : (List<UnsafeAppItem>) oblaViaActivity.selectableApps.getValue()) {
                    if (unsafeItem.selected) {
                        AppActions.uninstallApp(oblaViaActivity, unsafeItem.appInfo.getPackageName());
                    }
                }
                break;
            case 15:
                int i11 = UrlCheckActivity.DEFAULT_FLAG;
                UrlCheckActivity urlCheckActivity = (UrlCheckActivity) target;
                NullChecks.checkParameter(urlCheckActivity, "this$0");
                String url = ((UrlCheckBinding) urlCheckActivity.binding).urlInput.getText().toString();
                // Only text that matches WEB_URL is sent; anything else shows a long toast and no
                // request is built.
                if (Patterns.WEB_URL.matcher(url).matches()) {
                    final Safebrowsing safebrowsing = new Safebrowsing.Builder(new DefaultTransport(), JsonFactories.DEFAULT, null).build();
                    final FindThreatMatchesRequest findThreatMatchesRequest = new FindThreatMatchesRequest();
                    final ClientInfo clientInfo = new ClientInfo();
                    clientInfo.setClientId("example-client");
                    clientInfo.setClientVersion("1.0.0");
                    final ThreatInfo threatInfo = new ThreatInfo();
                    // The request asks about malware and social-engineering matches for one URL
                    // entry on any platform.
                    threatInfo.setThreatTypes(ArrayHelpers.asList(new String[]{"MALWARE", "SOCIAL_ENGINEERING"}));
                    threatInfo.setPlatformTypes(StorageStats.listOf("ANY_PLATFORM"));
                    threatInfo.setThreatEntryTypes(StorageStats.listOf("URL"));
                    final ThreatEntry threatEntry = new ThreatEntry();
                    threatEntry.setUrl(url);
                    threatInfo.setThreatEntries(StorageStats.listOf(threatEntry));
                    findThreatMatchesRequest.setClient(clientInfo);
                    findThreatMatchesRequest.setThreatInfo(threatInfo);
                    final UrlScanTask scanTask = new UrlScanTask(safebrowsing, findThreatMatchesRequest, urlCheckActivity);
                    // The lookup runs on its own thread; the scan task gets the activity to report
                    // the result to.
                    new TaskThread(1, scanTask).start();
                    break;
                } else {
                    Toast.makeText(urlCheckActivity, 2131886588, 1).show();
                    break;
                }
            case 16:
                OnBoardActivity onBoardActivity = (OnBoardActivity) target;
                int currentItem = onBoardActivity.viewPager.getCurrentItem();
                // Only the last page finishes onboarding; any earlier page just advances by one.
                if (currentItem == onBoardActivity.pagerAdapter.pages.size() - 1) {
                    // The flag is written with apply(), which saves in the background without
                    // blocking the click.
                    onBoardActivity.getSharedPreferences("onboard", 0).edit().putBoolean("shown", true).apply();
                    MultiCallback multiCallback = StorageStats.onboardingCallback;
                    // The callback may be unset; onboarding still ends without opening billing.
                    if (multiCallback != null) {
                        int i12 = MainActivity.DEFAULT_FLAG;
                        MainActivity mainActivity = (MainActivity) multiCallback.owner;
                        mainActivity.getClass();
                        // Billing opens only when the status is 2, and the pending field is
                        // cleared first.
                        if (BillingState.getStatus() == 2) {
                            BillingState.pending = null;
                            mainActivity.startActivity(new Intent(mainActivity, BillingActivity.class));
                        }
                    }
                    onBoardActivity.finish();
                    break;
                } else {
                    onBoardActivity.viewPager.setCurrentItem(currentItem + 1);
                    break;
                }
            default:
                ((com.google.android.material.datepicker.m_2) target).U();
                // Reached only for unknown ids; the throw keeps the switch from falling through.
                throw null;
        }
    }
}
