/*
 * Coroutine body that sends one plain-text email through JavaMail and returns a Boolean telling
 * whether Transport.send finished. create copies the five strings into a new instance bound to the
 * given continuation, and invoke runs that instance's invokeSuspend at once. invokeSuspend calls
 * no suspending function, so the network work blocks whatever thread the caller's dispatcher uses.
 * Every exception is printed and becomes false, so nothing propagates to the caller.
 */
package app.ui;

import java.io.UnsupportedEncodingException;
import java.util.Properties;

public final class SendEmailCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   /**
    * Used as the From address and also handed to MailAuthenticator together with the password.
    */
   public final String fromAddress;
   public final String password;
   public final String toAddress;
   public final String subject;
   public final String body;

   /** The form forgetPin runs: the coroutine machinery gives the completion. */
   public SendEmailCoroutine(String fromAddress, String password, String toAddress, String subject, String body) {
      this(fromAddress, password, toAddress, subject, body, null);
   }

   public SendEmailCoroutine(String fromAddress, String password, String toAddress, String subject, String body, kotlin.coroutines.Continuation completion) {
      // Arity 2 matches Function2: the scope plus the continuation.
      super(2, completion);
      this.fromAddress = fromAddress;
      this.password = password;
      this.toAddress = toAddress;
      this.subject = subject;
      this.body = body;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      // A new instance per call, so the same lambda can run again with its own continuation.
      return new SendEmailCoroutine(this.fromAddress, this.password, this.toAddress, this.subject, this.body, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Unit is the starting result, which throwOnFailure accepts.
      return ((SendEmailCoroutine) this.create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   // Sends a plain-text mail over SMTP and returns whether it was sent
   @Override
   public final Object invokeSuspend(Object result) {
      String fromAddress = this.fromAddress;
      // Rethrows only if resumed with a failure.
      kotlin.ResultKt.throwOnFailure(result);
      boolean sent = false;
      try {
         // Authenticated SMTP, upgraded with STARTTLS where the server offers it, to the server
         // that mail.properties names.
         Properties properties = new Properties();
         properties.put("mail.smtp.auth", "true");
         properties.put("mail.smtp.starttls.enable", "true");
         // If either lookup returns null, Properties.put throws NullPointerException, which the
         // catch below turns into false.
         properties.put("mail.smtp.host", MailSettings.get("mail.smtp.host"));
         properties.put("mail.smtp.port", MailSettings.get("mail.smtp.port"));
         MailAuthenticator authenticator = new MailAuthenticator(fromAddress, this.password);
         javax.mail.Session session = javax.mail.Session.getInstance(properties, authenticator);
         javax.mail.internet.MimeMessage message = new javax.mail.internet.MimeMessage(session);
         String toAddress = this.toAddress;
         String subject = this.subject;
         String body = this.body;
         // InternetAddress throws AddressException on a malformed string, which also ends in
         // false.
         message.addFrom(new javax.mail.Address[]{new javax.mail.internet.InternetAddress(fromAddress)});
         javax.mail.internet.InternetAddress recipient = new javax.mail.internet.InternetAddress(toAddress);
         javax.mail.Address[] recipients = {recipient};
         javax.mail.Message.RecipientType recipientType = javax.mail.Message.RecipientType.TO;
         if (recipientType == javax.mail.internet.MimeMessage.RecipientType.NEWSGROUPS) {
            StringBuilder builder = new StringBuilder(((javax.mail.internet.NewsAddress) (Object) recipient).getNewsgroup());
            builder.length();
            message.setHeader("Newsgroups", builder.toString());
         } else {
            message.setRecipients(recipientType, recipients);
         }

         // Null removes the header; otherwise the text is MIME-encoded when not plain ASCII and
         // folded with 9 counted for the 9 characters of "Subject: " already on the line.
         if (subject == null) {
            message.removeHeader("Subject");
         } else {
            try {
               message.setHeader("Subject", javax.mail.internet.MimeUtility.fold(9, javax.mail.internet.MimeUtility.encodeText(subject)));
            } catch (UnsupportedEncodingException e) {
               throw new javax.mail.MessagingException("Encoding error", e);
            }
         }

         // The charset is "us-ascii" only when the body is all ASCII; otherwise it is the
         // default MIME charset.
         String contentType = "text/plain; charset="
               + javax.mail.internet.MimeUtility.quote(!java.nio.charset.StandardCharsets.US_ASCII.newEncoder().canEncode(body) ? javax.mail.internet.MimeUtility.mimeCharset(javax.mail.internet.MimeUtility.getDefaultJavaCharset()) : "us-ascii", "()<>@,;:\\\"\t []/?=");
         javax.activation.DataHandler content = new javax.activation.DataHandler(body, contentType);
         // The old Content-Type and Content-Transfer-Encoding are dropped with the handler swap,
         // so they are recomputed from the new content when the message is saved.
         synchronized (message) {
            message.setDataHandler(content);
            message.removeHeader("Content-Type");
            message.removeHeader("Content-Transfer-Encoding");
         }

         // Saves the changes, connects with the session's properties and authenticator, and throws
         // on any failure, so sent is set only after a successful send.
         javax.mail.Transport.send(message);
         sent = true;
      } catch (Exception e) {
         e.printStackTrace();
      }

      return sent;
   }
}
