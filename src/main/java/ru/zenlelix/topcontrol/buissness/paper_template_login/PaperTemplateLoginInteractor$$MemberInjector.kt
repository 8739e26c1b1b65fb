/*
 * Fills the two injected fields of PaperTemplateLoginInteractor from the given scope.
 * apiRepository is set before downloadFilesRepository.
 */
package ru.zenlelix.topcontrol.buissness.paper_template_login

import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository
import ru.zenlelix.topcontrol.data.repositories.download_files_repository.DownloadFilesRepository
import toothpick.MemberInjector
import toothpick.Scope

class `PaperTemplateLoginInteractor$$MemberInjector` : MemberInjector<PaperTemplateLoginInteractor> {
  override fun inject(target: PaperTemplateLoginInteractor, scope: Scope) {
    target.apiRepository = scope.getInstance(ApiRepository::class.java)
    // Only downloadFile uses this field; the other three methods rely on apiRepository.
    target.downloadFilesRepository = scope.getInstance(DownloadFilesRepository::class.java)
  }
}
