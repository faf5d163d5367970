/*
 * Checks, through HtmlUnit, a page on the local server whose text is filled by server pushes. One
 * test checks the starting state. The other clicks the flood button twice and expects exactly
 * fifty pushed entries each time, while a second window stays empty.
 */
import static org.junit.Assert.assertEquals;

import java.net.URL;

import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlPage;
import org.junit.Test;

public class PushPageTest {
	private static final String PAGE = "http://localhost:8080/index.jsf";

	private static String text(HtmlPage page) {
		return page.getElementById("form:text").getTextContent();
	}

	@Test
	public void opensWithButtonAndEmptyText() throws Exception {
		try (WebClient client = new WebClient()) {
			HtmlPage page = client.getPage(PAGE);
			assertEquals("Flood", page.getElementById("form:flood").getAttribute("value"));
			assertEquals("", text(page));
		}
	}

	@Test
	public void floodFillsToFortyNineAndStartsOver() throws Exception {
		StringBuilder expected = new StringBuilder();
		// Entries are joined with no separator, so the target reads "AsyncPush 0AsyncPush 1"
		// through "AsyncPush 49".
		for (int i = 0; i < 50; i++) expected.append("AsyncPush " + i);
		try (WebClient client = new WebClient()) {
			HtmlPage page = client.getPage(PAGE);
			HtmlPage other = (HtmlPage) client.openWindow(new URL(PAGE), "other").getEnclosedPage();
			// The second round must give the same text, so each flood has to replace the earlier
			// output rather than append to it.
			for (int round = 0; round < 2; round++) {
				page.getElementById("form:flood").click();
				// The push connection stays open, so wait in bounded steps until the last push lands.
				for (int i = 0; i < 60 && !text(page).endsWith("AsyncPush 49"); i++) client.waitForBackgroundJavaScript(1000);
				// This extra wait lets any push past 49 arrive, which would then fail the exact
				// match below.
				client.waitForBackgroundJavaScript(2000);
				assertEquals(expected.toString(), text(page));
			}
			assertEquals("", text(other));
		}
	}
}
