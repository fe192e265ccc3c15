/*
 * Pager adapter backed by two parallel lists, fragments and titles, which addFragment fills
 * together, so position n gives both the page and its title.
 */
package unnamed;

import java.util.ArrayList;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class TabFragmentAdapter extends FragmentPagerAdapter {
    private final ArrayList<BaseFragment> fragments = new ArrayList<>();
    private final ArrayList<String> titles = new ArrayList<>();
    private FragmentManager manager;

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    /**
     * The manager is passed to the superclass and also kept on the instance.
     */
    public TabFragmentAdapter(FragmentManager fm) {
        super(fm);
        this.manager = fm;
    }

    /**
     * getCount reads the list size, so pages added after the adapter is attached need
     * notifyDataSetChanged.
     */
    public void addFragment(BaseFragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public BaseFragment getFragment(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to getCount() - 1.
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
