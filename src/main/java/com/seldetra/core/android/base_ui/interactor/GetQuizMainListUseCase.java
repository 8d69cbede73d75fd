/*
 * Fetches the main quiz list as QuizLinkItemDTO values from magentoServiceOld.getQuizMainList. The
 * request sends no user token or guest id. buildUseCaseObservable ignores its email parameter, so
 * any value, including null, produces the same request.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import com.seldetra.core.android.base_ui.model.quiz.QuizLinkItemDTO;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;

import java.util.List;

public class GetQuizMainListUseCase extends UseCase<List<QuizLinkItemDTO>, String> {
    private MagentoServiceOld magentoServiceOld;

    @Override
    public Observable<List<QuizLinkItemDTO>> buildUseCaseObservable(String email) {
        return magentoServiceOld.getQuizMainList("application/json");
    }


    public GetQuizMainListUseCase(
            Scheduler subscribeScheduler, Scheduler observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }
}
