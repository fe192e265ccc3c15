/*
 * Base for pager steps that report a step type, take a ThemeActionListener and toggle an
 * indicator.
 */
package unnamed;

public abstract class PasscodeStepFragment extends BaseFragment {

    public abstract int getStepType();

    public abstract void setStepCallback(ThemeActionListener callback);

    public abstract void setIndicatorVisible(boolean visible);
}
