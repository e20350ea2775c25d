package app.ui;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The SMTP server and the sender account of the forgotten-PIN mail, read once from the
 * "mail.properties" resource (keys mail.smtp.host, mail.smtp.port, mail.sender, mail.password).
 * A missing key reads as "".
 */
public final class MailSettings {
    private static Properties properties;

    private MailSettings() {
    }

    public static synchronized String get(String key) {
        if (properties == null) {
            properties = new Properties();
            try (InputStream in = MailSettings.class.getResourceAsStream("/mail.properties")) {
                if (in != null) {
                    properties.load(in);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return properties.getProperty(key, "");
    }
}
