package nl.calvino.mobile.test;

/**
 * Dummy implementation that does not change the object.
 *
 * @param <T> is the expected type
 */
public class NoChangeInjector<T> implements ChangeInjector<T> {

   @Override
   public T injectChanges(final T object) {
      // Returns the same instance, so the test sees the object unaltered.
      return object;
   }
}
