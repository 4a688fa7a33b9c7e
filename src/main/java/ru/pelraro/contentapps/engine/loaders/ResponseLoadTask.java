/*
 * Loads one page of list content on a background task, stores the raw response text as a database
 * row, and reports the outcome to a list fragment and to ItemUpdateNotifier. onPreExecute signals
 * the start, fetchAndStore picks the feed or page request and records the row id or an error code,
 * and onResult packs both into an UpdateEvent. The fragment reference is dropped after posting or
 * on cancellation, so a late result never reaches a discarded fragment.
 */
package ru.pelraro.contentapps.engine.loaders;

import java.util.Map;

import ru.pelraro.contentapps.engine.beans.ETagBean;
import ru.pelraro.contentapps.engine.beans.Response;
import ru.pelraro.contentapps.engine.fragment.AbstractListFragment;
import ru.pelraro.contentapps.engine.fragment.busmodels.UpdateEvent;
import ru.pelraro.contentapps.engine.managers.ItemUpdateNotifier;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.contentapps.engine.managers.ServerConfig;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.contentapps.engine.network.NetworkProcessor;
import ru.pelraro.util.DateRangeTask;

public class ResponseLoadTask extends DateRangeTask {

    private Long rubricId;
    /**
     * Starts as SUCCESS with code 0 and is replaced or recoded in fetchAndStore; onResult reads
     * its type name and code.
     */
    private ru.pelraro.util.Error error;
    /**
     * Id of the stored Response row; stays 0 when the fetch fails.
     */
    private long responseId;
    private AbstractListFragment listFragment;
    private final boolean reset;

    private boolean append;

    public ResponseLoadTask(AbstractListFragment listFragment,
                            Long rubricId,
                            boolean offlineMode,
                            boolean checkTimezone,
                            boolean append,
                            long latestRequestTimeDelta,
                            long updateTimestamp){
        super();

        this.rubricId = rubricId;
        this.offlineMode = offlineMode;
        this.updateTimestamp = updateTimestamp;
        // Integer division truncates, so a delta of 90500 gives 90.
        this.cacheAgeSeconds = latestRequestTimeDelta / 1000;

        error = new ru.pelraro.util.Error(ru.pelraro.util.Error.Type.SUCCESS, null);
        error.setCode(0);

        this.listFragment = listFragment;
        // The checkTimezone argument is what the event later carries as its reset flag.
        this.reset = checkTimezone;

        this.append = append;
    }

    @Override
    protected void onPreExecute() {
        if (offlineMode)
            ItemUpdateNotifier.instance.notifyReady(rubricId);
        else ItemUpdateNotifier.instance.notifySuccess(rubricId);
    }

    @Override
    protected Void fetchAndStore(Void... params) {
        String content;
        try {
            // Comparing the boxed rubricId unboxes it, so a null id throws here and ends up as
            // code 1 below.
            if (offlineMode && isSpecialRubric()) {

                content = fetchFeedContent();

                Response response = new Response();
                response.setContent(content);
                DatabaseManagerBase.getInstance().addResponse(response);
                responseId = response.getId();
            } else {
                content = fetchPageContent();

                Response response = new Response();
                response.setContent(content);
                DatabaseManagerBase.getInstance().addResponse(response);
                responseId = response.getId();
            }
        }
        catch (ru.pelraro.util.Error e) {
            this.error = e;
            // Codes are 2 for a connect failure, 4 for an ETag outcome and 1 for any other Error;
            // a non-Error exception also gets 1 but keeps the SUCCESS type.
            if(e.getType() == ru.pelraro.util.Error.Type.HTTP_CONNECT) error.setCode(2);
            else if(e.getType() == ru.pelraro.util.Error.Type.ETAG) error.setCode(4);
            else error.setCode(1);
        }
        catch (Exception e) {
            e.printStackTrace();
            error.setCode(1);
        }

        return null;
    }

    private String fetchFeedContent() throws ru.pelraro.util.Error {

        NetworkProcessor.BaseRequest request = new NetworkProcessor.BaseRequest(new ETagBean()) {

            @Override
            public String getUrl() {
                return ServerConfig.toUri(ServerConfig.getMainPageForVideoUrl()).toString();
            }

            @Override
            public boolean useEtag() {
                // The ETag is only sent when the task runs in offline mode.
                return offlineMode;
            }
        };

        return NetworkProcessor.getInstance().fetchString(request);
    }

    @Override
    protected void finishCancelled(Void aVoid) {
        super.onCancelled(aVoid);
        // Clearing the fragment here means a result arriving after cancellation posts nothing.
        listFragment = null;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        listFragment = null;
    }

    private String fetchPageContent() throws ru.pelraro.util.Error {
        final Map<String, String> params = ServerConfig.toMap("count", String.valueOf(SettingsManager
                .getInstance()
                .getLoadingCount()));
        // rubric_id is sent only for a positive, non-special rubric; 0 or other negative ids fetch
        // without a rubric filter, while rubricId 5 adds rubric_id=5.
        if(!isSpecialRubric())
            if(rubricId > 0)
                params.put("rubric_id", String.valueOf(rubricId));

        // Base-class parameters are added last, so they overwrite count or rubric_id if they use
        // the same keys.
        params.putAll(buildParams());

        NetworkProcessor.BaseRequest request = new NetworkProcessor.BaseRequest(new ETagBean()) {

            @Override
            public String getUrl() {
                return ServerConfig.buildUrl(ServerConfig.getVideoUrl(), params).toString();
            }

            @Override
            public boolean useEtag() {
                return offlineMode;
            }
        };
        return NetworkProcessor.getInstance().fetchString(request);

    }

    private boolean isSpecialRubric() {
        return rubricId == -1111L;
    }

    @Override
    protected void onResult(Void aVoid) {

        UpdateEvent event = UpdateEvent.builder()
                .responseId(responseId)
                .offline(offlineMode)
                .errorType(error.getType().name())
                .reset(reset)
                .rubricId(rubricId)
                .append(append)
                .specialRubricId(-1111L)
                .build();
        // The event goes out on failure too, then carrying the error type name and a responseId of
        // 0.
        if (listFragment != null)
            listFragment.postUpdate(event);
        listFragment = null;
        // Notifier callbacks are skipped once cancelled; offline runs call notifyError and online
        // runs notifyFailure with the event, each with the current error code, even when it is 0.
        if (!isCancelled())
            if(offlineMode)
                ItemUpdateNotifier.instance.notifyError(rubricId, error.getCode());
            else ItemUpdateNotifier.instance.notifyFailure(rubricId, error.getCode(), event);
    }
}
