package com.evrafen.matic.blockchain.aiserver.Paging_InterFace;

/**
 * Page state callback. loadMore is a boxed Boolean, so the type lets a caller pass null as well as
 * true or false.
 */
public interface PageCallback {
    void notifyPageState(int pageIndex, Boolean loadMore);
}
