/*
 * Pattern setup screen that sends each drawn pattern to a PatternUnlockPresenter and shows the
 * prompts, errors and theme the presenter asks for. onCreateView attaches the presenter, binds the
 * views and only then loads the theme, because applying a theme writes to those views. A confirmed
 * pattern leaves through the ThemeActionListener given to setStepCallback.
 */
package unnamed;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.resource.fingerprint.themes.custom.pattern.PatternView;
import com.app.resource.fingerprint.themes.custom.view.ScaledImageView;

public class PatternUnlockFragment extends PasscodeStepFragment implements DownloadProgressListener, PatternUnlockView {
    /**
     * bindViews makes it visible, and applyTheme hides it for themes whose category id is not 1.
     */
    public ScaledImageView backgroundImage;
    private PatternView patternView;
    private TextView messageView;
    private PatternUnlockPresenter presenter;
    private ThemeActionListener listener;

    private void setupPatternListener() {
        patternView.setOnPasswordListener(this);
    }

    private void bindViews(View view) {
        patternView = view.findViewById(R.id.pattern_view);
        messageView = view.findViewById(R.id.text_password_hint);
        backgroundImage = view.findViewById(R.id.background_image);
        backgroundImage.setVisibility(View.VISIBLE);
    }

    /**
     * Returns 1 before a first valid pattern and 2 after it; throws if called before onCreateView
     * creates the presenter.
     */
    @Override
    public int getStepType() {
        return presenter.getStep();
    }

    @Override
    public View onCreateView(LayoutInflater li, ViewGroup parent, Bundle saved) {
        View view = li.inflate(R.layout.fragment_pattern_unlock, parent, false);

        presenter = new PatternUnlockPresenter();
        presenter.attachView(this);

        bindViews(view);
        setupPatternListener();
        // Comes after bindViews because applyTheme writes to the pattern and message views.
        presenter.loadTheme();

        return view;
    }

    @Override
    public void onFailure(String pattern) {
        // Each pattern from the PatternView arrives here; the presenter checks its length and
        // compares it with the first one.
        presenter.onPatternInput(pattern);
    }

    @Override
    public void onComplete() {
        // Completion only asks the presenter to clear the message text.
        presenter.showStepHint();
    }


    @Override
    public void onPatternComplete(String pattern) {
        // If no listener was set through setStepCallback, the confirmed pattern goes nowhere.
        if (listener != null) {
            listener.onPasswordEntered(pattern);
        }
    }

    @Override
    public void showTooShort() {
        messageView.setText(getText(R.string.lp_error_pattern_too_short));
        // The drawing is reset after the message is set, so the user can draw again.
        patternView.reset();
    }

    @Override
    public void showMismatch() {
        messageView.setText(getText(R.string.patterns_do_not_match));
        patternView.reset();
    }

    @Override
    public void onBindViews() {
        // Returns the presenter to step 1 and the start prompt; does nothing before onCreateView.
        if (presenter != null) {
            presenter.reset();
        }
    }

    @Override
    public void showStartPrompt() {
        patternView.reset();
        messageView.setText(getText(R.string.draw_an_unlock_pattern_to_set));
    }

    @Override
    public void setIndicatorVisible(final boolean visible) {
        if (backgroundImage != null) {
            backgroundImage.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        } else
            // The image view may not exist yet, so retry for a short while.
            new CountDownTimer(500, 50) {
                public void onTick(long millisUntilFinished) {
                    // Ticks about every 50 ms for 500 ms and sets the visibility on each tick
                    // where the view exists.
                    if (backgroundImage != null) {
                        backgroundImage.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
                        onFinish();
                    }
                }

                public void onFinish() {
                }
            }.start();
    }

    @Override
    public void applyTheme(WallpaperSet theme) {
        if (theme != null) {
            if (patternView != null)
                patternView.setTheme(theme);
            if (messageView != null)
                messageView.setTextColor(getResources().getColor(theme.getTextColorId()));

            // Category id 1 shows the background image; any other id hides it.
            setIndicatorVisible(theme.getCategoryId() == 1);
        }
    }

    @Override
    public void setStepCallback(ThemeActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void showConfirmPrompt() {
        messageView.setText(getText(R.string.draw_an_unlock_pattern_to_confirm));
        patternView.reset();
    }

    @Override
    public void clearMessage(int step) {
        // The step argument is not used; the message is cleared in every case.
        messageView.setText("");
    }

    @Override
    public void onProgress(int percent) {

    }
}
