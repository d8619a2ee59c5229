/*
 * Member injector of AbstractIPMRequest: sets the injected ClientParamsHelper on a constructed
 * request (its subclasses' factories call injectClientParamsHelper after construction).
 */
package com.avast.android.campaigns.internal.http;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AbstractIPMRequest_MembersInjector<T> implements MembersInjector<AbstractIPMRequest<T>> {
  private final Provider<ClientParamsHelper> clientParamsHelperProvider;

  public AbstractIPMRequest_MembersInjector(Provider<ClientParamsHelper> clientParamsHelperProvider) {
    this.clientParamsHelperProvider = clientParamsHelperProvider;
  }

  public static <T> MembersInjector<AbstractIPMRequest<T>> create(
      Provider<ClientParamsHelper> clientParamsHelperProvider) {
    return new AbstractIPMRequest_MembersInjector<T>(clientParamsHelperProvider);
  }

  @Override
  public void injectMembers(AbstractIPMRequest<T> instance) {
    injectClientParamsHelper(instance, clientParamsHelperProvider.get());
  }

  @InjectedFieldSignature("com.avast.android.campaigns.internal.http.AbstractIPMRequest.clientParamsHelper")
  public static <T> void injectClientParamsHelper(AbstractIPMRequest<T> instance,
      ClientParamsHelper clientParamsHelper) {
    instance.setClientParamsHelper(clientParamsHelper);
  }
}
