/*
 * Immutable wrapper around one non-null text string, created either through the package-private
 * constructor or through the nested Builder. The Builder's build() refuses to create an entry
 * until text has been set. Equality and hashing depend only on text, and any LogEntry
 * implementation with equal text compares equal.
 */
package ru.pelraro.mailnews.arch.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

// Value class for LogEntry: what AutoValue generates for it, written out.
final class AutoValue_LogEntry extends LogEntry {

  private final String text;

  AutoValue_LogEntry(String text) {
    // Rejecting null at construction lets equals and hashCode call methods on text without
    // guarding it.
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
  }

  @Override
  public String getText() {
    return text;
  }

  @Override
  public String toString() {
    return "LogEntry{"
        + "text=" + text
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LogEntry) {
      LogEntry that = (LogEntry) o;
      return this.text.equals(that.getText());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= text.hashCode();
    return h;
  }

  static final class Builder implements LogEntry.Builder {
    private String text;

    Builder() {
    }

    private Builder(LogEntry source) {
      this.text = source.getText();
    }

    @Override
    public LogEntry.Builder text(String text) {
      // Fails at the call instead of at build(), so the stack trace points at whoever passed null.
      if (text == null) {
        throw new NullPointerException("Null text");
      }
      this.text = text;
      return this;
    }

    @Override
    public LogEntry build() {
      // Collects the names of unset properties so one exception can list them all; with text unset
      // the message reads "Missing required properties: text".
      String missing = "";
      if (this.text == null) {
        missing += " text";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_LogEntry(this.text);
    }
  }
}
