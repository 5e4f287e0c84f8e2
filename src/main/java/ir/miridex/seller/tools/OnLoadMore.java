package ir.miridex.seller.tools;

/**
 * Implemented by a paged list's adapter.
 */
public interface OnLoadMore {
    /**
     * Takes no page number: the implementer keeps track of what to load next.
     */
    void onLoadMore();
}
