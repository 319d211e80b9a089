/*
 * Static Swing helpers for the deployment UI: file choosers filtered by extension through MyFilter
 * (icon images, jar files), combo-box selection with a null fallback, a one-button error dialog,
 * and a shared console text area. setMessageArea has to run before writeMessage, because
 * writeMessage appends to the static messageArea field, which starts as null. The public string
 * constants hold labels and image file names.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.Descriptor;
import cobalt.deployment.util.CommonUtil;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.filechooser.FileSystemView;

/**
 * UI 상에서 사용하는 공통 유틸리티
 */
public class UiUtil {
	/**
	 * Console target shared by every caller of writeMessage; it stays null until setMessageArea is
	 * called, so writing earlier throws a NullPointerException.
	 */
	public static JTextArea messageArea = null;
	public static final String FILES                    = "Files";
	public static final String ASSEMBLIES               = "Assemblies";
	public static final String SERVER_DEPLOYMENT        = "Server Deployment";
	public static final String SERVER_SETTING           = "Server Setting";
	public static final String PACKAGE_IMG              = "Packaging.gif";
	public static final String DEPLOY_IMG               = "deploy.gif";
	public static final String DEPLOYABLE_IMG           = "deployable.gif";
	public static final String UNDEPLOYABLE_IMG         = "undeployable.gif";
	public static final String STOP_IMG                 = "stop.gif";
	public static final String NEW_DEPLOYMENT           = "New Deployment";
	public static final String PACKAGE_DEPLOY           = "Package&Deploy";
	public static final String REMOVE_DEPLOYMENT        = "Remove Deployment";
	public static final String EJB_TESTER               = "EJB Test";
	public static final String DEPLOY_EJB_TESTER        = "Deploy & EJB Test";

	public UiUtil()
	{
	}

	
	/**
	 * 이미지 아이콘을 설정한다.
	 * @param comp parent component
	 * @param descriptor Deployment Descriptor
	 * @param iconField 선택한 파일명을 표시할 필드
	 * @param iconType 0이면 smallIcon, 그 외에는 largeIcon
	 */
	public static void setIcon(Component comp, Descriptor descriptor, JTextField iconField, int iconType)
	{
		JFileChooser fileChooser = null ;
		
		// The dialog starts from the path given by the field's current text.
		fileChooser = new JFileChooser( iconField.getText(), FileSystemView.getFileSystemView());
		MyFilter filter = new MyFilter();
		filter.addFilter( "gif" );
		filter.addFilter( "jpg" );
		filter.addFilter( "jpeg" );
		filter.addFilter( "ico" );

		fileChooser.setFileFilter( filter );
		// Cancelling or closing the dialog leaves the descriptor, the field and the changed state
		// untouched.
		if( fileChooser.showOpenDialog(comp) != fileChooser.APPROVE_OPTION )
			return ;

		File selectedFile = fileChooser.getSelectedFile();
		
		// iconType 0 replaces the small icon and any other value, e.g. 1, replaces the large one;
		// the current icon goes in as the old value and the chosen file's full path as the new
		// one.
		if( iconType == 0 )
			descriptor.changeSmallIcon( descriptor.getSmallIcon(), selectedFile.getPath() );
		else
			descriptor.changeLargeIcon( descriptor.getLargeIcon(), selectedFile.getPath() );

		// The field shows only the file name, e.g. "logo.gif" for /img/logo.gif, while the
		// descriptor keeps the full path.
		iconField.setText( selectedFile.getName() );

		descriptor.changed( "Changed" );
	}

	public static String getJarFileName(Component comp)
	{
		JFileChooser fileChooser = null ;
		// Starts in CommonUtil.getUserDir() and returns the chosen jar's full path, or null when
		// the dialog is cancelled.
		fileChooser = new JFileChooser( CommonUtil.getUserDir(), FileSystemView.getFileSystemView());
		MyFilter filter = new MyFilter();
		filter.addFilter( "jar" );
		fileChooser.setFileFilter( filter );

		if( fileChooser.showOpenDialog(comp) != fileChooser.APPROVE_OPTION )
			return null;

		File selectedFile = fileChooser.getSelectedFile();
		if( selectedFile != null )
			return selectedFile.getPath();

		return null;
	}
	

	/**
	 * JComboBox의 선택값을 설정한다.
	 */
	public static void setComboBoxValue(javax.swing.JComboBox cBox, Object obj)
	{
		// A null value selects the first entry; on an empty combo box setSelectedIndex(0) throws
		// IllegalArgumentException.
		if( obj == null )
			cBox.setSelectedIndex(0);
		else
			cBox.setSelectedItem(obj);
	}
	
	/**
	 * Show Error Box
	 */
	public static int getErrorMessageBox(Component parentComponent, String message)
	{
		// The single "OK" option replaces the standard buttons, so the result is 0 when it is
		// clicked and JOptionPane.CLOSED_OPTION (-1) when the dialog is closed.
		return JOptionPane.showOptionDialog(
			parentComponent,
			message,
			"Error",
			JOptionPane.YES_NO_OPTION,
			JOptionPane.ERROR_MESSAGE,
			null,
			new Object[] {"OK"},
			"OK");
	}

	/**
	 * JTextArea를 등록한다.
	 * @param textArea
	 */
	public static void setMessageArea(JTextArea textArea)
	{
		messageArea = textArea;
	}


	/**
	 * JTextArea에 등록된 콘솔영역에 문자열을 출력한다.
	 * @param message
	 */
	public static void writeMessage(String message)
	{
		// A newline is appended, so each message lands on its own line.
		messageArea.append(new StringBuffer().append(message).append('\n').toString());
	}
}
