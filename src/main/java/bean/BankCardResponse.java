/*
 * A SimpleResponse with untyped data, for the bank-card answer.
 */
package bean;

public class BankCardResponse extends SimpleResponse<Object> {
}
