/*
 * Server answer whose data is left as a plain, untyped Object.
 */
package bean;

public class CodeResponse extends SimpleResponse<Object> {
}
