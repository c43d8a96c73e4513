/*
 * Server answer to a login, whose data is a LoginData.
 */
package bean;

public class LoginResponse extends SimpleResponse<LoginData> {
}
