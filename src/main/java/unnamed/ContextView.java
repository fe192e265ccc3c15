/*
 * An MvpView that redeclares getContext and adds no new members.
 */
package unnamed;

import android.content.Context;

public interface ContextView extends MvpView {
    @Override
    Context getContext();
}
