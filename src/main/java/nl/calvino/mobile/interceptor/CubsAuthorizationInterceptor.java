/*
 * Sets the stored dossier token as the Authorization header on outgoing OkHttp requests, leaving
 * requests that already carry a non-empty Authorization header unchanged.
 */
package nl.calvino.mobile.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang.StringUtils;

public class CubsAuthorizationInterceptor implements Interceptor {

   private final String dossierToken;

   CubsAuthorizationInterceptor(final String dossierToken) {
      this.dossierToken = dossierToken;
   }

   @Override
   public Response intercept(final Chain chain) throws IOException {
      // A missing header and an empty one both count as absent, because StringUtils.isEmpty is
      // true for null and for "".
      Request request = chain.request();
      // keep the regular authorization header if it is available
      if (StringUtils.isEmpty(request.header("Authorization"))) {
         // add the dossier token as token
         request = request.newBuilder()
               .header("Authorization", dossierToken)
               .build();
      }
      return chain.proceed(request);
   }
}
