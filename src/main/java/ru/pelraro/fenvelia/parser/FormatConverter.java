/*
 * Rewrites an HTML page that embeds a bannersJSON object into a JSON string holding that object's
 * members plus the rest of the page. Any input that fails one of the checks comes back unchanged.
 */
package ru.pelraro.fenvelia.parser;

import ru.pelraro.util.log.Log;

@Log.LogConfig(logLevel = Log.Level.V, logTag = "FormatConverter")
public class FormatConverter {
    private static final Log log = Log.getLog(FormatConverter.class);

    // Turns an HTML page with an embedded bannersJSON object into that object, with the rest of the page put into "html_wrapper"
    public static String convert(String js) {
        // Only a page whose very first characters are this lowercase doctype is converted.
        if(js.indexOf("<!doctype html>") == 0) {
            int startBannersIndex = js.indexOf("bannersJSON:");
            if(startBannersIndex >= 0) {
                startBannersIndex += "bannersJSON:".length();
                int openQuoteIndex = js.indexOf("{", startBannersIndex);
                int closeQuoteIndex;
                if(openQuoteIndex >= startBannersIndex && (closeQuoteIndex = js.indexOf("};", openQuoteIndex)) >= openQuoteIndex + 1) {
                    int endIndex = js.indexOf("</script>", closeQuoteIndex);
                    if(endIndex >= closeQuoteIndex) {
                        // For a page "<!doctype html>..bannersJSON: {A};</script>.." the wrapper
                        // is "<!doctype html>..bannersJSON:''};</script>.." and the result is
                        // {"html_wrapper":"<wrapper>",A}; the object ends at the first "};" and
                        // any text before </script> is dropped.
                        String wrapper = js.substring(0, startBannersIndex) + "''};" + js.substring(endIndex);
                        wrapper = wrapper.replace("\"", "'");
                        js = "{\"html_wrapper\":\"" + wrapper + "\"," + js.substring(openQuoteIndex + 1, closeQuoteIndex + 1);
                        log.d("json=" + js);
                    }
                }
            }
        }
        return js;
    }
}
