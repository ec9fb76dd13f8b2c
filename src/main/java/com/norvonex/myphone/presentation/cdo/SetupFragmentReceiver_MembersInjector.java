package com.norvonex.myphone.presentation.cdo;

import com.norvonex.myphone.data.NoteDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetupFragmentReceiver_MembersInjector implements MembersInjector<SetupFragmentReceiver> {
  private final Provider<NoteDao> noteDaoProvider;

  public SetupFragmentReceiver_MembersInjector(Provider<NoteDao> noteDaoProvider) {
    this.noteDaoProvider = noteDaoProvider;
  }

  public static MembersInjector<SetupFragmentReceiver> create(
      Provider<NoteDao> noteDaoProvider) {
    return new SetupFragmentReceiver_MembersInjector(noteDaoProvider);
  }

  @Override
  public void injectMembers(SetupFragmentReceiver instance) {
    // Asks the provider on every injection; whether the same NoteDao comes back depends on how
    // that binding is scoped.
    injectNoteDao(instance, noteDaoProvider.get());
  }

  public static void injectNoteDao(SetupFragmentReceiver instance, NoteDao noteDao) {
    // Assigns the field directly, so noteDao must stay visible to this package.
    instance.noteDao = noteDao;
  }
}
