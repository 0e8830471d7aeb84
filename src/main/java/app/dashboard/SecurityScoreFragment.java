/*
 * Shows a protection score built from five scans, each counted as done if its recorded scan time
 * is under a day old. onViewCreated stores the views in fields and gives each tool card a
 * ToolClickListener with its own action number. onResume reads the five timestamps from separate
 * preference files and restyles every card through setCardState. It then adds up weighted points
 * into a score from 10 to 100 and picks one of three bands; the band's color tints both the title
 * and the progress bar.
 */
package app.dashboard;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import velratec.hackerspywareremoval.R;

public class SecurityScoreFragment extends Fragment {

    public ProgressBar progressBar;
    public TextView titleText;
    public TextView summaryText;
    public TextView scoreText;
    public ImageView statusIcon;
    public CardView emailCard;
    public CardView hiddenAppsCard;
    public CardView permissionCard;
    public CardView fullTestCard;
    public CardView oblaViaCard;

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(
                2131558489,
                container,
                false
        );
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // These fields are filled here and read by onResume, which the fragment lifecycle runs
        // after onViewCreated.
        progressBar     = view.findViewById(R.id.progress);
        titleText       = view.findViewById(R.id.title_text);
        summaryText     = view.findViewById(R.id.summary_text);
        scoreText       = view.findViewById(R.id.score_text);
        statusIcon = view.findViewById(R.id.status_icon);

        emailCard = view.findViewById(R.id.card_email);
        hiddenAppsCard = view.findViewById(R.id.card_hidden_apps);
        permissionCard = view.findViewById(R.id.card_permissions);
        fullTestCard = view.findViewById(R.id.card_full_test);
        oblaViaCard = view.findViewById(R.id.card_script_scanner);

        // ToolClickListener switches on these numbers. 0 to 3 have their own screens, and 4,
        // passed for this last card, opens its default branch.
        emailCard.setOnClickListener(new ToolClickListener(this, 0));
        hiddenAppsCard.setOnClickListener(new ToolClickListener(this, 1));
        permissionCard.setOnClickListener(new ToolClickListener(this, 2));
        fullTestCard.setOnClickListener(new ToolClickListener(this, 3));
        oblaViaCard.setOnClickListener(new ToolClickListener(this, 4));
    }

    /**
     * The card's first child must be a TextView, or the cast throws ClassCastException. Both
     * branches set the background, label and leading icon, so a card can switch either way on each
     * resume.
     */
    public final void setCardState(CardView card, boolean scanned) {
        // логика работы кнопки
        if (scanned) {
            // окрашиваем карточку
            card.setCardBackgroundColor(0xFF2A2C33);
            TextView text = (TextView) card.getChildAt(0);

            text.setText(getString(2131886206));

            // добавляет иконку рядом с текстом слева
            Drawable leftIcon = ResourcesCompat.getDrawable(getResources(), 2131230903, requireActivity().getTheme());

            text.setCompoundDrawablesWithIntrinsicBounds(leftIcon, null, null, null);
        } else {
            card.setCardBackgroundColor(0xFF3C95FF);
            TextView text = (TextView) card.getChildAt(0);

            text.setText(getString(2131886208));
            // убираем иконку слева
            text.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * Recomputes the state on every call to onResume, so scans finished on other screens show up when
     * this screen is shown again.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // getContext() is null when the fragment is detached, and the whole refresh is skipped
        // then.
        Context ctx = getContext();
        if (ctx != null) {
            // The time is read once so all five checks compare against the same instant. Each
            // check reads a "last_scan" long from its own preference file. A missing value
            // defaults to 0, so the elapsed time equals the whole current epoch time and the check
            // is false.
            long currentTimeMillis = System.currentTimeMillis();

            // проверка коорая нор отслеживает время когда произошел полный тест
            boolean fullTestPerformed = currentTimeMillis -
                    ctx.getSharedPreferences(
                            "full_protection",
                            Context.MODE_PRIVATE
                    ).getLong("last_scan", 0L) < 86_400_000L;

            // проверка ниже по списку идет вторая это разрешения которые отслеживают вашу активность

            // 86_400_000 представляет 1 день.
            boolean permissionsChecked = currentTimeMillis -
                    ctx.getSharedPreferences(
                            "permission_scanner",
                            Context.MODE_PRIVATE
                    ).getLong("last_scan", 0L) < 86_400_000L;

            // третью проверка ниже это hiddenApps
            boolean hiddenApps = currentTimeMillis -
                    ctx.getSharedPreferences(
                            "hidden_apps",
                            Context.MODE_PRIVATE
                    ).getLong("last_scan", 0L) < 86_400_000L;

            // четвертая проверка ниже это emailChecked
            boolean emailChecked = currentTimeMillis -
                    ctx.getSharedPreferences(
                            "email_checker",
                            Context.MODE_PRIVATE
                    ).getLong("last_scan", 0L) < 86_400_000L;

            // пятая проверка ниже это unsafeScript
            boolean unsafeScript = currentTimeMillis -
                    ctx.getSharedPreferences(
                            "unsafe",
                            Context.MODE_PRIVATE
                    ).getLong("last_scan", 0L) < 86_400_000L;

            // вызов функции setCardState
            setCardState(fullTestCard, fullTestPerformed);
            setCardState(permissionCard, permissionsChecked);
            setCardState(hiddenAppsCard, hiddenApps);
            setCardState(emailCard, emailChecked);
            setCardState(oblaViaCard, unsafeScript);

            // расчет процента защиты в зависимости от пройденных действий
            // процент защиты в любом случае 10%
            int score = 10;
            // Points are 40, 20 and three times 10 on top of the base of 10, so the maximum is
            // 100. Without the full test the score is at most 60. The full test alone gives 50.
            // Reaching 90 needs the full test, the permissions check and two of the three 10-point
            // checks.
            if (fullTestPerformed) {
                score += 40;
            }
            if (permissionsChecked) {
                score += 20;
            }
            if (hiddenApps) {
                score += 10;
            }
            if (emailChecked) {
                score += 10;
            }
            if (unsafeScript) {
                score += 10;
            }

            int colorCode;
            // Bands are tested from the highest down, so each score falls into exactly one band.
            // Each band sets the title, summary, icon and the color used afterwards.
            if (score >= 90) {
                // если >=90% защищен
                titleText.setText(getString(2131886531));
                summaryText.setText(getString(2131886532));
                statusIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), 2131231101, requireActivity().getTheme()));
                colorCode = 0xFF00B35D;
            } else if (score >= 50) {
                // если >=50% защищен
                titleText.setText(getString(2131886535));
                summaryText.setText(getString(2131886536));
                statusIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), 2131231103, requireActivity().getTheme()));
                colorCode = 0xFFFF7A00;
            } else {
                // если <50% защищен
                titleText.setText(getString(2131886533));
                summaryText.setText(getString(2131886534));
                statusIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), 2131231102, requireActivity().getTheme()));
                colorCode = 0xFFE94040;
            }

            // для текста
            titleText.setTextColor(colorCode);

            // для прогресс бара
            scoreText.setText(score + "%");
            // The score is used directly as the progress value.
            progressBar.setProgress(score);
            // The progress drawable must be a LayerDrawable, or the cast throws. Only the layer at
            // index 1 takes the band color; the other layers keep their own.
            LayerDrawable drawable = (LayerDrawable) progressBar.getProgressDrawable();
            drawable.getDrawable(1).setTint(colorCode);
        }
    }
}
