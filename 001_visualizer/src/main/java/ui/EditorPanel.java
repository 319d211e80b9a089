package ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

/**
 * Tabbed source editor holding one Editor per tab. loadingFileNames maps each tab's index, as an
 * Integer, to that tab's absolute path. Key i is the path shown in tab i: closeFile moves the
 * later keys down.
 */
public class EditorPanel extends JPanel {
	JTabbedPane tabbedEditingFiles;
	Hashtable loadingFileNames = null;
	/**
	 * Counter for untitled files. It is raised before each new name is built, so the first
	 * untitled file is noname1.java.
	 */
	int numberOfNoname = 0;
	KeywordDictionary keywordDictionary = new KeywordDictionary();
	MainPanel mainPanel;
	/** Page settings chosen in Print Setup, used by Print. */
	PrintRequestAttributeSet printAttributes = new HashPrintRequestAttributeSet();

	JTextArea outputMessage;

	public EditorPanel() {
		drawEditorPanel();
	}

	public EditorPanel(JTextArea output) {
		this.outputMessage = output;
		drawEditorPanel();
	}

	private void drawEditorPanel() {
		setLayout(new BorderLayout());
		loadingFileNames = new Hashtable();
		tabbedEditingFiles = new JTabbedPane();
		tabbedEditingFiles.setForeground(Color.blue);

		add(tabbedEditingFiles, BorderLayout.CENTER);
	}

	/* 저장된 소스를 불러옴 */
	public void addFileReaded(String absoluteFileLocation) {
		//	 if the file is already opened, do not open again
		if (loadingFileNames.containsValue(absoluteFileLocation)) {

			//      see which tab had the same name
			int i;
			// Walks keys 0..size-1 and stops at the first tab whose path matches. It only lands on
			// the right tab while the keys are consecutive tab indices.
			for (i = 0; i < loadingFileNames.size()
					&& !((String) loadingFileNames.get(new Integer(i)))
							.equals(absoluteFileLocation); i++) {
			}
			tabbedEditingFiles.setSelectedIndex(i);
			return;
		}
		//	 look at title for file name only
		int i;
		String afn = absoluteFileLocation;
		// The tab title is the text after the last separator, e.g. "/src/A.java" gives "A.java".
		// A path with no separator is used whole as the title.
		if ((i = absoluteFileLocation.lastIndexOf(File.separatorChar)) != -1) {
			afn = absoluteFileLocation.substring(i + 1, absoluteFileLocation
					.length());
		}
		//     add new tab at the end
		Editor editor = new Editor(absoluteFileLocation, keywordDictionary);
		// Only the untitled name built from the current counter skips reading from disk. A noname
		// file with an older number is opened like any other file.
		if (!afn.equals("noname" + numberOfNoname + ".java"))
			editor.openFile();
		tabbedEditingFiles.addTab(afn, editor);
		tabbedEditingFiles.setSelectedIndex(tabbedEditingFiles.getTabCount()
				- 1);
		// Recorded after addTab, so getTabCount() - 1 is the index of the tab just added.
		loadingFileNames.put(new Integer(tabbedEditingFiles.getTabCount() - 1),
				absoluteFileLocation);
	}

	//  noname 파일 추가 (새파일 추가)
	
	public String addFile() {
		// Raised first so the new name and the check in addFile(String) use the same number.
		numberOfNoname++;
		return addFile(System.getProperty("user.dir") + File.separator + "noname"
				+ numberOfNoname + ".java");
	}

	/**
	 * Same steps as addFileReaded, but returns null when the path is already open, after switching
	 * to its tab.
	 */
	public String addFile(String absoluteFileLocation) {
		//	 if the file is already opened, do not open again
		if (loadingFileNames.containsValue(absoluteFileLocation)) {

			//      see which tab had the same name
			int i;
			for (i = 0; i < loadingFileNames.size()
					&& !((String) loadingFileNames.get(new Integer(i)))
							.equals(absoluteFileLocation); i++) {
			}
			tabbedEditingFiles.setSelectedIndex(i);
			return null;
		}
		//	 look at title for file name only
		int i;
		String afn = absoluteFileLocation;
		if ((i = absoluteFileLocation.lastIndexOf(File.separatorChar)) != -1) {
			afn = absoluteFileLocation.substring(i + 1, absoluteFileLocation
					.length());
		}
		//     add new tab at the end
		Editor editor = new Editor(absoluteFileLocation, keywordDictionary);
		if (!afn.equals("noname" + numberOfNoname + ".java"))
			editor.openFile();
		tabbedEditingFiles.addTab(afn, editor);
		tabbedEditingFiles.setSelectedIndex(tabbedEditingFiles.getTabCount()
				- 1);
		loadingFileNames.put(new Integer(tabbedEditingFiles.getTabCount() - 1),
				absoluteFileLocation);
		return absoluteFileLocation;
	}

	//  현재 에디터에 열려져있는 모든 소스파일의 이름을 반환 
	
	public Vector getOpenedFileNames() {
		// Returns null, not an empty Vector, when nothing is open. Order follows Hashtable
		// enumeration, not tab order.
		Vector tmp = null;
		for (Enumeration e = loadingFileNames.elements(); e.hasMoreElements();) {
			String sourceFile = (String) e.nextElement();
			if (tmp == null)
				tmp = new Vector();
			tmp.add(sourceFile);
		}
		return tmp;
	}

	//  현재 에디터에 열려져있는 소스파일의 이름을 반환 
	
	public String getCurrentAbsoluteFileName() {
		Editor editor = (Editor) tabbedEditingFiles.getSelectedComponent();
		if (editor == null)
			return null;
		return editor.getAbsoluteFileName();
	}

	//  현재 열려있는 파일을 닫음 (현재 선택된 탭을 닫음)
	
	// 닫은상태의 파일이름을 반환함
	
	public String closeFile() {
		Editor editor = (Editor) tabbedEditingFiles.getSelectedComponent();
		if (editor == null)
			return null;
		// Cancel, or Yes with a save that is not written, keeps the tab open and returns null, and
		// No closes without saving. Closing the dialog with its window button returns
		// CLOSED_OPTION, which also closes without saving.
		if (editor.isEditingMode()) {
			int confirm = JOptionPane.showConfirmDialog(this,
					"Save changes to this document?", "Confirm",
					JOptionPane.YES_NO_CANCEL_OPTION,
					JOptionPane.QUESTION_MESSAGE);
			if (confirm == JOptionPane.YES_OPTION) {
				saveEachFile(editor);
				if (editor.isEditingMode())
					return null;
			} else if (confirm == JOptionPane.CANCEL_OPTION)
				return null;
		}
		// The index is taken before removeTabAt, while it still names the closed tab.
		int index = tabbedEditingFiles.getSelectedIndex();
		tabbedEditingFiles.removeTabAt(index);
		loadingFileNames.remove(new Integer(index));
		for (int k = index + 1; loadingFileNames.containsKey(new Integer(k)); k++)
			loadingFileNames.put(new Integer(k - 1), loadingFileNames.remove(new Integer(k)));
		return editor.getAbsoluteFileName();
	}

	//  현재 열려있는 모든 파일을 닫음
	
	public void closeAllFiles() {
		// Every tab in editing mode is asked about first. Cancel on any of them, or Yes with a save
		// that is not written, returns with all tabs still open. Tabs are removed only after the
		// last prompt.
		for (int i = 0; i < tabbedEditingFiles.getTabCount(); i++) {
			Editor editor = (Editor) tabbedEditingFiles.getComponentAt(i);
			if (editor == null)
				return;
			if (editor.isEditingMode()) {
				int confirm = JOptionPane.showConfirmDialog(this,
						"Save changes to this document?", "Confirm",
						JOptionPane.YES_NO_CANCEL_OPTION,
						JOptionPane.QUESTION_MESSAGE);
				if (confirm == JOptionPane.YES_OPTION) {
					saveEachFile(editor);
					if (editor.isEditingMode())
						return;
				} else if (confirm == JOptionPane.CANCEL_OPTION)
					return;
			}
		}
		tabbedEditingFiles.removeAll();
		// A fresh table lets keys start again at 0 for the next tab added.
		loadingFileNames = new Hashtable();
	}

	//  현재 수정중인 파일을 저장한다.
	
	// 현재 선택된 파일의 이름을 반환함
	
	public String saveCurrentFile() {
		Editor editor = (Editor) tabbedEditingFiles.getSelectedComponent();
		if (editor == null)
			return null;
		saveEachFile(editor);
		return editor.getAbsoluteFileName();
	}

	private void saveEachFile(Editor editor) {
		String absoluteFileLocation = editor.getAbsoluteFileName();
		int i = 0;
		String afn = absoluteFileLocation;
		if ((i = absoluteFileLocation.lastIndexOf(File.separatorChar)) != -1) {
			afn = absoluteFileLocation.substring(i + 1,
					absoluteFileLocation.length());
		}
		// A file name containing '*' goes through the Save dialog. Any other name is saved by the
		// editor itself.
		if (afn.indexOf('*') != -1) {
			JFileChooser fileChooser = new JFileChooser();
			String appHome = System.getProperty("user.dir");
			File appHomeDir = new File(appHome);
			fileChooser.setCurrentDirectory(appHomeDir);
			fileChooser.setDialogTitle("Save");
			if (fileChooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
				String selectedFile = fileChooser.getSelectedFile()
						.getAbsolutePath();
				int k = 0;
				String newafn = selectedFile;
				if ((k = selectedFile.lastIndexOf(File.separatorChar)) != -1) {
					newafn = selectedFile.substring(k + 1,
							selectedFile.length());
				}
				int index = tabbedEditingFiles.indexOfComponent(editor);
				tabbedEditingFiles.setTitleAt(index, newafn);
				editor.setAbsoluteFileName(selectedFile);
				editor.saveFile();
				loadingFileNames.put(new Integer(index), selectedFile);
			}
		} else
			editor.saveFile();
	}
	
	/**
	 * Returns the editor's path whether or not a file was chosen. When one is chosen, the text is
	 * written there, and the editor and the selected tab take its name.
	 */
	public String saveAsCurrentFile() {
		Editor editor = (Editor) tabbedEditingFiles.getSelectedComponent();
		if (editor == null)
			return null;
		JFileChooser fileChooser = new JFileChooser();
		String appHome = System.getProperty("user.dir");
		File appHomeDir = new File(appHome);
		fileChooser.setCurrentDirectory(appHomeDir);
		fileChooser.setDialogTitle("Save As...");
		if (fileChooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
			String selectedFile = fileChooser.getSelectedFile()
					.getAbsolutePath();
			int i = 0;
			String afn = selectedFile;
			if ((i = selectedFile.lastIndexOf(File.separatorChar)) != -1) {
				afn = selectedFile.substring(i + 1, selectedFile.length());
			}
			int index = tabbedEditingFiles.getSelectedIndex();
			tabbedEditingFiles.setTitleAt(index, afn);
			editor.setAbsoluteFileName(selectedFile);
			editor.saveFile();
			loadingFileNames.put(new Integer(index), selectedFile);
		}
		return editor.getAbsoluteFileName();
	}

	//  현재 열려있는 모든 파일을 저장한다.
	
	public void saveAllFiles() {
		for (int i = 0; i < tabbedEditingFiles.getTabCount(); i++) {
			Editor editor = (Editor) tabbedEditingFiles.getComponentAt(i);
			if (editor == null)
				return;
			saveEachFile(editor);
		}
	}

	//  현재 저장되어있는 파일을 연다.
	
	// 현재 선택된 파일의 이름을 반환함
	
	public String openFile() {
		JFileChooser fileChooser = new JFileChooser();
		String appHome = System.getProperty("user.dir");
		File appHomeDir = new File(appHome);
		fileChooser.setCurrentDirectory(appHomeDir);
		fileChooser.setDialogTitle("Open");
		if (fileChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
			String selectedFile = fileChooser.getSelectedFile()
					.getAbsolutePath();
			// addFile returns null when the chosen file is already open, so the caller gets null
			// even though a file was chosen.
			return addFile(selectedFile);
		} else
			return null;
	}

	//  현재 에디터 위치의 파일 출력
	
	public void printFile() {
		Editor editor = (Editor) tabbedEditingFiles.getSelectedComponent();
		if (editor == null)
			return;
		try {
			editor.editor.print(null, null, true, null, printAttributes, true);
		} catch (PrinterException e) {
			JOptionPane.showMessageDialog(this, e.getMessage());
		}
	}

	//  현재 에디터 위치의 파일 인쇄 미리보기
	
	public void  printPreviewFile() {
		Editor editor = (Editor) tabbedEditingFiles.getSelectedComponent();
		if (editor == null)
			return;
	}

	//  출력 설정
	
	public void printSetup() {
		Editor editor = (Editor) tabbedEditingFiles.getSelectedComponent();
		if (editor == null)
			return;
		PrinterJob.getPrinterJob().pageDialog(printAttributes);
	}

	//  현재 에디터 위치의 selected  text 의 복사/원본유지 (copy)
	
	public void copy() {
		Editor editor = (Editor) tabbedEditingFiles.getSelectedComponent();
		if (editor == null)
			return;
		editor.copy();
	}

	//  현재 에디터 위치의 selected  text 잘라내기 (cut)
	
	public void cut() {
		Editor editor = (Editor) tabbedEditingFiles.getSelectedComponent();
		if (editor == null)
			return;
		editor.cut();
	}

	//  현재 에디터 위치에 붙이기 (paste)
	
	public void paste() {
		Editor editor = (Editor) tabbedEditingFiles.getSelectedComponent();
		if (editor == null)
			return;
		editor.paste();
	}

	//  현재 에디터 위치에서 다음 문자열 찾기 (find)

	public void findNext(String str) {
		Editor editor = (Editor) tabbedEditingFiles.getSelectedComponent();
		if (editor == null)
			return;
		editor.findNext(str);
	}

	//  현재 에디터의 selected text 바꾸기 (replace)

	public void replaceNext(String str) {
		Editor editor = (Editor) tabbedEditingFiles.getSelectedComponent();
		if (editor == null)
			return;
		editor.replaceNext(str);
	}

	//  현재 에디터의 문자열 모두 바꾸기 (replace all)

	public void replaceAll(String target, String replacement) {
		Editor editor = (Editor) tabbedEditingFiles.getSelectedComponent();
		if (editor == null)
			return;
		editor.replaceAll(target, replacement);
	}

	//  현재 에디터 위치의 모든 text 선택(select all)
	
	public void selectAll() {
		Editor editor = (Editor) tabbedEditingFiles.getSelectedComponent();
		if (editor == null)
			return;
		editor.selectAll();
	}

	//  모든 에디터에 글꼴 설정
	
	public void setEditorFont(Font f) {
		// Applies the font to every tab. The loop stops at the first tab with no component.
		if (tabbedEditingFiles.getTabCount() != 0) {
			for (int i = 0; i < tabbedEditingFiles.getTabCount(); i++) {
				Editor editor = (Editor) tabbedEditingFiles.getComponentAt(i);
				if (editor == null)
					return;
				editor.setFont(f);
			}
		}
	}

	//  라인 넘버 표시 <--> 미표시
	
	public void lineNumberEnable(boolean onORoff) {
		// Toggles line numbers on the selected tab only.
		if (tabbedEditingFiles.getTabCount() != 0) {
			Editor editor = (Editor) tabbedEditingFiles.getSelectedComponent();
			if (editor == null)
				return;
			else
				editor.lineNumberEnable(onORoff);
		}
	}
	
	//  현재 에디터의 undo 로 복구함
	
	public void undo() {
		Editor editor = (Editor) tabbedEditingFiles.getSelectedComponent();
		if (editor == null)
			return;
		editor.undo();
	}
	
	//  현재 에디터의 undo 이전상태로 복구함
	
	public void redo() {
		Editor editor = (Editor) tabbedEditingFiles.getSelectedComponent();
		if (editor == null)
			return;
		editor.redo();
	}
	
	//  현재 에디터의 undo 로 복구할 수 있는가?
	
	public boolean canUndo() {
		Editor editor = (Editor) tabbedEditingFiles.getSelectedComponent();
		if (editor == null)
			return false;
		else
			return editor.canUndo();
	}
	
	//  현재 에디터의 redo 로 복구할 수 있는가?
	
	public boolean canRedo() {
		Editor editor = (Editor) tabbedEditingFiles.getSelectedComponent();
		if (editor == null)
			return false;
		else
			return editor.canRedo();
	}

	/**
	 * Runs javac on the given file, with Destination_source under user.dir on the classpath. Each
	 * line javac writes to stderr is shown with the prefix "Error : ". No stderr output at all is
	 * reported as a normal compile.
	 */
	public void compile(String sJavaFileName) throws Exception {
		Process process = null;
		Runtime runtime = Runtime.getRuntime(); // Shell 실행하려면 필요
		try {
			outputMessage.setText(" ");
			String sCurrentDir = System.getProperty("user.dir");
			sCurrentDir = sCurrentDir + File.separator + "Destination_source";
			// The JDK's javac with the ejb-api jar in the place of the J2EE SDK's j2ee.jar; the
			// sources beside the file (the bean's remote, home and bean) are compiled with it.
			Vector cmd = new Vector();
			cmd.add("javac");
			cmd.add("-nowarn");
			cmd.add("-XDsuppressNotes");
			cmd.add("-classpath");
			cmd.add(System.getProperty("java.class.path") + File.pathSeparator + "." + File.pathSeparator
					+ new File(javax.ejb.EJBHome.class.getProtectionDomain().getCodeSource().getLocation().toURI())
					+ File.pathSeparator + sCurrentDir);
			cmd.add(sJavaFileName);
			File[] siblings = new File(sJavaFileName).getAbsoluteFile().getParentFile().listFiles();
			for (int i = 0; i < siblings.length; i++)
				if (siblings[i].getName().endsWith(".java") && !siblings[i].equals(new File(sJavaFileName).getAbsoluteFile()))
					cmd.add(siblings[i].getPath());
			process = runtime.exec((String[]) cmd.toArray(new String[0]));
		} catch (Exception e) {
			outputMessage.append("Error occurred!" + e.toString() + "\n");
			return;
		}
		try {
			BufferedReader error;
			error = new BufferedReader(new InputStreamReader(process
					.getErrorStream()));
			PrintWriter writer;
			writer = new PrintWriter(process.getOutputStream());
			String errorMsg = null;

			// The first stderr line decides which report is shown. setText("") clears the single
			// space written before the run.
			if ((errorMsg = error.readLine()) != null) {

				outputMessage.setText("");
				outputMessage.append("Error : " + errorMsg + "\n");
				while ((errorMsg = error.readLine()) != null) {
					outputMessage.append("Error : " + errorMsg + "\n");
				}

			} else {
				outputMessage.setText("");
				outputMessage.append("Normal Termination\n");
				outputMessage.append(sJavaFileName + " is compiled" + "\n");
			}

		} catch (IOException ex) {
			outputMessage.setText("");
			outputMessage.append("Error occurred!" + ex.toString() + "\n");
			outputMessage.append("Total " + process.exitValue()
					+ "errors" + "\n");
		}

		try {
			// Called after stderr has been read to its end, so waiting cannot stall on a full
			// error pipe.
			process.waitFor();

		} catch (InterruptedException e) {

			outputMessage.append("Error occurred!" + e.toString() + "\n");

		}
		process.getErrorStream().close();
		process.getOutputStream().close();
		process.getInputStream().close();
	}

}
