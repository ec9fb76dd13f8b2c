package com.norvonex.myphone.presentation.cdo;

public interface SetupFragmentReceiver_GeneratedInjector {
  /**
   * SingletonC implements this, so the receiver gets application-wide bindings.
   */
  void injectSetupFragmentReceiver(SetupFragmentReceiver setupFragmentReceiver);
}
