package app.threadlocals;

import java.util.Random;

/**
 * A source of Random instances.
 */
public abstract class RandomSource {
    public abstract Random getRandom();
}
