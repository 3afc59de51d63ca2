package nl.calvino.mobile.operation;

import java.util.Optional;

/**
 * Allows defining an operation that returns something.
 *
 * @param <T> defines the return type
 */
public interface Operation<T> {

   /**
    * Performs the operation.
    *
    * @return if present then the value otherwise not present
    */
   Optional<T> perform();
}
