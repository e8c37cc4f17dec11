/*
 * Checks the data layer and services the application provides: the seed rows in the session, how a
 * lesson picks its test questions and a user's latest result, the config row restored each time a
 * session opens, reading entries from a zip encrypted with the signature hash, and posting crash
 * reports over HTTP. Every test works on the application object Robolectric creates and the
 * session it hands out.
 */
package fuck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.selvodor.toeicguru.HostSigning;
import com.selvodor.toeicguru.ToeicGuruApplication;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import org.acra.ACRA;
import org.acra.ReportField;
import org.acra.collector.CrashReportData;
import org.acra.sender.ReportSenderException;
import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppDataTest {
    /**
     * The first test checks that this instance is the concrete ToeicGuruApplication.
     */
    private final BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();

    /**
     * Keeps the questions' order, so the result can be compared with a plain id list.
     */
    private static List<Long> ids(List<Question> questions) {
        List<Long> ids = new ArrayList<Long>();
        for (Question question : questions) {
            ids.add(question.getId());
        }
        return ids;
    }

    @Test
    public void applicationStartsWithSeedData() {
        assertTrue(app instanceof ToeicGuruApplication);
        // The seeded app user has id 1, the id the other tests pass to getResultOfUser.
        assertEquals(Long.valueOf(1), app.getAppUser().getId());
        DaoSession session = app.getSession();
        // Eleven categories are seeded; category 11 is Part 7 under Reading, and lesson 3 belongs
        // to a premium package.
        assertEquals(11, session.getCategoryDao().count());
        Category part7 = session.getCategoryDao().load(11L);
        assertEquals("Part 7", part7.getName());
        assertEquals("Reading", part7.getParentCategory().getName());
        assertEquals(4, session.getLessonDao().count());
        assertTrue(session.getLessonDao().load(3L).getPackageModel().premium);
    }

    @Test
    public void lessonQuestionsResultsAndResultOfUser() {
        Lesson lesson = app.getSession().getLessonDao().load(2L);
        assertEquals(3, lesson.getQuestion().size());
        // the passage (question 3) is the parent of 4 and 5, so the test leaves it out
        assertEquals(java.util.Arrays.asList(4L, 5L), ids(lesson.getQuestionTest()));
        // No Result rows exist yet, so lesson 2 has none for user 1.
        assertNull(lesson.getResultOfUser(1));

        // Two rows for the second argument 1 and one for 2, all on lesson 2; getResultOfUser(1)
        // must return the later row with score "2", skipping the earlier "1" and the other user's
        // "9".
        app.getSession().getResultDao().insert(new Result(null, 1, 2, "1", null, null, null, 50));
        app.getSession().getResultDao().insert(new Result(null, 2, 2, "9", null, null, null, 100));
        app.getSession().getResultDao().insert(new Result(null, 1, 2, "2", null, null, null, 100));
        assertEquals(3, lesson.getResults().size());
        Result latest = lesson.getResultOfUser(1);
        assertEquals("2", latest.getResultScore());
        assertEquals("Practice 2", latest.getLesson().getName());
    }

    @Test
    public void configScriptRunsOnEachOpen() {
        // Emptying the config table and closing the session makes the next getSession open a fresh
        // one; a count of 1 shows the config script put the row back, and 1 again after a second
        // reopen shows it adds no duplicate.
        app.getSession().getAppConfigDao().deleteAll();
        app.closeSession();
        assertEquals(1, app.getSession().getAppConfigDao().count());
        app.closeSession();
        assertEquals(1, app.getSession().getAppConfigDao().count());
    }

    @Test
    public void extractFromZipOpensTheSignedPackage() throws Exception {
        // The archive password is the signature hash, so the package must be signed before
        // getSignatureHash is read.
        HostSigning.sign(app);
        File entry = new File(RuntimeEnvironment.getApplication().getCacheDir(), "word.txt");
        Files.write(entry.toPath(), "hello".getBytes(StandardCharsets.UTF_8));
        ZipParameters parameters = new ZipParameters();
        parameters.setEncryptFiles(true);
        parameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_STANDARD);
        parameters.setPassword(app.getSignatureHash());
        // Writes pack.zip at the external path CacheFiles resolves, holding word.txt under
        // standard zip encryption.
        new ZipFile(CacheFiles.getExternalPath("pack.zip")).addFile(entry, parameters);

        String extracted = CacheFiles.extractFromZip("zip://pack.zip/word.txt");
        assertEquals("hello", new String(Files.readAllBytes(new File(extracted).toPath()), StandardCharsets.UTF_8));
        try {
            // A missing entry surfaces as zip4j's ZipException rather than a null path.
            CacheFiles.extractFromZip("zip://pack.zip/missing.txt");
            fail();
        } catch (ZipException e) {
            assertEquals("FileHeader is null, cannot get InputStream", e.getMessage());
        }
    }

    @Test
    public void crashReportIsPostedToTheFormUri() throws Exception {
        // Each request is recorded as method plus body; poll waits up to 5 s for one, so a send
        // that never arrives fails as null.
        final BlockingQueue<String> bodies = new ArrayBlockingQueue<String>(4);
        // Port 0 lets the system pick a free port, read back through getAddress for the form URI.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/report", exchange -> {
            bodies.add(exchange.getRequestMethod() + " " + IOUtils.toString(exchange.getRequestBody(), StandardCharsets.UTF_8));
            // A length of -1 answers with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            // The sender posts to the form URI in ACRA's config at send time, so changing it
            // between sends aims each at another path.
            ACRA.getConfig().setFormUri("http://127.0.0.1:" + server.getAddress().getPort() + "/report");
            CrashReportData report = new CrashReportData();
            report.put(ReportField.STACK_TRACE, "java.lang.IllegalStateException: boom");
            new CrashReportSender().send(report);
            // The report arrives as a form-encoded POST: field name, "=", and the URL-encoded
            // value, where ":" becomes %3A and the space "+".
            assertEquals("POST STACK_TRACE=java.lang.IllegalStateException%3A+boom", bodies.poll(5, TimeUnit.SECONDS));

            // No context serves /missing, so the server answers 404 and the sender must raise
            // ReportSenderException naming that status.
            ACRA.getConfig().setFormUri("http://127.0.0.1:" + server.getAddress().getPort() + "/missing");
            try {
                new CrashReportSender().send(report);
                fail();
            } catch (ReportSenderException e) {
                assertEquals("Crash report refused: HTTP 404", e.getMessage());
            }
        } finally {
            // Stops the server at once, even when an assertion failed.
            server.stop(0);
        }
    }
}
