/*
 * Fetches store events for an integer argument from the Magento service and turns each response
 * into one flat list of beacon messages. Raffles come first, each wrapped as a raffle message.
 * Then each event, which arrives as a list of key/value attributes, becomes one message filled
 * from the keys it recognises. The two schedulers are handed to the UseCase base class, and the
 * service is kept for building the stream.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.base_ui.mapper.RaffleItemsMapper;
import com.seldetra.core.android.base_ui.model.MagentoBeaconMessage;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.networks.magento.model.beacons.MagentoEventsListDTO;
import com.seldetra.core.android.networks.magento.model.beacons.MagentoStoreMessageDTO;
import com.seldetra.core.android.raffle.model.RaffleItem;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

public class GetStoreEventsUseCase extends UseCase<List<MagentoBeaconMessage>, Integer> {

    MagentoServiceOld magentoServiceOld;

    public GetStoreEventsUseCase(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler, MagentoServiceOld apiService) {
        super(subscribeOnScheduler, observeOnScheduler);
        this.magentoServiceOld = apiService;
    }

    @Override
    public Observable<List<MagentoBeaconMessage>> buildUseCaseObservable(Integer params) {
      // The integer is sent unchanged with a JSON content type, and parseBeaconMessages runs on
      // every response the service emits.
      return magentoServiceOld.getStoreEvents("application/json", params)
                .map(GetStoreEventsUseCase::parseBeaconMessages);
    }

    /**
     * The list always holds every raffle message before any event message, each group in the order
     * the response gives. If a numeric attribute fails to parse, the exception leaves the map step
     * and reaches subscribers as an error instead of a partial list.
     */
    private static List<MagentoBeaconMessage> parseBeaconMessages(MagentoEventsListDTO beaconMessagesDTO) throws Exception {
        List<MagentoBeaconMessage> messages = new ArrayList<>();

        // A null raffles or events section is skipped, so a response with neither yields an empty
        // list rather than failing.
        if(beaconMessagesDTO.getRaffles() != null) {
            for (RaffleItem raffleItem : new RaffleItemsMapper().apply(beaconMessagesDTO.getRaffles())) {
                MagentoBeaconMessage m = new MagentoBeaconMessage();
                m.setPriority(1000); // raffles get a higher priority than regular messages
                m.setBlockId(0);
                m.setRaffle(true);
                m.setRaffleItem(raffleItem);
                messages.add(m);
            }
        }

        if(beaconMessagesDTO.getEvents() != null) {
            // Each element is one event's attribute list. A null element still adds a message that
            // carries only the defaults set below.
            for (List<MagentoStoreMessageDTO> beacon : beaconMessagesDTO.getEvents()) {
                MagentoBeaconMessage m = new MagentoBeaconMessage();
                // Defaults are set before the attribute loop so that a missing key keeps them; a
                // "priority" attribute such as "5" replaces the 0.
                m.setPriority(0); // set default priority for regular messages
                m.setStorePageUse(false); //default store_page_use to false
                m.setBlockId(0); //default block_id to 0
                m.setRaffle(false);

                if (beacon != null) {
                    for (MagentoStoreMessageDTO attribute : beacon) {
                        // Keys match case-insensitively and unknown keys are ignored. If a key
                        // repeats, the last value wins.
                        if (attribute.getKey().equalsIgnoreCase("body")) {
                            m.setBody(attribute.getValue());
                        } else if (attribute.getKey().equalsIgnoreCase("priority")) {
                            m.setPriority(Integer.parseInt(attribute.getValue()));
                        } else if (attribute.getKey().equalsIgnoreCase("frequency")) {
                            m.setFrequency(Double.parseDouble(attribute.getValue()));
                        } else if (attribute.getKey().equalsIgnoreCase("store_page_use")) {
                            // Only the exact text "1" turns this on; values such as "0" or "true"
                            // leave the false default.
                            if (attribute.getValue().equalsIgnoreCase("1")) {
                                m.setStorePageUse(true);
                            }
                        } else if (attribute.getKey().equalsIgnoreCase("block_id")) {
                            // A value of "12" becomes block id 12; text that is not an integer
                            // throws and fails the stream.
                            int blockId = Integer.valueOf(attribute.getValue());
                            m.setBlockId(blockId);
                        }else if (attribute.getKey().equalsIgnoreCase("image_url")) {
                            m.setImage(attribute.getValue());
                        }else if (attribute.getKey().equalsIgnoreCase("deep_link")) {
                            m.setDeepLink(attribute.getValue());
                        } else if (attribute.getKey().equalsIgnoreCase("raffle")) {
                            m.setRaffleCode(attribute.getValue());
                        }
                    }
                }
                messages.add(m);
            }
        }

        return messages;
    }
}
