/*
 * Serves a fixed list of fragments to a pager by position.
 */
package unnamed;

import java.util.ArrayList;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class PagerFragmentAdapter extends FragmentStatePagerAdapter {
    /**
     * The one-argument constructor leaves this null, so it must be assigned before the pager asks
     * for a count or items; it holds the caller's own list.
     */
    ArrayList<BaseFragment> fragments;

    public PagerFragmentAdapter(FragmentManager v4) {
        super(v4);
    }

    public PagerFragmentAdapter(FragmentManager v4, ArrayList<BaseFragment> fragments) {
        super(v4);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int pos) {
        return fragments.get(pos);
    }
}
