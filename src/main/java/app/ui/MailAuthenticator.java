/*
 * Supplies the stored user name and password whenever the mail session asks for login credentials.
 */
package app.ui;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

/** Logs the sender's account in to the SMTP server. */
public final class MailAuthenticator extends Authenticator {
    public final String user;
    public final String password;

    public MailAuthenticator(String user, String password) {
        this.user = user;
        this.password = password;
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        // A new PasswordAuthentication is built on each request from the two fields.
        return new PasswordAuthentication(user, password);
    }
}
