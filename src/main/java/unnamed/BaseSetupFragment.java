package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public class BaseSetupFragment extends DialogFragment {
    /**
     * Runs a(1, h()) after the superclass b, for every bundle including null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(1, getTheme());
    }
}
