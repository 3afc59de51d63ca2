package nl.calvino.mobile.test;

/**
 * Allows changing an object before returning it to the unit test.
 *
 * @param <T> is the class of the object that could be changed
 */
public interface ChangeInjector<T> {

   /**
    * Can be implemented to change the object before returning it to the unit test.
    *
    * @param object is the object to change
    * @return the changed object
    */
   T injectChanges(T object);
}
