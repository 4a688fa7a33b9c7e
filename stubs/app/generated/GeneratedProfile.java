// Stand-in for the superapp API SDK's answer of a generated profile (recovered name app.generated.GeneratedProfile): the SDK's DTOs can't be
// had; read from the answer's JSON by Gson: status, reason and suggestions (what ProfileMapper copies).
package app.generated;

import java.util.List;

public final class GeneratedProfile {
    private boolean status;
    private String reason;
    private List<String> suggestions;

    public boolean getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }

    public List<String> getSuggestions() {
        return suggestions;
    }
}
