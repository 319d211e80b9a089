/*
 * Holds a display name and a file URL built from the working directory plus a filename; toString
 * returns only the name, so a list or combo box shows the name.
 */
import java.net.MalformedURLException;
import java.net.URL;

class BookInfo {

	// 해당 장의 이름과 위치정보를 가지고 있어야 한다.
	public String bookName;
	public URL bookURL;
	public String prefix;

	public BookInfo(String bookName, String filename) {
		// The prefix ends in the platform separator, so with user.dir "/w" the filename "a.html"
		// becomes "file:/w/a.html".
		prefix = "file:" + System.getProperty("user.dir") + System.getProperty("file.separator");
		this.bookName = bookName;

		try {
			bookURL = new URL(new StringBuffer().append(prefix).append(filename).toString());
		} catch (MalformedURLException mue) {

			// On a malformed URL the error is printed and bookURL is left null.
			System.err.println("Attempted to create a BookInfo with a bad URL: " + prefix + filename);
			bookURL = null;
		}
	}

	public String toString() {
		return bookName;
	}
}
