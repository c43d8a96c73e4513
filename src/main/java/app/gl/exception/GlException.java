/*
 * A checked exception carrying only a message.
 */
package app.gl.exception;

/** A GL call failed; the message lists the errors. */
public class GlException extends Exception {
    public GlException(String message) {
        super(message);
    }
}
