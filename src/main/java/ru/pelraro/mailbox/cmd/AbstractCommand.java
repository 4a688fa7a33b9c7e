package ru.pelraro.mailbox.cmd;


/**
 * A command that runs with a {@link CommandContext} and picks the executor it runs on from it.
 */
public abstract class AbstractCommand<P, R> extends Command<P, R> {

    private CommandContext mContext = new CommandContext();

    public AbstractCommand(P params) {
        super(params);
    }

    @Override
    protected final R onExecute() {
        return onExecute(mContext);
    }

    protected abstract R onExecute(CommandContext context);

    protected abstract CommandExecutor selectCodeExecutor(CommandContext context);

    /**
     * Runs this command on the executor it selects; the given executor is the context's "DEFAULT".
     */
    public ObservableFuture<R> execute(CommandExecutor executor) {
        mContext = new CommandContext(executor);
        return new ObservableFuture<>(selectCodeExecutor(mContext).submit(this));
    }
}
