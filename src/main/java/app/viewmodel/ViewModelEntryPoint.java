/*
 * Package-private memberless type used as the lookup key in
 * DelegatingViewModelFactory.fromActivity.
 */
package app.viewmodel;

interface ViewModelEntryPoint {
}
