/*
 * Holds six shared DependencyProvider instances, created with the numbers 3 through 8. They are
 * built once when the class is first initialized. Every read of a field returns the same instance.
 */
package app.flow.factory;

import app.navigation.DependencyProvider;

public abstract class StateKeys {
    public static final DependencyProvider kindThree;
    public static final DependencyProvider kindFour;
    public static final DependencyProvider kindFive;
    public static final DependencyProvider kindSix;
    public static final DependencyProvider kindSeven;
    public static final DependencyProvider kindEight;

    static {
        // Assigned in this order in the static initializer. No field is reassigned afterwards.
        kindThree = new DependencyProvider(3);
        kindFour = new DependencyProvider(4);
        kindFive = new DependencyProvider(5);
        kindSix = new DependencyProvider(6);
        kindSeven = new DependencyProvider(7);
        kindEight = new DependencyProvider(8);
    }
}
