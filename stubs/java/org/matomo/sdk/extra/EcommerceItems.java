// Stand-in for Matomo's ecommerce item list, which no registry serves; written from the app's call sites.
// It records nothing.
package org.matomo.sdk.extra;

public class EcommerceItems {
    public void addItem(Item item) {
    }

    public static class Item {
        public Item(String sku) {
        }

        public Item name(String name) {
            return this;
        }

        public Item category(String category) {
            return this;
        }

        public Item price(int price) {
            return this;
        }

        public Item quantity(int quantity) {
            return this;
        }
    }
}
