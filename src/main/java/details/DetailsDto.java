package details;

/**
 * The answer AuthCommand.PARSER_6 unwraps from its response envelope; its callers read none of its
 * fields.
 */
public final class DetailsDto {
}
