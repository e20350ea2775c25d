package app.ui4;

import java.io.UnsupportedEncodingException;
import java.util.Properties;

/**
 * Coroutine body that builds and sends one plain-text mail. It yields true only when sending
 * finished without an exception.
 */
public final class SendEmailCoroutine extends ig.h_2 implements og.e_2 {
   public final String fromAddress;
   public final String extraHeader;
   public final String newsgroups;
   public final String subject;
   public final String body;

   public SendEmailCoroutine(String fromAddress, String extraHeader, String newsgroups, String subject, String body, gg.d_2 completion) {
      super(2, completion);
      this.fromAddress = fromAddress;
      this.extraHeader = extraHeader;
      this.newsgroups = newsgroups;
      this.subject = subject;
      this.body = body;
   }

   @Override
   public final gg.d_2 a(Object value, gg.d_2 completion) {
      return new SendEmailCoroutine(this.fromAddress, this.extraHeader, this.newsgroups, this.subject, this.body, completion);
   }

   @Override
   public final Object i(Object scope, Object completion) {
      return ((SendEmailCoroutine) this.a(scope, (gg.d_2) completion)).q(cg.y_2.a);
   }

   // Sends a plain-text mail over SMTP and returns whether it was sent
   @Override
   public final Object q(Object result) {
      String fromAddress = this.fromAddress;
      hg.a_2 state = hg.a_2.COROUTINE_SUSPENDED;
      sf.c_2.j1(result);
      boolean sent = false;
      try {
         // Authenticated SMTP, upgraded with STARTTLS, on port 587.
         Properties properties = new Properties();
         properties.put("mail.smtp.auth", "true");
         properties.put("mail.smtp.starttls.enable", "true");
         properties.put("mail.smtp.host", "smtp.gmail.com");
         properties.put("mail.smtp.port", "587");
         MailAuthenticator authenticator = new MailAuthenticator();
         zf.h_2 session = new zf.h_2(properties, authenticator);
         ag.m_2 message = new ag.m_2(session);
         String newsgroups = this.newsgroups;
         String subject = this.subject;
         String body = this.body;
         message.h("From", new t8.a0_2[]{new ag.e_2(fromAddress)});
         // The newsgroups field is used as the single recipient address.
         ag.e_2 recipient = new ag.e_2(newsgroups);
         t8.a0_2[] recipients = {recipient};
         zf.a_2 recipientType = zf.a_2.X;
         if (recipientType == ag.l_2.b0) {
            StringBuilder builder = new StringBuilder(((ag.p_2) (Object) recipient).p);
            builder.length();
            message.i("Newsgroups", builder.toString());
         } else {
            message.h(ag.m_2.e(recipientType), recipients);
         }

         // A null subject removes the Subject header instead of writing an empty one.
         if (subject == null) {
            message.g("Subject");
         } else {
            try {
               message.i("Subject", ag.o_2.g(9, ag.o_2.f(subject, false)));
            } catch (UnsupportedEncodingException e) {
               throw new zf.c_2("Encoding error", e);
            }
         }

         boolean flag = ag.k_2.q;
         // The charset is "us-ascii" only when ag.o_2.a(body) returns 1; otherwise it is the value
         // of ag.o_2.i().
         String contentType = "text/plain; charset="
               + ag.o_2.p(ag.o_2.a(body) != 1 ? ag.o_2.i() : "us-ascii", "()<>@,;:\\\"\t []/?=");
         xf.c_2 content = new xf.c_2(body, contentType);
         // The content and the removal of both headers happen under the message lock, so no other
         // thread sees the new body with the old headers.
         synchronized (message) {
            message.b = content;
            message.g("Content-Type");
            message.g("Content-Transfer-Encoding");
         }

         ve.d_2.a(message);
         sent = true;
      } catch (Exception e) {
         e.printStackTrace();
      }

      return sent;
   }
}
