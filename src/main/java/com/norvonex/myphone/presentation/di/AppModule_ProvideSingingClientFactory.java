package com.norvonex.myphone.presentation.di;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSingingClientFactory implements Factory<GoogleSignInClient> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideSingingClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleSignInClient get() {
    // This factory caches nothing; every get() fetches the context and asks AppModule for a
    // client.
    return provideSingingClient(contextProvider.get());
  }

  public static AppModule_ProvideSingingClientFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideSingingClientFactory(contextProvider);
  }

  public static GoogleSignInClient provideSingingClient(Context context) {
    // A null client from AppModule fails here and never reaches the code that injects it.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSingingClient(context));
  }
}
