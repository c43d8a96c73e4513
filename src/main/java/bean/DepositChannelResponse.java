/*
 * Server answer for deposit channels; its data stays an untyped Object.
 */
package bean;

public class DepositChannelResponse extends SimpleResponse<Object> {
}
