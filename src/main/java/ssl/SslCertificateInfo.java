/*
 * Holds what the SSL dialog shows. Every field is final and set once by the constructor. The Dates
 * are stored as passed, not copied, so changing a passed Date later changes what this object
 * shows.
 */
package ssl;

import java.util.Date;

/** What the SSL dialog shows of a page's certificate. */
public final class SslCertificateInfo {
    public final String issuedBy;
    public final String issuedTo;
    public final String organization;
    public final Date validFrom;
    public final Date validUntil;
    public final SslState sslState;

    public SslCertificateInfo(String issuedBy, String issuedTo, String organization, Date validFrom, Date validUntil,
            SslState sslState) {
        this.issuedBy = issuedBy;
        this.issuedTo = issuedTo;
        this.organization = organization;
        this.validFrom = validFrom;
        this.validUntil = validUntil;
        this.sslState = sslState;
    }
}
