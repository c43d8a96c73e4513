/*
 * Server answer for payments; its data stays an untyped Object.
 */
package bean;

public class PaymentResponse extends SimpleResponse<Object> {
}
