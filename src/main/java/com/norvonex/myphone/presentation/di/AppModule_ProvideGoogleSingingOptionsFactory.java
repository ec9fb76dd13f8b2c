package com.norvonex.myphone.presentation.di;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideGoogleSingingOptionsFactory implements Factory<GoogleSignInOptions> {
  @Override
  public GoogleSignInOptions get() {
    return provideGoogleSingingOptions();
  }

  public static AppModule_ProvideGoogleSingingOptionsFactory create() {
    // The factory has no dependencies, so one shared instance serves every request and is created
    // on first use.
    return InstanceHolder.INSTANCE;
  }

  public static GoogleSignInOptions provideGoogleSingingOptions() {
    // AppModule is asked again on each call. A null result throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGoogleSingingOptions());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideGoogleSingingOptionsFactory INSTANCE = new AppModule_ProvideGoogleSingingOptionsFactory();
  }
}
