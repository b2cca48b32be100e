/*
 * Declares the injection method the fragment component supplies for CreatePollFragment.
 */
package app.fragment2;

public interface FragmentInjector {

  void inject(CreatePollFragment fragment);
}
