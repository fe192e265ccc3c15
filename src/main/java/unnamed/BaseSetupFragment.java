package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

public class BaseSetupFragment extends su {
    /**
     * Runs a(1, h()) after the superclass b, for every bundle including null.
     */
    @Override
    public void b(@Nullable Bundle savedInstanceState) {
        super.b(savedInstanceState);
        a(1, h());
    }
}
