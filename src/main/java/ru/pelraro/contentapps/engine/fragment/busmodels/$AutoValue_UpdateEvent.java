/*
 * Holds one immutable update event of seven values: three flags, three longs and an error string.
 * Equality, hashing and toString are all defined over these seven. UpdateEventBuilderImpl fills
 * the values under their property names, and its build rejects any unset value except error.
 * Builder offers two further sets of setter names, each routed into one UpdateEventBuilderImpl, so
 * several names write the same slot. A second set of getters returns the same fields as the first.
 */
package ru.pelraro.contentapps.engine.fragment.busmodels;

/**
 * Abstract; build returns a concrete AutoValue_UpdateEvent made from these seven values in this
 * order.
 */
abstract class $AutoValue_UpdateEvent extends UpdateEvent {

  private final boolean auto;
  private final boolean refresh;
  private final boolean explicitErrorHandling;
  private final long parentId;
  private final long currentId;
  /**
   * The only value that may be null; the builder never requires it.
   */
  private final String error;
  private final long response;

  $AutoValue_UpdateEvent(
      boolean auto,
      boolean refresh,
      boolean explicitErrorHandling,
      long parentId,
      long currentId,
      String error,
      long response) {
    this.auto = auto;
    this.refresh = refresh;
    this.explicitErrorHandling = explicitErrorHandling;
    this.parentId = parentId;
    this.currentId = currentId;
    this.error = error;
    this.response = response;
  }

  @Override
  public boolean getAuto() {
    return auto;
  }

  @Override
  public boolean getRefresh() {
    return refresh;
  }

  @Override
  public boolean getExplicitErrorHandling() {
    return explicitErrorHandling;
  }

  @Override
  public long getParentId() {
    return parentId;
  }

  @Override
  public long getCurrentId() {
    return currentId;
  }

  @Override
  public String getError() {
    return error;
  }

  @Override
  public long getResponse() {
    return response;
  }

  @Override
  public String toString() {
    return "UpdateEvent{"
        + "auto=" + auto + ", "
        + "refresh=" + refresh + ", "
        + "explicitErrorHandling=" + explicitErrorHandling + ", "
        + "parentId=" + parentId + ", "
        + "currentId=" + currentId + ", "
        + "error=" + error + ", "
        + "response=" + response
        + "}";
  }

  /**
   * Any UpdateEvent compares through its getters, not only this class, and error is compared
   * null-safely.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UpdateEvent) {
      UpdateEvent that = (UpdateEvent) o;
      return (this.auto == that.getAuto())
           && (this.refresh == that.getRefresh())
           && (this.explicitErrorHandling == that.getExplicitErrorHandling())
           && (this.parentId == that.getParentId())
           && (this.currentId == that.getCurrentId())
           && ((this.error == null) ? (that.getError() == null) : this.error.equals(that.getError()))
           && (this.response == that.getResponse());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in one field, in declaration order. Booleans add
    // 1231 or 1237. Longs fold high into low bits, e.g. parentId = (1L << 32) | 5 gives (1 ^ that
    // value) cast to int = 4.
    int h = 1;
    h *= 1000003;
    h ^= auto ? 1231 : 1237;
    h *= 1000003;
    h ^= refresh ? 1231 : 1237;
    h *= 1000003;
    h ^= explicitErrorHandling ? 1231 : 1237;
    h *= 1000003;
    h ^= (int) ((parentId >>> 32) ^ parentId);
    h *= 1000003;
    h ^= (int) ((currentId >>> 32) ^ currentId);
    h *= 1000003;
    h ^= (error == null) ? 0 : this.error.hashCode();
    h *= 1000003;
    h ^= (int) ((response >>> 32) ^ response);
    return h;
  }

  static final class UpdateEventBuilderImpl implements UpdateEvent.UpdateEventBuilder {
    /**
     * Boxed fields stay null until set, which lets build detect which required properties were
     * never given.
     */
    private Boolean auto;
    private Boolean refresh;
    private Boolean explicitErrorHandling;
    private Long parentId;
    private Long currentId;
    private String error;
    private Long response;
    UpdateEventBuilderImpl() {
    }
    @Override
    public UpdateEvent.UpdateEventBuilder setAuto(boolean auto) {
      this.auto = auto;
      return this;
    }
    @Override
    public UpdateEvent.UpdateEventBuilder setRefresh(boolean refresh) {
      this.refresh = refresh;
      return this;
    }
    @Override
    public UpdateEvent.UpdateEventBuilder setExplicitErrorHandling(boolean explicitErrorHandling) {
      this.explicitErrorHandling = explicitErrorHandling;
      return this;
    }
    @Override
    public UpdateEvent.UpdateEventBuilder setParentId(long parentId) {
      this.parentId = parentId;
      return this;
    }
    @Override
    public UpdateEvent.UpdateEventBuilder setCurrentId(long currentId) {
      this.currentId = currentId;
      return this;
    }
    @Override
    public UpdateEvent.UpdateEventBuilder setError(String error) {
      this.error = error;
      return this;
    }
    @Override
    public UpdateEvent.UpdateEventBuilder setResponse(long response) {
      this.response = response;
      return this;
    }
    @Override
    public UpdateEvent build() {
      // Collects the names of every unset required value, e.g. with only refresh and response
      // unset it throws "Missing required properties: refresh response". error is not checked.
      String missing = "";
      if (this.auto == null) {
        missing += " auto";
      }
      if (this.refresh == null) {
        missing += " refresh";
      }
      if (this.explicitErrorHandling == null) {
        missing += " explicitErrorHandling";
      }
      if (this.parentId == null) {
        missing += " parentId";
      }
      if (this.currentId == null) {
        missing += " currentId";
      }
      if (this.response == null) {
        missing += " response";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Reached only when all six boxed values are non-null, so unboxing them here cannot fail.
      return new AutoValue_UpdateEvent(
          this.auto,
          this.refresh,
          this.explicitErrorHandling,
          this.parentId,
          this.currentId,
          this.error,
          this.response);
    }
  }

  // The update event's names of the same seven values, in the order AutoValue_UpdateEvent passes them.
  @Override
  public boolean isWifiOnly() {
    return auto;
  }

  @Override
  public boolean isForced() {
    return refresh;
  }

  @Override
  public boolean isNotify() {
    return explicitErrorHandling;
  }

  @Override
  public long getStartTime() {
    return parentId;
  }

  @Override
  public long getEndTime() {
    return currentId;
  }

  @Override
  public String getVersion() {
    return error;
  }

  @Override
  public long getSize() {
    return response;
  }

  /**
   * UpdateEvent.builder()'s builder: each name sets its place in UpdateEventBuilderImpl, which
   * checks the required properties.
   */
  static final class Builder implements UpdateEvent.Builder {
    /**
     * Each Builder owns one impl, so values set under any name accumulate there; calling build
     * again returns a new event with the current values.
     */
    private final UpdateEventBuilderImpl impl = new UpdateEventBuilderImpl();
    @Override
    public UpdateEvent.Builder setWifiOnly(boolean wifiOnly) {
      impl.setAuto(wifiOnly);
      return this;
    }
    @Override
    public UpdateEvent.Builder setForced(boolean forced) {
      impl.setRefresh(forced);
      return this;
    }
    @Override
    public UpdateEvent.Builder setNotify(boolean notify) {
      impl.setExplicitErrorHandling(notify);
      return this;
    }
    @Override
    public UpdateEvent.Builder setStartTime(long startTime) {
      impl.setParentId(startTime);
      return this;
    }
    @Override
    public UpdateEvent.Builder setEndTime(long endTime) {
      impl.setCurrentId(endTime);
      return this;
    }
    @Override
    public UpdateEvent.Builder setVersion(String version) {
      impl.setError(version);
      return this;
    }
    @Override
    public UpdateEvent.Builder setSize(long size) {
      impl.setResponse(size);
      return this;
    }
    /**
     * These names chain through the second set, e.g. setFromId(7) calls setStartTime(7), which
     * sets parentId to 7. Names sharing a slot overwrite each other, and the last call wins.
     */
    @Override public UpdateEvent.Builder setWithChildren(boolean withChildren) { return setWifiOnly(withChildren); }
    @Override public UpdateEvent.Builder setWithAnswers(boolean withAnswers) { return setForced(withAnswers); }
    @Override public UpdateEvent.Builder setSkipFromDate(boolean skipFromDate) { return setNotify(skipFromDate); }
    @Override public UpdateEvent.Builder setFromId(long fromId) { return setStartTime(fromId); }
    @Override public UpdateEvent.Builder setToId(long toId) { return setEndTime(toId); }
    @Override public UpdateEvent.Builder setErrorType(String errorType) { return setVersion(errorType); }
    @Override public UpdateEvent.Builder setResponseId(long responseId) { return setSize(responseId); }
    @Override
    public UpdateEvent build() {
      // Throws IllegalStateException from the impl when any of the six required values was never
      // set under any of its names.
      return impl.build();
    }
  }

}
