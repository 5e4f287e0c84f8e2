package ir.miridex.seller.tools;

/**
 * Implemented by a screen whose list asks for its next page when its adapter nears the end.
 */
public interface LoadMore {
    void loadMore();

    /**
     * The meaning of the type value is up to the implementing screen.
     */
    void loadMore(int type);
}
