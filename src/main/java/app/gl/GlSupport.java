/*
 * Declares an abstract subtype of GlBase that adds no members of its own.
 */
package app.gl;

public abstract class GlSupport extends GlBase {
}
