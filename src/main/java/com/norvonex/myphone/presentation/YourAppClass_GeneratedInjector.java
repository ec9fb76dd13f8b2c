package com.norvonex.myphone.presentation;

public interface YourAppClass_GeneratedInjector {
  /**
   * SingletonC implements this, so the application object is injected from the application-wide
   * component.
   */
  void injectYourAppClass(YourAppClass yourAppClass);
}
