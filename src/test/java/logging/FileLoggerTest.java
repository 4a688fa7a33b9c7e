/*
 * Installs a FileLogger in the static logger set of LoggerRegistry and checks that each level
 * reaches the file as a timestamped line with its level letter and tag. A thrown exception follows
 * on its own line. A null or empty logger set makes every registry call do nothing.
 */
package logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.Logger;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileLoggerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The logger set is static and so shared across tests; the handlers of the "FileLog"
     * java.util.logging logger are removed and closed so they don't carry over into the next test.
     */
    @After
    public void tearDown() {
        LoggerRegistry.loggers = null;
        Logger fileLog = Logger.getLogger("FileLog");
        for (Handler handler : fileLog.getHandlers()) {
            fileLog.removeHandler(handler);
            handler.close();
        }
    }

    @Test
    public void registryWritesEachLevelToTheLogFileWithItsLetter() throws Exception {
        File file = new File(folder.getRoot(), "app.log");
        Set<AppLogger> loggers = new LinkedHashSet<>();
        loggers.add(new FileLogger(file));
        LoggerRegistry.loggers = loggers;
        LoggerRegistry registry = new LoggerRegistry();

        registry.warning("Net", "timeout", null);
        registry.error("Db", "locked", new IllegalStateException("busy"));
        registry.info("App", "started");

        // Each line has the form "yyyy-MM-dd HH:mm:ss,SSS <letter>/<tag>: <message>"; the error's
        // throwable follows on the next line as its class name and message.
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        List<String> lines = List.of(text.split("\n"));
        assertTrue(lines.get(0), lines.get(0).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d,\\d{3} W/Net: timeout"));
        assertTrue(lines.get(1), lines.get(1).endsWith(" E/Db: locked"));
        assertEquals("java.lang.IllegalStateException: busy", lines.get(2));
        assertTrue(text, text.contains(" I/App: started\n"));
    }

    /**
     * Passes as long as neither call throws, with the set first null and then empty.
     */
    @Test
    public void noInstalledLoggersMakesEveryCallANoOp() {
        LoggerRegistry.loggers = null;
        new LoggerRegistry().error("Db", "locked", new IllegalStateException("busy"));
        LoggerRegistry.loggers = Collections.emptySet();
        new LoggerRegistry().warning("Net", "timeout", null);
    }
}
