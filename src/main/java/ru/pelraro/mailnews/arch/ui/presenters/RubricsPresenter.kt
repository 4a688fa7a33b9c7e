/*
 * Specializes SimpleLiveDataPresenter for rubric lists, passing the interactor wrapper and
 * optional result callback straight through.
 */
package ru.pelraro.mailnews.arch.ui.presenters

import ru.pelraro.mailnews.arch.livedata.callbacks.ResultCallback
import ru.pelraro.mailnews.arch.models.Rubric
import ru.pelraro.mailnews.arch.interactors.InteractorRxWrapper

class RubricsPresenter(interactorRxWrapper: InteractorRxWrapper, resultCallback: ResultCallback<List<Rubric>>?)
    : SimpleLiveDataPresenter<Void, @JvmSuppressWildcards List<Rubric>>(interactorRxWrapper, resultCallback) {
}
