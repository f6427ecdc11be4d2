// Stand-in for the help desk SDK's classic messaging UI: fetches attachments through the SDK's file
// resolver on the given executor (nothing is fetched here).
package app.providers;

import java.util.concurrent.ExecutorService;

import zendesk.core.MediaFileResolver;

public final class MediaDownloader {
    public final MediaFileResolver resolver;
    public final ExecutorService executor;

    public MediaDownloader(MediaFileResolver resolver, ExecutorService executor) {
        this.resolver = resolver;
        this.executor = executor;
    }
}
