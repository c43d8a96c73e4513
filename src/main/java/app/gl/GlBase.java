package app.gl;

/** The base of the GL helpers. */
public class GlBase {
}
