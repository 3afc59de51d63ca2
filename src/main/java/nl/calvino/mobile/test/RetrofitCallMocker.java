package nl.calvino.mobile.test;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.mockito.Mockito;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Facilitates mocking Retrofit calls.
 */
public class RetrofitCallMocker {

   /**
    * Mocks a Retrofit call with the given body as successful execution result.
    *
    * @param body is the successful result
    * @param <T>  is the body type
    * @return the mocked call
    * @throws IOException should by thrown by Call.execute(), but it is mocked in this test.
    */
   public static <T> Call<T> mockCall(final T body) throws IOException {
      // Raw mock of the generic Response. The given body is returned as-is, null included.
      final Response<T> response = Mockito.mock(Response.class);
      Mockito.when(response.isSuccessful()).thenReturn(true);
      Mockito.when(response.code()).thenReturn(200);
      Mockito.when(response.body()).thenReturn(body);
      final Call<T> mockCall = Mockito.mock(Call.class);
      // Every execute() returns the same response, so the mocked call can be executed repeatedly.
      Mockito.when(mockCall.execute()).thenReturn(response);
      return mockCall;
   }

   /**
    * Mocks a Retrofit call that did not return any result.
    *
    * @return the mocked call that returned nothing
    * @throws IOException should by thrown by Call.execute(), but it is mocked in this test.
    */
   public static Call<Void> mockVoidCall() throws IOException {
      // code() is not stubbed here, so it returns the Mockito default of 0 instead of 200.
      final Response<Void> response = Mockito.mock(Response.class);
      Mockito.when(response.isSuccessful()).thenReturn(true);
      Mockito.when(response.body()).thenReturn(null);
      final Call<Void> mockCall = Mockito.mock(Call.class);
      Mockito.when(mockCall.execute()).thenReturn(response);
      return mockCall;
   }

   /**
    * Mocks a Retrofit call with the given code as result of an error response.
    *
    * @param code is the error code
    * @param <T>  is the body type
    * @return the mocked call
    * @throws IOException should by thrown by Call.execute(), but it is mocked in this test.
    */
   public static <T> Call<T> mockErrorCall(final int code) throws IOException {
      final Response<T> response = Mockito.mock(Response.class);
      // errorBody() is not stubbed, so it returns null. Use the body variant when the error
      // content is read.
      Mockito.when(response.isSuccessful()).thenReturn(false);
      Mockito.when(response.code()).thenReturn(code);
      final Call<T> mockCall = Mockito.mock(Call.class);
      Mockito.when(mockCall.execute()).thenReturn(response);
      return mockCall;
   }

   /**
    * Mocks a Retrofit call with the given code and given body as result of an error response.
    *
    * @param code is the error code
    * @param body is the error result given by the call
    * @param <T>  is the body type
    * @return the mocked call
    * @throws IOException should by thrown by Call.execute(), but it is mocked in this test.
    */
   public static <T> Call<T> mockErrorCall(final int code, final String body) throws IOException {
      // Uses a real Retrofit error response instead of a mock, so errorBody() can be read.
      // Response.error rejects codes below 400.
      final Response<T> response = mockErrorResponse(code, body);
      final Call<T> mockCall = Mockito.mock(Call.class);
      Mockito.when(mockCall.execute()).thenReturn(response);
      return mockCall;
   }

   /**
    * Mocks a response with the given code and given body as result of an error response.
    *
    * @param code is the error code
    * @param body is the error result given by the call
    * @param <T>  is the body type
    * @return the mocked response
    */
   public static <T> Response<T> mockErrorResponse(final int code, final String body) {
      // A null body is replaced by an empty string so that a JSON response body can still be
      // built.
      final String actualBody = body == null ? "" : body;
      return Response.error(code, ResponseBody.create(MediaType.get("application/json"), actualBody));
   }

   /**
    * Mocks a call that throws an exception.
    *
    * @param exception is the exception that the call throws
    * @param <T>       is the body type
    * @return the mocked call
    * @throws IOException should by thrown by Call.execute(), but it is mocked in this test.
    */
   public static <T> Call<T> mockExceptionCall(IOException exception) throws IOException {
      final Call<T> mockCall = Mockito.mock(Call.class);
      // Each execute() throws the given instance. A checked IOException is allowed because
      // execute() declares it.
      Mockito.when(mockCall.execute()).thenThrow(exception);
      return mockCall;
   }
}
