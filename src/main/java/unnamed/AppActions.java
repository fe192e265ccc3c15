/*
 * Static helpers that leave the app through intents: opening a web or store page, sending feedback
 * mail, sharing a store link, and showing a rating prompt. The rating prompt ties two of the
 * others together: confirming opens the store page and cancelling opens the feedback mail. None of
 * the methods keep state, and each needs a live Activity to start its intent from.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.app.resource.fingerprint.ui.settings.view.ConfirmRatingDialogFragment;

public class AppActions {


    public static void openDeveloperPage(Activity activity) {
        // Routed through openUrl, so a device with no app to handle the link only logs the
        // exception.
        AppActions.openUrl(activity, "https://play.google.com/store/apps/developer?id=sample+studio");
    }

    public static void doNothing() {

    }


    /**
     * The dialog is shown with an empty tag, so it cannot be found again by tag through the
     * fragment manager.
     */
    public static void showRatingDialog(final AppCompatActivity activity) {
        ConfirmRatingDialogFragment dialogFragment = new ConfirmRatingDialogFragment();
        dialogFragment.setListener(new ConfirmRatingDialogFragment.ResultListener() {
            @Override
            public void onConfirm() {
                AppUiUtils.openMarketPage(activity, "com.example.applock.fingerprint.pro");
            }

            @Override
            public void onCancel() {
                AppActions.sendEmail(activity);
            }
        });
        dialogFragment.show(activity.getSupportFragmentManager(), "");
    }

    public static void sendEmail(Activity activity) {
        String[] TO = {"feedback@app.example"};
        // A SENDTO intent with a mailto URI limits the chooser to mail apps; only the first entry
        // of TO becomes the recipient.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", TO[0], null));

        try {
            // The subject is the app name and the feedback string joined by one space.
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name)
                    + " " + activity.getString(R.string.feedback));
            activity.startActivity(Intent.createChooser(emailIntent, "Send email..."));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void shareApp(Activity activity) {
        // Returns early on a rapid repeat tap, so a double tap does not open two share choosers.
        if (AppUiUtils.isRapidClick()) {
            return;
        }
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            String sub = activity.getString(R.string.feedback);
            i.putExtra(Intent.EXTRA_SUBJECT, sub);
            // The body is the hint text, a blank line, the store link, and two trailing newlines.
            String body = "\n" + activity.getString(R.string.sentMessageHint) +
                    "\n\nhttps://play.google.com/store/apps/details?id=com.example.applock.fingerprint.pro" +
                    "\n\n";
            i.putExtra(Intent.EXTRA_TEXT, body);
            activity.startActivity(Intent.createChooser(i, activity.getString(R.string.share_to_friends)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Any exception thrown while starting the view intent, such as no matching activity, is caught
     * and logged rather than propagated.
     */
    public static void openUrl(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
