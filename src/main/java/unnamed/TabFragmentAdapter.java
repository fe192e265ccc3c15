package unnamed;

import java.util.ArrayList;

/**
 * Pages and tab titles are kept in two parallel lists. addFragment grows both together, so one
 * index reaches a page and its title. An index out of range throws IndexOutOfBoundsException.
 */
public class TabFragmentAdapter extends tf {
    private final ArrayList<BaseFragment> fragments = new ArrayList<>();
    private final ArrayList<String> titles = new ArrayList<>();
    private ta manager;

    @Override
    public sv a(int position) {
        return getFragment(position);
    }

    public TabFragmentAdapter(ta fm) {
        super(fm);
        this.manager = fm;
    }

    public void addFragment(BaseFragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public int b() {
        return fragments.size();
    }

    public BaseFragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence c(int position) {
        return titles.get(position);
    }
}
