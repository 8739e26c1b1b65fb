/*
 * Sets PaperTemplateInteractor.downloadFilesRepository from the given scope; downloadFile depends
 * on this having run.
 */
package ru.zenlelix.topcontrol.buissness.paper_template

import ru.zenlelix.topcontrol.data.repositories.download_files_repository.DownloadFilesRepository
import toothpick.MemberInjector
import toothpick.Scope

class `PaperTemplateInteractor$$MemberInjector` : MemberInjector<PaperTemplateInteractor> {
  override fun inject(target: PaperTemplateInteractor, scope: Scope) {
    target.downloadFilesRepository = scope.getInstance(DownloadFilesRepository::class.java)
  }
}
