package app.linkpreview;

import app.meta.MetaData;

/**
 * Receives the outcome of a MetaDataFetcher: the link's metadata, or the exception that stopped
 * the fetch.
 */
public interface MetaDataCallback {
    void onSuccess(MetaData metaData);

    void onError(Exception e);
}
