// Stand-in for the Cashfree PG SDK (not served by any Maven registry): a checkout session, i.e. an
// order id and its token in an environment.
package com.cashfree.pg.core.api;

public final class CFSession {
    public enum Environment { PRODUCTION }

    private final Environment environment;
    private final String orderToken;
    private final String orderId;

    private CFSession(Environment environment, String orderToken, String orderId) {
        this.environment = environment;
        this.orderToken = orderToken;
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderToken() {
        return orderToken;
    }

    public static class CFSessionBuilder {
        private Environment environment;
        private String orderToken;
        private String orderId;

        public CFSessionBuilder setEnvironment(Environment environment) {
            this.environment = environment;
            return this;
        }

        public CFSessionBuilder setOrderToken(String orderToken) {
            this.orderToken = orderToken;
            return this;
        }

        public CFSessionBuilder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        /**
         * Builds from whatever was set, nulls included, and throws nothing; the Cashfree SDK's
         * build checks the fields and can throw CFException.
         */
        public CFSession build() {
            return new CFSession(environment, orderToken, orderId);
        }
    }
}
