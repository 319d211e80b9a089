/*
 * Holds one method call found while parsing Java source (receiver, method name, argument text and
 * types, the resolved method node and an optional SQL query) and turns it into sequence-diagram
 * output. determineAmbiguousFieldNamesForJoinTablesAndCollectSQL gathers the call's SQL into two
 * caller-supplied lists and moves field names of a multi-table query onto the tables that a
 * catalog says own them. drawCascadeMessages draws the call as a message on a shared
 * GraphicController, adds the receiving object to the shared SFDObjectList when it is new, and
 * hands the advancing Y coordinate to the callee's MethodInfoNode to draw its nested calls.
 */
package parser.ServletParser.javapass2;

import java.io.Serializable;

import parser.ServletParser.library.MethodInfoNode;
import parser.ServletParser.library.SQLInfo;
import parser.ServletParser.library.SQLInfoList;
import parser.ServletParser.library.SQLTableInfo;
import parser.ServletParser.library.SQLTableInfoList;
import parser.ServletParser.library.StringList;

import visualizer.figure.DBObjectTemplate;
import visualizer.figure.GraphicController;
import visualizer.figure.Message;
import visualizer.figure.ObjectTemplate;
import visualizer.figure.SFDObject;
import visualizer.figure.SFDObjectList;

public class CallInfo implements Serializable{
    public static final long serialVersionUID = 2693664209206503200L;

    public String receiverName;
    public String receiverType;
    public String functionName;

    public String argsString;
    public StringList argTypes;

    public MethodInfoNode methodNode;
    /**
     * Transient, so it reads back as null after deserialization; drawCascadeMessages only descends
     * into methodNode when it is a different object from this field.
     */
    transient public MethodInfoNode thisNode;
    public String fullString;
    public String htmlString;
    public SQLInfo sqlInfo;

    public static final int UNDOABLE = 100;
    public static final int NONUNDOABLE = 200;
    public static int activationLastY = 0;

    /**
     * argsString starts as "()" so a call that never goes through makeArgTypes still prints with
     * empty parentheses.
     */
    CallInfo(String name){
	functionName = new String(name);
	receiverName = new String("");
	receiverType = new String("");
	argsString =  new String("()");
	argTypes = new StringList();
	methodNode = null;
	thisNode = null;
	fullString = new String("");
	htmlString = null;
	sqlInfo = null;
    }
    
    /**
     * Rebuilds each joined table's field list from the catalog in tables. For example, if the
     * query lists A{id, price} and B{price}, and the catalog has id in A and price in B, the
     * pooled names are {id, price}. A keeps only id, B keeps price, and nothing is left over, so
     * the result is A{id}, B{price}.
     */
    public void determineAmbiguousFieldNamesForJoinTablesAndCollectSQL(SQLTableInfoList tables, SQLInfoList listCascade, SQLInfoList listFlatten){
	if(sqlInfo == null){
	    return;
	}

	// The query is collected before the single-table return, so every call that carries SQL
	// reaches both lists.
	listCascade.insert(sqlInfo);
	listFlatten.insert(sqlInfo);

	// With one table no field name can be ambiguous, so its list is left as parsed.
	if(sqlInfo.tableInfos.nOfList() <= 1){
	    return;
	}

	SQLTableInfo sqlTableInfo;
	// Pool of every field name mentioned by any table; names still in it after the second pass
	// matched no catalog table.
	StringList flattenFieldNames = new StringList();
	String fieldName;
        for(sqlTableInfo = sqlInfo.tableInfos.getFirst();
            sqlTableInfo != null;
            sqlTableInfo = sqlInfo.tableInfos.getNext()){
	    for(fieldName = sqlTableInfo.fieldNames.getFirst();
		fieldName != null;
		fieldName = sqlTableInfo.fieldNames.getNext()){
		flattenFieldNames.insertIgnoreCase(fieldName);
	    }
	}
	// Removing the wildcard keeps "*" from being handed to the first table at the end.
	flattenFieldNames.remove("*");

        for(sqlTableInfo = sqlInfo.tableInfos.getFirst();
            sqlTableInfo != null;
            sqlTableInfo = sqlInfo.tableInfos.getNext()){
	    StringList realFieldNames = new StringList();
	    SQLTableInfo findBedInfo = tables.findTable(sqlTableInfo.tableName);
	    if(findBedInfo != null){
		for(fieldName = sqlTableInfo.fieldNames.getFirst();
		    fieldName != null;
		    fieldName = sqlTableInfo.fieldNames.getNext()){
		    if(findBedInfo.fieldExistsIgnoreCase(fieldName)){
			realFieldNames.insertIgnoreCase(fieldName);
			// A confirmed name leaves the pool so it is not also given to the first table.
			flattenFieldNames.remove(fieldName);
		    }
		}
		// The list is rebuilt from "*" (if present) plus only the catalog-confirmed names, so
		// names the catalog does not know are dropped from this table.
		boolean wildCard = false;
		if(sqlTableInfo.fieldNames.inList("*")){
		    wildCard = true;
		}
		sqlTableInfo.fieldNames.clear();
		if(wildCard == true){
		    sqlTableInfo.fieldNames.insert("*");
		}
		for(fieldName = realFieldNames.getFirst();
		    fieldName != null;
		    fieldName = realFieldNames.getNext()){
		    sqlTableInfo.fieldNames.insertIgnoreCase(fieldName);
		}
	    }else{
	    	// A table missing from the catalog keeps its names unchanged, and those names leave
	    	// the pool so they are not copied to the first table.
	    	for(fieldName = sqlTableInfo.fieldNames.getFirst();
		    fieldName != null;
		    fieldName = sqlTableInfo.fieldNames.getNext()){
	    	    flattenFieldNames.remove(fieldName);
	    	}
	    }
	}
	
	//field names not resolved to any table are assigned to the first table.
	if(flattenFieldNames.nOfList() > 0){
	    // Leftover names can land on the first table even when the second pass just removed them
	    // from it.
	    sqlTableInfo = sqlInfo.tableInfos.getFirst();
	    for(fieldName = flattenFieldNames.getFirst();
		fieldName != null;
		fieldName = flattenFieldNames.getNext()){
		sqlTableInfo.fieldNames.insertIgnoreCase(fieldName);
	    }
	}
    }

    /**
     * Wraps node.fullString in parentheses for argsString, then walks the nextArg chain adding
     * each argument's type, or "Object" when the type is empty. For example, two arguments typed
     * "String" and "" give argTypes [String, Object]. When node.value is empty the loop body never
     * runs, so no types are added.
     */
    public void makeArgTypes(ParseTreeNode2 node){
	argsString = new String("");
	argsString += "(";
	argsString += node.fullString;
	argsString += ")";

	ParseTreeNode2 pii;
	for(pii = node;
	    pii != null && node.value.length() > 0;
	    pii = pii.nextArg){
	    if(pii.type.length() > 0){
		argTypes.addTail(new String(pii.type));
	    }else{
		argTypes.addTail(new String("Object"));
	    }
	}//for(each argument)
    }

    /**
     * Returns fullString from the first "name(" onward, followed by ":" and the resolved return
     * type. For example, "obj.foo(1)" with return type int gives "foo(1):int". When "name(" is not
     * found, fullString comes back whole and has no return type.
     */
    private String getMessageString(){
	String messageString = new String(functionName);
	messageString += "(";

	int index = fullString.indexOf(messageString);
	if(index < 0){
	    return fullString;
	}

	String ret_type = "";
	if(methodNode != null){
	    ret_type = new String(":");
	    ret_type += methodNode.getType();
	}
	
	messageString = fullString.substring(index);
	messageString += ret_type;
	return messageString;
    }

    /**
     * Returns the Y coordinate after drawing; each message drawn moves it down by step before it
     * is placed.
     */
    public int drawCascadeMessages(GraphicController graphicController, SFDObject sFDObject,
				   SFDObjectList sFDObjectList, StringList listFlatten,
				   int currentY, int step) {
	SQLTableInfo tableInfo;
	
	// A call with SQL draws only a message to its first table's database object and returns, so it
	// never draws an object message or recurses.
	if(sqlInfo != null && (tableInfo = sqlInfo.tableInfos.getFirst()) != null){
	    String tableName = tableInfo.tableName;

	    //make the key string for searching an SFDObject.
	    String conjunction = new String(":");
	    // For table Orders the key becomes "Orders:Database", one shared object per table name.
	    String key = new String(tableName);
	    key += conjunction;
	    key += "Database";
	    
	    //find an SFDObject by using the name as the key.
	    SFDObject sFDObject2 = sFDObjectList.findObject(key);

	    //if object is not found, make a new object.
	    if(sFDObject2 == null){
		sFDObject2 = DBObjectTemplate.makeDBObjectTemplate(graphicController, tableName);
		sFDObjectList.insert(sFDObject2);
	    }
	    
	    if(sFDObject != null && sFDObject2 != null){
		//make a message.
		String messageName = new String(sqlInfo.queryFullString);
		currentY += step;
		Message.makeNewMessage(graphicController, sFDObject, sFDObject2, messageName, currentY,step);
		return currentY;
	    }
	}

        //if receiver is static.
        if(receiverName.length()== 0){
            // Overwrites the field itself, so later keys for this call use "static:Type".
            receiverName = new String("static");
        }

        //make the instance name string.
        String delim = new String(":");
        String instanceName = new String(receiverName);
        instanceName += delim;
        instanceName += receiverType;

        //if it is this, super, or UnknownClass, don't draw object receiving the message.
        SFDObject receiverObject = null;
        // For these receivers receiverObject stays null, which also suppresses the message and the
        // recursion below.
        if(receiverName.equals("this")
           || receiverName.equals("super")
           || receiverType.equals("UnknownClass") ){
            //do nothing.
        }else{  //otherwise, draw an object.

            //find an SFDObject by using the name as the key.
            SFDObject sFDObject2 = sFDObjectList.findObject(instanceName);

            //if object is not found, make a new object.
            if(sFDObject2 == null){
                sFDObject2 = ObjectTemplate.makeObjectTemplate(graphicController, receiverName, receiverType);
                sFDObjectList.insert(sFDObject2);
            }
            receiverObject = sFDObject2;
        }

        if(sFDObject != null && receiverObject != null){
	    //check if there is same message or not. If same message is found,
	    // the message is not drawn.
	    
	    String messageName = new String(functionName);
	    // The key is name plus argument text, for example "save(order)". listFlatten is passed
	    // down the recursion, so the same call reached by different paths is drawn once.
	    messageName += argsString;
	    if(!listFlatten.inList(messageName)){
		listFlatten.insert(messageName);
		currentY += step;
		Message.makeNewMessage(graphicController, sFDObject, receiverObject, messageName, currentY,step);
	    }
        }

        //if method is declared in this class, go in deep next step.
        if(thisNode != methodNode && methodNode != null && receiverObject != null){
            // Calls on this or super never descend, because receiverObject is null for them.
            currentY = methodNode.drawCascadeMessages(graphicController, receiverObject, sFDObjectList, listFlatten, currentY,step);
        }
        
        return currentY;
    }
}
