/*
 * Runs the two-step password setup: the first entry is stored, and the second must match it before
 * the view is told the password is confirmed. savePasscode then writes the result through
 * PasswordSettingsHelper, choosing the primary or secondary settings by whether the intent has
 * EXTRA_SETUP_SECONDARY_PASSWORD. setIntent must be called, and the enter step completed, before
 * savePasscode.
 */
package unnamed;

import android.content.Intent;

import java.util.ArrayList;
import com.google.gson.Gson;

public class PasswordSetupPresenter extends BasePresenter<PasswordSetupView> {
    private Intent intent;

    private String firstPassword;
    public final int stepConfirm = 2;
    public final int stepEnter = 1;
    private int step = stepEnter;

    private boolean matchesFirst(String pass) {
        return firstPassword.equals(pass);
    }

    public void onPasswordEntered(String pass) {
        if (step == stepEnter) {
            firstPassword = pass;
            getView().showConfirmStep();
            step = stepConfirm;
        } else if (step == stepConfirm) {
            if (matchesFirst(pass)) {
                getView().onPasswordConfirmed(pass);
            } else {
                getView().showMismatch();
            }
        }
    }

    public void reset() {
        // The literal 1 is the value of stepEnter.
        step = 1;
        getView().showEnterStep();
    }

    public void savePasscode(ArrayList<Photo> photos, int type) {
        ArrayList<String> arrayList = new ArrayList<>();
        for (Photo model : photos) {
            arrayList.add(model.getPath());
        }
        LayoutStyle selectedLayout = this.getSettings().getSelectedLayout(getView().getContext());
        PasswordSettingsHelper helper = new PasswordSettingsHelper(getView().getContext());
        // Gson turns the path list into a JSON array; for paths /x/a.jpg and /x/b.jpg this gives
        // ["/x/a.jpg","/x/b.jpg"].
        String jsonString = new Gson().toJson(arrayList);
        // Without the extra, the config, passcode and JSON answer go to the primary slots; with
        // it, the same data goes to the appearance config, secondary passcode and hint.
        if (!intent.hasExtra("EXTRA_SETUP_SECONDARY_PASSWORD")) {
            helper.setPasscodeConfig(type, selectedLayout.getCategoryId());
            helper.setPasscode(firstPassword);
            helper.setAnswer(jsonString);
        } else {
            helper.setAppearanceConfig(type, selectedLayout.getCategoryId());
            helper.setSecondaryPasscode(firstPassword);
            helper.setHint(jsonString);
        }
    }


    public void setIntent(Intent intent) {
        this.intent = intent;
    }
}
