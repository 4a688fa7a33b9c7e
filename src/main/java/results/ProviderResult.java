package results;

/**
 * The result of a provider lookup; provider is null when none was found.
 */
public final class ProviderResult<T> {

    public final T provider;

    public ProviderResult(T provider) {
        this.provider = provider;
    }
}
