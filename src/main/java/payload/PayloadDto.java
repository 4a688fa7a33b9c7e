package payload;

/**
 * The answer AuthCommand.PARSER_0 unwraps from its response envelope; its callers read none of its
 * fields.
 */
public final class PayloadDto {
}
