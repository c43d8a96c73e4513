/*
 * Server answer whose payload is the list of game-venue tabs.
 */
package bean;

public class GameTabResponse extends SimpleResponse<java.util.List<GameTab>> {
}
