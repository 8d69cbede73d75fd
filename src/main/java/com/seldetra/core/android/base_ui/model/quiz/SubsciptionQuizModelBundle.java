/*
 * Turns subscription, referral and reward DTOs into a flat list of SubscriptionQuizItem rows, each
 * tagged with a TYPE_ constant that says which fields the row carries.
 * getSubscriptionQuizModelItem builds the summary from the quiz list and the reward info DTO,
 * capping referral and history rows and adding a button when more exist.
 * getSubscriptionReferralsList and getRewardHistoryList build full lists from DTOs appended page
 * by page through the add methods. The paging fields are kept for callers; no method here reads
 * them besides the getters.
 */
package com.seldetra.core.android.base_ui.model.quiz;

import java.util.ArrayList;
import java.util.List;

public class SubsciptionQuizModelBundle {
    /**
     * Row-type codes stored in SubscriptionQuizItem.type. Each factory below uses exactly one of
     * them, and the values 1 through 8 are all distinct, so a switch needs one case per constant.
     */
    public static final int TYPE_BUTTON_OPEN_ALL_REFERRALS = 7;
    public static final int TYPE_BUTTON_OPEN_FULL_BALANCE_HISTORY = 8;
    public static final int TYPE_LABEL_SECTION = 2;
    public static final int TYPE_QUIZ_ITEM_SECTION = 1;
    public static final int TYPE_REFERRAL_INFO_SECTION = 3;
    public static final int TYPE_REFERRAL_ITEM_SECTION = 5;
    public static final int TYPE_REWARD_HISTORY_ITEM_SECTION = 6;
    public static final int TYPE_REWARD_INFO_SECTION = 4;

    /**
     * Input for the summary's subscriptions section, set through setQuizLinkItemDTOList. Unlike
     * the two lists below, it is replaced rather than appended to.
     */
    private List<SubscriptionMainInitDTO> quizLinkItemDTOList;
    /**
     * These two lists grow only through the add methods and feed the full referral and history
     * lists. They are separate from the pending and history items inside
     * subscriptionRewardInfoDTO.
     */
    private List<SubscriptionReferralPendingItemDTO> referralPendingItemDTOList;
    private List<SubscriptionRewardHistoryItemDTO> rewardsHistoryItemDTOS;
    private SubscriptionRewardInfoDTO subscriptionRewardInfoDTO;

    /**
     * Paging state: currentPage starts at 1 and currentPageSize at 10, and only their setters
     * change them.
     */
    protected boolean isLastPage = false;
    protected boolean _isLoading = false;
    protected int currentPage = 1;
    protected int currentPageSize = 10;

    /**
     * Private helpers that both the summary and the full-list builders call, so referral and
     * history rows are built the same way in each.
     */
    private SubscriptionQuizItem createReferralItem(SubscriptionReferralPendingItemDTO item){
        SubscriptionQuizItem subscriptionQuizItem = new SubscriptionQuizItem(TYPE_REFERRAL_ITEM_SECTION);
        subscriptionQuizItem.setSubscriptionReferralPendingItemDTO(item);
        return subscriptionQuizItem;
    }

    private SubscriptionQuizItem createRewardHistoryItem(SubscriptionRewardHistoryItemDTO item){
        SubscriptionQuizItem subscriptionQuizItem = new SubscriptionQuizItem(TYPE_REWARD_HISTORY_ITEM_SECTION);
        subscriptionQuizItem.setSubscriptionRewardHistoryItemDTO(item);
        return subscriptionQuizItem;
    }

    /**
     * Copies the two point amounts as strings. The DTO is dereferenced at once, and
     * getSubscriptionQuizModelItem checks it for null before calling.
     */
    private SubscriptionQuizItem createRewardPointInfoItem(SubscriptionRewardInfoDTO item){
        SubscriptionQuizItem subscriptionQuizItem = new SubscriptionQuizItem(TYPE_REWARD_INFO_SECTION);
        subscriptionQuizItem.setPointsAmount(item.getPointsAmount());
        subscriptionQuizItem.setPendingPointsAmount(item.getPendingPointsAmount());
        return subscriptionQuizItem;
    }

    /**
     * Getter for the loading flag; the matching setter is setLoading, whose name does not follow
     * this one.
     */
    public boolean _isLoading() {
        return _isLoading;
    }

    /**
     * Creates the list on first use and then appends, so each loaded page extends what earlier
     * pages added. Nothing removes duplicates or resets the list, and passing null makes addAll
     * throw NullPointerException.
     */
    public void addReferralPendingItemDTOList(List<SubscriptionReferralPendingItemDTO> referralPendingItemDTOS){
        if(referralPendingItemDTOList == null){
            referralPendingItemDTOList = new ArrayList<>();
        }

        referralPendingItemDTOList.addAll(referralPendingItemDTOS);
    }

    /**
     * Same append-only pattern as addReferralPendingItemDTOList, here for balance history pages.
     */
    public void addRewardsHistoryItemDTOS(List<SubscriptionRewardHistoryItemDTO> rewardHistoryItemDTOS){
        if(rewardsHistoryItemDTOS == null){
            rewardsHistoryItemDTOS = new ArrayList<>();
        }

        rewardsHistoryItemDTOS.addAll(rewardHistoryItemDTOS);
    }

    /**
     * Button row (type 8) with a fixed English label; getSubscriptionQuizModelItem adds it after
     * the history rows when there are more than three.
     */
    public SubscriptionQuizItem createOpenAllBalanceHistory(){
        SubscriptionQuizItem item = new SubscriptionQuizItem(TYPE_BUTTON_OPEN_FULL_BALANCE_HISTORY);

        item.setLabel("See Balance History");
        return item;
    }

    /**
     * Button row (type 7), added after the referral rows under the same more-than-three rule.
     */
    public SubscriptionQuizItem createOpenAllReferralButton(){
        SubscriptionQuizItem item = new SubscriptionQuizItem(TYPE_BUTTON_OPEN_ALL_REFERRALS);

        item.setLabel("See Referrals History");
        return item;
    }

    public SubscriptionQuizItem createQuizItem(SubscriptionMainInitDTO item){
        SubscriptionQuizItem quizItem = new SubscriptionQuizItem(TYPE_QUIZ_ITEM_SECTION);
        quizItem.setSubscriptionMainInitDTO(item);

        return quizItem;
    }

    /**
     * Copies the information, code, link and QR strings from the reward info DTO onto one row; a
     * null argument throws, since the DTO is dereferenced right away.
     */
    public SubscriptionQuizItem createReferralInfoItem(SubscriptionRewardInfoDTO subscriptionRewardInfoDTO){
        SubscriptionQuizItem item = new SubscriptionQuizItem(TYPE_REFERRAL_INFO_SECTION);

        item.setReferralInformation(subscriptionRewardInfoDTO.getReferralInformation());
        item.setReferralPersonalCode(subscriptionRewardInfoDTO.getReferralPersonalCode());
        item.setReferralLink(subscriptionRewardInfoDTO.getReferralLink());
        item.setReferralQr(subscriptionRewardInfoDTO.getReferralQr());

        return item;
    }

    public SubscriptionQuizItem createTitleItem(String title){
        SubscriptionQuizItem item = new SubscriptionQuizItem(TYPE_LABEL_SECTION);
        item.setLabel(title);

        return item;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getCurrentPageSize() {
        return currentPageSize;
    }

    public List<SubscriptionMainInitDTO> getQuizLinkItemDTOList() {
        return quizLinkItemDTOList;
    }

    public List<SubscriptionReferralPendingItemDTO> getReferralPendingItemDTOList() {
        return referralPendingItemDTOList;
    }

    /**
     * Builds one row per accumulated history DTO, in insertion order; with no pages added yet it
     * returns an empty list, not null.
     */
    public List<SubscriptionQuizItem> getRewardHistoryList(){
        List<SubscriptionQuizItem> modelItems = new ArrayList<>();
        if(getRewardsHistoryItemDTOS() != null && !getRewardsHistoryItemDTOS().isEmpty()) {

            for (SubscriptionRewardHistoryItemDTO historyItemDTO : getRewardsHistoryItemDTOS()) {
                modelItems.add(createRewardHistoryItem(historyItemDTO));
            }
        }

        return  modelItems;
    }

    public List<SubscriptionRewardHistoryItemDTO> getRewardsHistoryItemDTOS() {
        return rewardsHistoryItemDTOS;
    }

    /**
     * Sections are appended in a fixed order: subscriptions, then referral information, reward
     * points, referrals and balance history, the last four only when reward info is set. A
     * list-backed section is skipped entirely, title included, when its list is null or empty.
     */
    public List<SubscriptionQuizItem> getSubscriptionQuizModelItem(){
        List<SubscriptionQuizItem> result = new ArrayList<>();
        int rewaardsCount = 0;
        int referralsCount = 0;

        if(getQuizLinkItemDTOList() != null && !getQuizLinkItemDTOList().isEmpty()) {
            result.add(createTitleItem("Subscriptions"));
            for (SubscriptionMainInitDTO subscriptionMainInitDTO : getQuizLinkItemDTOList()) {
                result.add(createQuizItem(subscriptionMainInitDTO));
            }
        }

        if(getSubscriptionRewardInfoDTO() != null){
            result.add(createTitleItem("My Referral Information"));
            result.add(createReferralInfoItem(getSubscriptionRewardInfoDTO()));

            result.add(createTitleItem("Reward Points"));
            result.add(createRewardPointInfoItem(getSubscriptionRewardInfoDTO()));

            if(getSubscriptionRewardInfoDTO().getPendingItems() != null && !getSubscriptionRewardInfoDTO().getPendingItems().isEmpty()) {
                result.add(createTitleItem("Your Referrals"));
                for (SubscriptionReferralPendingItemDTO item : getSubscriptionRewardInfoDTO().getPendingItems()) {
                    // The check runs before the add, so rows are added at counts 0 through 3 and
                    // the loop stops once the count reaches 4: at most four referral rows appear.
                    // With exactly four pending items all four are listed and the button below is
                    // still added, since 4 > 3; with ten items, four are listed plus the button.
                    if(referralsCount > 3){
                        break;
                    }
                    result.add(createReferralItem(item));
                    referralsCount++;
                }

                // Compares the full pending list size, not the number of rows actually shown.
                if(getSubscriptionRewardInfoDTO().getPendingItems().size() > 3){
                    result.add(createOpenAllReferralButton());
                }
            }

            if(getSubscriptionRewardInfoDTO().getHistoryItems() != null && !getSubscriptionRewardInfoDTO().getHistoryItems().isEmpty()) {
                result.add(createTitleItem("Balance History"));
                for (SubscriptionRewardHistoryItemDTO item : getSubscriptionRewardInfoDTO().getHistoryItems()) {
                    // Same cap as for referrals: up to four history rows, then a break once
                    // rewaardsCount reaches 4.
                    if(rewaardsCount > 3){
                        break;
                    }
                    result.add(createRewardHistoryItem(item));
                    rewaardsCount++;
                }

                // Adds the balance history button for any history list longer than three, so a
                // four-item list shows every item and the button as well.
                if(getSubscriptionRewardInfoDTO().getHistoryItems().size() > 3){
                    result.add(createOpenAllBalanceHistory());
                }
            }
        }

        return result;
    }

    /**
     * Reads the accumulated referralPendingItemDTOList, not the pending items on
     * subscriptionRewardInfoDTO, so this full list holds only what the add calls supplied.
     */
    public List<SubscriptionQuizItem> getSubscriptionReferralsList() {
        List<SubscriptionQuizItem> modelItems = new ArrayList<>();
        if(getReferralPendingItemDTOList() != null && !getReferralPendingItemDTOList().isEmpty()) {

            for (SubscriptionReferralPendingItemDTO referralItemDTO : getReferralPendingItemDTOList()) {
                modelItems.add(createReferralItem(referralItemDTO));
            }
        }

        return modelItems;
    }

    public SubscriptionRewardInfoDTO getSubscriptionRewardInfoDTO() {
        return subscriptionRewardInfoDTO;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setCurrentPageSize(int currentPageSize) {
        this.currentPageSize = currentPageSize;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    public void setLoading(boolean loading) {
        _isLoading = loading;
    }

    public void setQuizLinkItemDTOList(List<SubscriptionMainInitDTO> quizLinkItemDTOList) {
        this.quizLinkItemDTOList = quizLinkItemDTOList;
    }

    public void setSubscriptionRewardInfoDTO(SubscriptionRewardInfoDTO subscriptionRewardInfoDTO) {
        this.subscriptionRewardInfoDTO = subscriptionRewardInfoDTO;
    }

    /**
     * A non-static inner class, so each instance holds a reference to its bundle, and code outside
     * the bundle must create one with bundle.new SubscriptionQuizItem(type). Which fields are
     * filled depends on the type, for example label for title and button rows, and the point
     * strings for TYPE_REWARD_INFO_SECTION.
     */
    public class SubscriptionQuizItem{

        private String label;
        private String referralPersonalCode;
        private String referralLink;
        private String referralQr;
        private String referralInformation;
        /**
         * Point amounts are kept as the strings the DTO returns; nothing here parses or formats
         * them.
         */
        private String pendingPointsAmount;
        private String pointsAmount;
        private SubscriptionMainInitDTO subscriptionMainInitDTO;
        private SubscriptionReferralPendingItemDTO subscriptionReferralPendingItemDTO;
        private SubscriptionRewardHistoryItemDTO subscriptionRewardHistoryItemDTO;
        private int type;//type from TYPES

        /**
         * The constructor fixes only the type; every other field stays null until a factory in the
         * bundle sets it.
         */
        public SubscriptionQuizItem(int _type){
            type = _type;
        }

        public String getLabel() {
            return label;
        }

        public String getPendingPointsAmount() {
            return pendingPointsAmount;
        }

        public String getPointsAmount() {
            return pointsAmount;
        }

        public String getReferralInformation() {
            return referralInformation;
        }

        public String getReferralLink() {
            return referralLink;
        }

        public String getReferralPersonalCode() {
            return referralPersonalCode;
        }

        public String getReferralQr() {
            return referralQr;
        }

        public SubscriptionMainInitDTO getSubscriptionMainInitDTO() {
            return subscriptionMainInitDTO;
        }

        public SubscriptionReferralPendingItemDTO getSubscriptionReferralPendingItemDTO() {
            return subscriptionReferralPendingItemDTO;
        }

        public SubscriptionRewardHistoryItemDTO getSubscriptionRewardHistoryItemDTO() {
            return subscriptionRewardHistoryItemDTO;
        }

        public int getType() {
            return type;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setPendingPointsAmount(String pendingPointsAmount) {
            this.pendingPointsAmount = pendingPointsAmount;
        }

        public void setPointsAmount(String pointsAmount) {
            this.pointsAmount = pointsAmount;
        }

        public void setReferralInformation(String referralInformation) {
            this.referralInformation = referralInformation;
        }

        public void setReferralLink(String referralLink) {
            this.referralLink = referralLink;
        }

        public void setReferralPersonalCode(String referralPersonalCode) {
            this.referralPersonalCode = referralPersonalCode;
        }

        public void setReferralQr(String referralQr) {
            this.referralQr = referralQr;
        }

        public void setSubscriptionMainInitDTO(SubscriptionMainInitDTO subscriptionMainInitDTO) {
            this.subscriptionMainInitDTO = subscriptionMainInitDTO;
        }

        public void setSubscriptionReferralPendingItemDTO(SubscriptionReferralPendingItemDTO subscriptionReferralPendingItemDTO) {
            this.subscriptionReferralPendingItemDTO = subscriptionReferralPendingItemDTO;
        }

        public void setSubscriptionRewardHistoryItemDTO(SubscriptionRewardHistoryItemDTO subscriptionRewardHistoryItemDTO) {
            this.subscriptionRewardHistoryItemDTO = subscriptionRewardHistoryItemDTO;
        }

        /**
         * Changing the type after creation neither clears nor fills any field, so a row can end up
         * tagged with a type whose fields are null.
         */
        public void setType(int type) {
            this.type = type;
        }
    }


}
