/*
 * Sends a link, wrapped in a parameter object, to the service's parseMerchandizingUrl call. It
 * returns the list of MagentoBlueFootDTO as received, with no mapping.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootDTO;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

@Deprecated
public class ParseMerchandizingUrlUseCase extends UseCase<List<MagentoBlueFootDTO>, ParseMerchandizingUrlUseCase.ParseUrlLinkParam> {

    private MagentoServiceOld magentoServiceOld;

    public ParseMerchandizingUrlUseCase(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler, MagentoServiceOld apiService) {
        super(subscribeOnScheduler, observeOnScheduler);
        this.magentoServiceOld = apiService;
    }

    @Override
    public Observable<List<MagentoBlueFootDTO>> buildUseCaseObservable(ParseUrlLinkParam params) {
        // The wrapper object itself is the request argument, sent with a JSON content type.
        return magentoServiceOld.parseMerchandizingUrl("application/json", params);
    }

    public static final class ParseUrlLinkParam {
        /**
         * The link is stored as given, with no check for null or format.
         */
        protected final String link;

        public ParseUrlLinkParam(String link) {
            this.link=link;
        }

        public static ParseUrlLinkParam forLink(String link) {
            return new ParseUrlLinkParam(link);
        }
    }
}
