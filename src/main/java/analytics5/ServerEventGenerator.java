/*
 * Serializes stat events to JSON tagged with a fixed platform string. generate dispatches on event
 * type: screen events become ServerRequest records, built by buildPayloadEvent when they wrap a
 * RequestPayload and by buildScreenEvent otherwise, while benchmark events become ResultMapperDim
 * records. Both builders draw ids from the shared EventState and write back its start and end
 * state, so each call sees the state left by the one before. Any throwable is printed and yields
 * empty data, which FirstMatchEventGenerator treats as no result.
 */
package analytics5;

import java.util.ArrayList;

import app.model.DevNullItem;
import app.model.GsonUtils;
import auth.AuthScreen;
import model.RequestPayload;
import model.ResultMapperDim;
import model.ServerRequest;
import app.stats.BenchmarkEvent;
import app.stats.DevNullEvent;
import app.stats.ScreenStatEvent;
import app.stats.StatEvent;
import kotlin.jvm.internal.Intrinsics;

public final class ServerEventGenerator implements EventGenerator {
    public final String platform;

    public ServerEventGenerator(String platform) {
        Intrinsics.checkNotNullParameter(platform, "platform");
        this.platform = platform;
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public EventData generate(long time, StatEvent event, EventState state) {
        try {
            if (event instanceof ScreenStatEvent screenEvent) {

                // A payload wrapped in a screen event takes the payload path, which also updates
                // endState.
                if (screenEvent.event instanceof RequestPayload payload) {
                    return buildPayloadEvent(time, screenEvent.screen, payload, state);
                }

                return buildScreenEvent(time, screenEvent, state);
            } else if (event instanceof DevNullEvent e) {
                // always fails; the exception is caught below
                DevNullItem.create(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, -1, 3);
                throw null;
            } else if (event instanceof BenchmarkEvent benchmarkEvent) {

                // time is scaled by 1000 and written as a decimal string, so 42 becomes "42000".
                ResultMapperDim dim = ResultMapperDim.create(state.nextId(), String.valueOf(time * 1_000), null);

                var data = GsonUtils.toJson(dim);
                return new EventData(data, new Platform(platform));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Reached for unhandled event types and after any caught failure, always with empty data.
        return new EventData("", new Platform(platform));
    }

    /**
     * Builds a request for a plain screen event; only startState is updated, so the body that
     * buildPayloadEvent reads from endState stays as it was.
     */
    public final EventData buildScreenEvent(long time, ScreenStatEvent event, EventState state) {
        ServerRequest dim = ServerRequest.create(state.nextId(), String.valueOf(time * 1_000), event.screen, state.startId(), state.endId(), event.event);

        // remember status and body of this request
        state.startState = new EventState.State(dim.status(), dim.body());

        var data = GsonUtils.toJson(dim);
        return new EventData(data, new Platform(platform));
    }

    public final EventData buildPayloadEvent(long time, AuthScreen screen, RequestPayload payload, EventState state) {
        // carry the last stored body into the payload
        {
            EventState.State last = state.endState;
            String body;
            // A missing end state and a null body both fall back to an empty string.
            if (last == null || (body = last.body) == null) {
                body = "";
            }
            // the mask keeps every field of payload except the third, which takes body
            RequestPayload copy = RequestPayload.copy(payload, null, null, body, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, 16777211);

            payload = copy;
        }

        // startId and endId are read before the state below is replaced, so they reflect the state
        // left by earlier events.
        ServerRequest dim = ServerRequest.create(state.nextId(), String.valueOf(time * 1_000), screen, state.startId(), state.endId(), payload);

        // remember status and body of this request as both start and end state
        state.startState = state.endState = new EventState.State(dim.status(), dim.body());

        var data = GsonUtils.toJson(dim);
        return new EventData(data, new Platform(platform));
    }
}
