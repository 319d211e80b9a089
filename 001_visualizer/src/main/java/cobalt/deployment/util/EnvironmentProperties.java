/*
 * Reads and writes a line-based properties file into the PropertyList it extends, keeping comment
 * and blank lines in order so a store reproduces them. Each property line has the form
 * "Name.attr=value", where attr is value, type, visible or editable, and consecutive lines with
 * the same name build one PropertyField. store writes the fields back in list order, omitting
 * attributes that hold their defaults.
 */
package cobalt.deployment.util;

import cobalt.deployment.common.PropertyField;
import cobalt.deployment.common.PropertyList;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class EnvironmentProperties extends PropertyList{
	boolean DEBUG = true;
	private String fileName;
	final static String COMMENT_PREFIX = "#";
	final static String CONCAT_CHAR = "\\";
	/**
	 * The platform line separator replaces this value when the class loads.
	 */
	static String LINE_SEP = "\r\n";

	static {
		LINE_SEP = System.getProperty("line.separator");
	}
	/**
	 * An entry holding this marker is written back as an empty line.
	 */
	final static String NLSTR = "%NL%";

	void info(String msg){
		if ( DEBUG ){
			System.out.println(new StringBuffer().append(getClass().getName()).append("> ").append(msg).toString());
		}
	}

	public EnvironmentProperties(String name){
        this("", name);
    }

    public EnvironmentProperties(String name, String fileName){
        super(name);
		this.fileName = fileName;
    }

	public String getFileName(){
		return fileName;
	}
	public void setFileName(String fn){
		fileName = fn;
	}
	public String getPropertyValue(String key){
		PropertyField prop = getPropertyField(key);
		return (prop == null)? "": prop.getValue();
	}
	/**
	 * Only an existing field is changed; an unknown key is silently ignored.
	 */
	public void setPropertyValue(String key, String value){
		PropertyField prop = getPropertyField(key);
		if (prop != null)	prop.setValue(value);
	}
	public void load() throws IOException{
		info(new StringBuffer().append("load() : ").append(getName()).toString() );
        BufferedReader in = new BufferedReader(new FileReader(fileName));
		int lineCount = 1;
		String currentKey = null;			// key for current process property
		String readLine;
        int idx, equalIdx;
		String fldName;
		PropertyField currentProperty = null;

        try {
        while ( ( readLine = in.readLine() ) != null ){
			// Blank lines are dropped, but comment lines are stored as keys with no field so store
			// can write them back in place.
			if ( isGarbage(readLine) ){								// has its own line or empty or starts with #
				if ( !readLine.equals("") ){
					addPropertyField(readLine, null);	// put in the hashtable for general ordering
				}
				lineCount++;
				continue;
			}
            // The key is the text before the first '.', so "Archive Dir.value=/tmp/a" gives key
            // "Archive Dir" and value "/tmp/a"; a line without a '.' or '=' aborts the load with
            // its line number.
            idx = readLine.indexOf('.');
			if ( idx == -1 ){										// . is the delimeter between key and attribute
				throw new IOException(new StringBuffer().append("Format mismatch: Line " ).append(lineCount).append(" : ").append(readLine).toString());
			}
			fldName = readLine.substring(0,idx);
			// A new field starts whenever the key differs from the previous line's, so only
			// consecutive lines with the same prefix build one field.
			if ( !fldName.equals(currentKey) ){
				if ( currentKey != null || currentProperty == null )
					currentProperty = new PropertyField(fldName, "");
				currentKey = fldName;
			}
			equalIdx = readLine.indexOf('=');
			if ( equalIdx == -1){
               throw new IOException(new StringBuffer().append("Format mismatch: Line ").append(lineCount).toString());
            }
			// The attribute is chosen by its text anywhere in the line and the value is whatever
			// follows the first '='.
			if ( (readLine.indexOf(".value")) > 0 )
				currentProperty.setValue(readLine.substring(equalIdx+1).trim());
			if ( (readLine.indexOf(".type")) > 0 )
				currentProperty.setType(readLine.substring(equalIdx+1).trim());
			if ( (readLine.indexOf(".visible")) > 0 )
				currentProperty.setVisible(PropertyList.getBoolean(readLine.substring(equalIdx+1).trim()));
			if ( (readLine.indexOf(".editable")) > 0 )
				currentProperty.setEditable(PropertyList.getBoolean(readLine.substring(equalIdx+1).trim()));
			// The field is put again after every line, so the map always holds the latest state of
			// the field being built.
			addPropertyField(currentKey, currentProperty);		// update map with current field
            lineCount++;
        }
        } finally {
            in.close();
        }
    }

    public void store() throws IOException{
		String str, fldName;
        BufferedWriter out = new BufferedWriter(new FileWriter(fileName));
		PropertyField prop;

		// Fields are written in the order of the field name list, which load fills in file order.
		for( int i=0; i<getFieldNameList().size(); i++){
			str = "";
			fldName = (String)getFieldNameList().get(i);
			prop = getPropertyField(fldName);
			if ( !isGarbage(fldName) ){		// regular property
				str = new StringBuffer().append(fldName).append(".value=").append(prop.getValue()).toString();
				// Attributes are written only when they differ from the defaults: the type unless
				// it is "string", visible only when false, and editable only when false on a
				// visible field. Field "Port" with value 8080 and type "int" gives
				// "Port.value=8080" and "Port.type=int".
				if ( !(prop.getType()).equalsIgnoreCase("string") )
					str = new StringBuffer().append(str).append(LINE_SEP).append(fldName).append(".type=").append(prop.getType()).toString();
				if ( !prop.getVisible() )
					str = new StringBuffer().append(str).append(LINE_SEP).append(fldName).append(".visible=false").toString();
				if ( (prop.getVisible()) && !prop.getEditable() )
					str = new StringBuffer().append(str).append(LINE_SEP).append(fldName).append(".editable=false").toString();
				// Together with the separator added below, every property block is followed by a
				// blank line, which load then skips.
				str = new StringBuffer().append(str).append(LINE_SEP).toString();
			}
			else {	// prop is empty, LINE or starts with #
				// A comment line is written unchanged; an NLSTR entry becomes an empty line.
				str = new StringBuffer().append(CommonUtil.replace(fldName, NLSTR, "")).toString();
				}
			str = new StringBuffer().append(str).append(LINE_SEP).toString();
			out.write(str, 0, str.length());
			}
		out.flush();
		out.close();

		}

	/**
	 * A line counts as non-property when it is the NLSTR marker, blank, or starts with "#" after
	 * trimming.
	 */
	boolean isGarbage(String readLine){
		return ( (readLine.equals(NLSTR)) || (readLine.trim().equals("") ) || (readLine.trim().startsWith(COMMENT_PREFIX)) );
		}
}
