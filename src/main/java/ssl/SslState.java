package ssl;

/** The SSL state of a page: none (plain http or no page), a valid certificate, or an error. */
public enum SslState {
    NONE,
    VALID,
    INVALID
}
