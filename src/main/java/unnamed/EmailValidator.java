package unnamed;

import android.util.Patterns;

/**
 * Validates addresses against Android's built-in email pattern.
 */
public class EmailValidator {
    /**
     * Tests email format of input string
     */
    public static final boolean isValidEmail(String email) {
        // Null is invalid, and the whole string must match the pattern, not just a part of it.
        return email == null ? false : Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
