package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public class BaseSetupFragment extends DialogFragment {
    /**
     * Runs setStyle(1, getTheme()) after the superclass onCreate, for every bundle including null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(1, getTheme());
    }
}
