/*
 * ReplacementTransformationMethod for TextViews that displays ordinary hyphens and spaces as their
 * non-breaking forms, so lines don't wrap at them. Only the displayed text changes, not the stored
 * text. All callers share one lazily created instance.
 */
package unnamed;

import android.text.method.ReplacementTransformationMethod;

public class NonBreakingTransformation extends ReplacementTransformationMethod {
    private static NonBreakingTransformation instance;
    private static char[] hyphenChars = { '-', '\u2011' };
    private static char[] spaceChars = { ' ', '\u00A0' };
    /**
     * The two arrays pair up by index: position 0 maps '-' to the non-breaking hyphen and position
     * 1 maps ' ' to the no-break space.
     */
    private static char[] originalChars = { hyphenChars[0], spaceChars[0] };
    private static char[] replacementChars = { hyphenChars[1], spaceChars[1] };

    private NonBreakingTransformation() {
    }

    public static NonBreakingTransformation getInstance() {
        if (instance == null) {
            instance = new NonBreakingTransformation();
        }
        return instance;
    }

    @Override
    public char[] getOriginal() {
        return originalChars;
    }

    @Override
    public char[] getReplacement() {
        return replacementChars;
    }

}
