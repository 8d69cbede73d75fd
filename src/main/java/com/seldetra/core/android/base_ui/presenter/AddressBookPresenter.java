/*
 * Loads the signed-in user's address book, keeps an editable copy in memory, and pushes the whole
 * edited list back to the server after each save or delete. Both the profile-load use case and the
 * update use case report to the same observer type, so a successful load or update replaces the
 * in-memory list and refreshes the view from the returned user. Save and delete do nothing until
 * that list exists, either from a completed load or from setUserAddressBook. Errors show their
 * parsed message on the view, and a 401 code also sends the user to login.
 */
package com.seldetra.core.android.base_ui.presenter;

import com.seldetra.core.android.addressBook.model.AddressBookItem;
import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.interactor.AddressBookUpdateItemsUseCase;
import com.seldetra.core.android.base_ui.interactor.DefaultObserver;
import com.seldetra.core.android.base_ui.interactor.GetMagentoUserProfileInfrormationUseCase;
import com.seldetra.core.android.base_ui.view.BaseLoadDataView;
import com.seldetra.core.android.base_ui.view.MainBaseAddressBookView;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.errorParser.ParsedNetworkError;
import com.seldetra.core.android.profile.model.MagentoUser;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class AddressBookPresenter implements BasePresenter {

    private final ErrorHandler errorHandler;
    /**
     * Not final because destroy clears it.
     */
    private MainBaseAddressBookView mainBaseAddressBookView;
    private final AddressBookUpdateItemsUseCase addressBookUpdateItemsUseCase;
    private final GetMagentoUserProfileInfrormationUseCase getMagentoUserProfileInfrormationUseCase;
    /**
     * Stays null until onNext runs or setUserAddressBook is called; while it is null,
     * saveOrUpdateAddressBookItem sends nothing.
     */
    private ArrayList<AddressBookItem> userAddressBook = null;

    /**
     * Handles results from both use cases, so the update request's reply also resets
     * userAddressBook to whatever addresses the server returns.
     */
    private class AddressBookMainObserver extends DefaultObserver<MagentoUser> {

        @Override public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override public BaseLoadDataView getView() {
            return mainBaseAddressBookView;
        }

        @Override public void onComplete() {
            super.onComplete();
        }

        @Override public void onError(Throwable e) {
            // super.onError runs first, and only after it is getParsedNetworkError read here and
            // in checkLogin.
            super.onError(e);
            mainBaseAddressBookView.showError(getParsedNetworkError().getMessage());
            mainBaseAddressBookView.hideLoading();
            checkLogin(getParsedNetworkError());
        }

        @Override public void onNext(MagentoUser magentoUser) {
            super.onNext(magentoUser);
            mainBaseAddressBookView.hideLoading();
            // A null and an empty address list are treated alike: both leave an empty, non-null
            // list, so later saves can still add to it.
            if (magentoUser.getAddresses() != null && !magentoUser.getAddresses().isEmpty()) {
                // The copy means later adds and removes on userAddressBook do not change the list
                // held by the MagentoUser.
                userAddressBook = new ArrayList<>(magentoUser.getAddresses());
                mainBaseAddressBookView.showUserAddressBook(magentoUser.getAddresses());
            } else {
                userAddressBook = new ArrayList<>();
                mainBaseAddressBookView.showEmptyAddressBook();
            }
        }
    }

    /**
     * Both use cases are built with RxJava's single-thread scheduler, the Android main-thread
     * scheduler and the same service from the activity.
     */
    public AddressBookPresenter(final MainBaseAddressBookView mainBaseAddressBookView, final BaseActivity activity) {
        this.mainBaseAddressBookView = mainBaseAddressBookView;
        this.errorHandler = activity.getErrorHandler();
        this.addressBookUpdateItemsUseCase = new AddressBookUpdateItemsUseCase(Schedulers.single(), AndroidSchedulers.mainThread(), activity.provideOldMagentoService());
        this.getMagentoUserProfileInfrormationUseCase = new GetMagentoUserProfileInfrormationUseCase(Schedulers.single(), AndroidSchedulers.mainThread(), activity.provideOldMagentoService());
    }

    /**
     * Converts every item into an update parameter and sends the complete list in one request, so
     * the list passed in must already hold all addresses to keep.
     */
    private void updateUserAddressBook(List<AddressBookItem> configuredItems) {
        mainBaseAddressBookView.showLoading();
        ArrayList<AddressBookUpdateItemsUseCase.AddressItemParam> addresses = new ArrayList<>();
        for (AddressBookItem addressBookItem : configuredItems) {
            List<String> addressLines = new ArrayList<>();
            addressLines.add(addressBookItem.getAddressLine1());
            addressLines.add(addressBookItem.getAddressLine2());
            AddressBookUpdateItemsUseCase.AddressItemParam dta =
                    AddressBookUpdateItemsUseCase.AddressItemParam.forAddressItem(addressBookItem.getId(),
                                                                                  addressBookItem.getCustomerId(),
                                                                                  addressBookItem.getRegionId(),
                                                                                  addressBookItem.getCountryId(),
                                                                                  addressLines,
                                                                                  addressBookItem.getPhone(),
                                                                                  addressBookItem.getZip(),
                                                                                  addressBookItem.getCity(),
                                                                                  addressBookItem.getFirstName(),
                                                                                  addressBookItem.getLastName(),
                                                                                  addressBookItem.getDefaultShipping(),
                                                                                  addressBookItem.getDefaultBilling(),
                                                                                  addressBookItem.getRegionCode(),
                                                                                  addressBookItem.getRegionName());
            addresses.add(dta);
        }
        addressBookUpdateItemsUseCase.execute(new AddressBookMainObserver(), AddressBookUpdateItemsUseCase.AddAddressBookParam.forAddressBook(addresses));
    }

    /**
     * Only code 401 triggers the login screen; any other code leaves just the error message shown
     * by onError.
     */
    private void checkLogin(ParsedNetworkError parsedNetworkError) {
        // user is not logged in
        if (parsedNetworkError.getCode() == 401) {
            mainBaseAddressBookView.openLogin();
            return;
        }
    }

    /**
     * Loading is hidden again in onNext or onError.
     */
    public void loadUserAddressBook() {
        mainBaseAddressBookView.showLoading();
        getMagentoUserProfileInfrormationUseCase.execute(new AddressBookMainObserver(), "");
    }

    /**
     * An item with no id is appended as new; an item with an id replaces any stored item with the
     * same id. If the item is null or no list is loaded, no request is made.
     */
    public void saveOrUpdateAddressBookItem(AddressBookItem addressBookItem) {
        if (addressBookItem != null) {
            if (userAddressBook != null) {
                if (addressBookItem.getId() == null) {
                    userAddressBook.add(addressBookItem);
                    updateUserAddressBook(userAddressBook);
                } else {
                    AddressBookItem addItemToRemove = null;
                    // The loop does not stop early, so if several stored items share the id, the
                    // last one found is the one removed.
                    for (AddressBookItem item : userAddressBook) {
                        if (item.getId() != null && item.getId().longValue() == addressBookItem.getId().longValue()) {
                            addItemToRemove = item;
                        }
                    }
                    if (addItemToRemove != null) {
                        userAddressBook.remove(addItemToRemove);
                    }

                    // The edited item goes to the end, so order changes. For example, [A(id 5),
                    // B(id 7)] saved with A'(id 5) becomes [B, A'] before it is sent.
                    userAddressBook.add(addressBookItem);
                    updateUserAddressBook(userAddressBook);
                }
            }
        }
    }

    /**
     * Removes the stored item whose id matches the given item's id, then sends the remaining list.
     */
    public void deleteAddressBookItem(AddressBookItem addressBookItem) {
        if (addressBookItem != null) {
            if (userAddressBook != null) {
                AddressBookItem addItemToRemove = null;
                for (AddressBookItem item : userAddressBook) {
                    if (item.getId() != null && item.getId().longValue() == addressBookItem.getId().longValue()) {
                        addItemToRemove = item;
                    }
                }
                if (addItemToRemove != null) {
                    userAddressBook.remove(addItemToRemove);
                }
            }
        }
        // Runs outside the item null check.
        if (userAddressBook != null) {
            updateUserAddressBook(userAddressBook);
        }
    }

    /**
     * Stores the given list itself, not a copy, so later saves and deletes change the caller's
     * list too.
     */
    public void setUserAddressBook(ArrayList<AddressBookItem> userAddressBook) {
        this.userAddressBook = userAddressBook;
    }

    /**
     * Clears the view reference and disposes both use cases.
     */
    @Override public void destroy() {
        this.mainBaseAddressBookView = null;
        this.addressBookUpdateItemsUseCase.dispose();
        this.getMagentoUserProfileInfrormationUseCase.dispose();
    }

    @Override public void resume() {

    }

    @Override public void pause() {

    }

}
