package instance;

/** The screen's instance state; the launch screen keeps none beyond its creation. */
public final class AppInstanceHolder {
}
