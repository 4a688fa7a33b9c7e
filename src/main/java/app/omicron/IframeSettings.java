package app.omicron;

/** A loader of the remote settings (DataLoader.BaseLoader); OmicronManager keeps the one in use. */
public interface IframeSettings {
}
