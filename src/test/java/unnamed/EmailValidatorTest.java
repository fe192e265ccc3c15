package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The security e-mail that password recovery mails to must be a whole, well-formed address. */
@RunWith(RobolectricTestRunner.class)
public class EmailValidatorTest {

    @Test
    public void acceptsOnlyAWholeWellFormedAddress() {
        assertTrue(EmailValidator.isValidEmail("owner@example.com"));
        assertFalse(EmailValidator.isValidEmail("owner@"));
        assertFalse(EmailValidator.isValidEmail("mail me at owner@example.com"));
        assertFalse(EmailValidator.isValidEmail(""));
        assertFalse(EmailValidator.isValidEmail(null));
    }
}
