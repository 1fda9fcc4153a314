package billing;

/**
 * Stand-in for the billing service that VIP purchases and other paid screens go to; that service
 * is not part of this app and is not rebuilt. It takes no money and always answers unpaid: no
 * start, setting or screen of the app changes that. Only test code may set {@code paid} (by
 * reflection) to reach a paid answer.
 */
public final class BillingStandIn {
    private static boolean paid;

    private BillingStandIn() {
    }

    /** Asks the service to take price (yuan) for the product; true only if it was paid. */
    public static boolean pay(String productId, String productName, String price) {
        return paid;
    }
}
