/*
 * An abstract source whose subclasses supply a ShortField token.
 */
package welsara;

public abstract class TokenSource {
    public abstract ShortField getToken();
}
