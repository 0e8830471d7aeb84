package app.dashboard;

import app.util.AnimationUtils2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import velratec.hackerspywareremoval.emailchecker.EmailChecker1Activity;
import velratec.hackerspywareremoval.fulltest.FullTestActivity;
import velratec.hackerspywareremoval.hiddenapps.HiddenAppsActivity;
import velratec.hackerspywareremoval.permissionscanner.PermissionScannerActivity;
import velratec.hackerspywareremoval.oblavia.OblaViaActivity;

import com.sdk.billinglibrary.BillingActivity;

/**
 * One click listener type for all security cards; action selects the target screen and must match
 * the numbers passed in SecurityScoreFragment.onViewCreated.
 */
public final class ToolClickListener implements View.OnClickListener {

    public final int action;
    public final SecurityScoreFragment owner;

    public ToolClickListener(SecurityScoreFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Any action outside 0..3, including 4 for the unsafe apps card, falls to the default
        // branch.
        switch (action) {
            case 0:
            {
                SecurityScoreFragment fragment = owner;

                // In account state 2 the email checker is replaced by the billing screen; the
                // pending purchase is cleared first so that screen starts without a leftover one.
                if (AnimationUtils2.getSubscriptionState() == 2) {
                    Context ctx = fragment.getContext();

                    // getContext() may return null once the fragment is detached, so the billing screen is
                    // started only when a context exists.
                    if (ctx != null) {
                        AnimationUtils2.pending = null;

                        Intent intent = new Intent(ctx, BillingActivity.class);
                        ctx.startActivity(intent);
                    }

                } else {
                    Intent intent = new Intent(
                            fragment.requireActivity(),
                            EmailChecker1Activity.class
                    );

                    // Other paths start from requireActivity(); unlike the billing path they are not guarded
                    // against a missing context.
                    fragment.startActivity(intent);
                }
                break;
            }

            case 1:  // выводим на экран HiddenAppsActivity
            {
                SecurityScoreFragment fragment = owner;
                Intent intent = new Intent(
                        fragment.requireActivity(),
                        HiddenAppsActivity.class
                );

                fragment.startActivity(intent);
                break;
            }

            case 2:  // нажатие кнопки разрешения которые могут отслеживать вашу активность
            {
                SecurityScoreFragment fragment = owner;
                Intent intent = new Intent(
                        fragment.requireActivity(),
                        PermissionScannerActivity.class
                );

                fragment.startActivity(intent);
                break;
            }

            case 3:  // процедура полного теста и комплексного подхода
            {
                SecurityScoreFragment fragment = owner;
                Intent intent = new Intent(
                        fragment.requireActivity(),
                        FullTestActivity.class
                );

                fragment.startActivity(intent);
                break;
            }

            default:
            {
                SecurityScoreFragment fragment = owner;
                Intent intent = new Intent(
                        fragment.requireActivity(),
                        OblaViaActivity.class
                );

                fragment.startActivity(intent);
                break;
            }
        }
    }
}
