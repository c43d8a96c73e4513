/*
 * Holds a private token string with no methods, so it stays null here.
 */
package app.model;

import java.io.Serializable;

public final class TokenHolder implements Serializable {
    @app.json.JsonKey("token")
    private String token;
}
