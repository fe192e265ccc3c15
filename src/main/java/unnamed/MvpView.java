/*
 * View side of the presenter contract; presenters need only its Context.
 */
package unnamed;

import android.content.Context;

public interface MvpView {
    Context getContext();
}
