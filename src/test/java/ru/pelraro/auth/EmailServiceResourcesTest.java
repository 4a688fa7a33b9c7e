/*
 * Checks how MailServiceResources picks a mail service in two ways. By address, it uses the
 * domain, with OTHER for unknown domains. By login key and account type, a known login key decides
 * first, and otherwise the account type decides.
 */
package ru.pelraro.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelraro.auth.EmailServiceResources.MailServiceResources;

@RunWith(RobolectricTestRunner.class)
public class EmailServiceResourcesTest {

    @Test
    public void addressPicksItsServiceByDomain() {
        assertEquals(MailServiceResources.YANDEX, MailServiceResources.fromEmailAddress("ann@yandex.ru"));
        assertEquals(MailServiceResources.HOTMAIL_UK, MailServiceResources.fromEmailAddress("ann@hotmail.co.uk"));
        assertEquals(MailServiceResources.OTHER, MailServiceResources.fromEmailAddress("ann@example.org"));
    }

    @Test
    public void loginKeyWinsThenTheAccountTypeDecides() {
        assertEquals(MailServiceResources.OUTLOOK,
                MailServiceResources.fromLoginAndAccountType("LOGIN_TO_OUTLOOK_DOMAIN", "com.my"));
        // A null login key falls back to the account type's default service.
        assertEquals(MailServiceResources.MYCOM_DEFAULT, MailServiceResources.fromLoginAndAccountType(null, "com.my"));
        assertEquals(MailServiceResources.MAILRU_DEFAULT,
                MailServiceResources.fromLoginAndAccountType("someone", "ru.pelraro"));
        // An account type outside the known ones is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> MailServiceResources.fromLoginAndAccountType("someone", "org.example"));
    }
}
