/*
 * Fills a MediaFolderDialog's repository field from a MediaListRepository provider. create wraps
 * the provider. injectMembers takes one instance from it and hands it to injectRepository, which
 * assigns the field.
 */
package com.dalrator.listeningplayer.view;

import com.dalrator.listeningplayer.repository.MediaListRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MediaFolderDialog_MembersInjector implements MembersInjector<MediaFolderDialog> {
  private final Provider<MediaListRepository> repositoryProvider;

  public MediaFolderDialog_MembersInjector(Provider<MediaListRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<MediaFolderDialog> create(
      Provider<MediaListRepository> repositoryProvider) {
    return new MediaFolderDialog_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(MediaFolderDialog instance) {
    // get runs on every injection, so whether dialogs share one repository depends on the
    // provider.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(MediaFolderDialog instance, MediaListRepository repository) {
    // Writes the field directly, so it must stay visible within this package.
    instance.repository = repository;
  }
}
