package nl.calvino.mobile.operation;

import java.util.Optional;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeoutException;

/**
 * Allows performing an operation that can be retried during a certain period.
 *
 * @param <T> defines the return type
 */
public class RetryableOperation<T> implements Operation<T> {

   private final Operation<T> operation;
   private final long retryDelay;
   private final long maxDuration;

   /**
    * Retry a callable during a period.
    *
    * @param callable   is the callable that should return a value
    * @param retryDelay is the delay between tries
    * @param maxPeriod  is the maximum duration that this operation may take
    * @param <T>        is the return type
    * @return the value that the callable returns
    * @throws TimeoutException when the operation could not be performed succesfully within the period
    */
   public static <T> T retry(Callable<T> callable, long retryDelay, long maxPeriod) throws TimeoutException {
      // A thrown exception and a null result both count as a failed attempt, so either one leads
      // to another try.
      return RetryableOperation.retryOperation(() -> {
         try {
            return Optional.ofNullable(callable.call());
         } catch (Exception e) {
            return Optional.empty();
         }
      }, retryDelay, maxPeriod);
   }

   /**
    * Retry an operation during a period.
    *
    * @param operation  is the operation that should return a value
    * @param retryDelay is the delay between tries
    * @param maxPeriod  is the maximum duration that this operation may take
    * @param <T>        is the return type
    * @return the value that the operation returns
    * @throws TimeoutException when the operation could not be performed succesfully within the period
    */
   public static <T> T retryOperation(Operation<T> operation, long retryDelay, long maxPeriod) throws TimeoutException {
      // An empty result after the whole period is reported as a TimeoutException.
      return new RetryableOperation<>(operation, retryDelay, maxPeriod).perform().orElseThrow(TimeoutException::new);
   }

   /**
    * Create an operation that may be permorfed during a period.
    *
    * @param operation  is the operation that should return a value
    * @param retryDelay is the delay between tries
    * @param maxPeriod  is the maximum duration that this operation may take
    */
   public RetryableOperation(final Operation<T> operation, final long retryDelay, final long maxPeriod) {
      this.operation = operation;
      this.retryDelay = retryDelay;
      this.maxDuration = maxPeriod;
   }

   @Override
   public Optional<T> perform() {
      // The deadline is fixed once. With a retryDelay of 1000 and a maxPeriod of 5000, instant
      // attempts start at about 0, 1000, …, 5000. An attempt started near the deadline can run
      // past it.
      final long endTime = System.currentTimeMillis() + maxDuration;
      while (System.currentTimeMillis() <= endTime) {
         final Optional<T> result = operation.perform();
         if (result.isPresent()) {
            return result;
         }
         try {
            // The delay also follows the final failed attempt. An interrupt stops retrying and
            // keeps the thread's interrupt flag set.
            Thread.sleep(retryDelay);
         } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return Optional.empty();
         }
      }
      return Optional.empty();
   }
}
