/*
 * A SimpleResponse with untyped data, for the amount-configuration answer.
 */
package bean;

public class AmountConfigResponse extends SimpleResponse<Object> {
}
