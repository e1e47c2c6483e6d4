/*
 * Contract with two calls: load the page at a given index, and reset.
 */
package com.evrafen.matic.blockchain.aiserver.Paging_InterFace;

public interface PageLoader {
    void loadPage(int pageIndex);
    void reset();
}
