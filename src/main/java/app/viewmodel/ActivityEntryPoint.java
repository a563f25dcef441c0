/*
 * Public marker that extends the package-private ViewModelEntryPoint and adds no members.
 */
package app.viewmodel;

public interface ActivityEntryPoint extends ViewModelEntryPoint {
}
