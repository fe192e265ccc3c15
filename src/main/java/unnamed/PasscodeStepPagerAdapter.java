/*
 * Pager adapter over a list of passcode step fragments that returns the same instances it holds.
 * startStep lets the host tell the step at a position to rebind; PasscodeEntryFragment resets its
 * setup when it does.
 */
package unnamed;

import java.util.ArrayList;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class PasscodeStepPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<PasscodeStepFragment> steps = new ArrayList<>();

    public PasscodeStepPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public PasscodeStepPagerAdapter(FragmentManager fm,
                                    ArrayList<PasscodeStepFragment> steps) {
        super(fm);
        // This replaces the default empty list with the caller's own list, so later changes to
        // that list show up in the pager.
        this.steps = steps;
    }

    @Override
    public int getCount() {
        return steps.size();
    }

    @Override
    public Fragment getItem(int position) {
        return steps.get(position);
    }

    public void startStep(int position) {
        steps.get(position).onBindViews();
    }
}
