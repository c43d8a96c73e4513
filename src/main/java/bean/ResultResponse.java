/*
 * Server answer whose data is an untyped Object the caller must cast.
 */
package bean;

public class ResultResponse extends SimpleResponse<Object> {
}
