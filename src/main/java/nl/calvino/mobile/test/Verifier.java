package nl.calvino.mobile.test;

/**
 * Allows verifying an object.
 *
 * @param <T> is the expected type
 */
public interface Verifier<T> {

   /**
    * Gives the object that needs to be inspected.
    *
    * @param object is the object to verify
    */
   void verify(T object);
}
