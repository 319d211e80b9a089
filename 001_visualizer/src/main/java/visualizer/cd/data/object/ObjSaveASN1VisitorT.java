/*
 * Writes an object model to a text file as a brace-delimited grammar: a base record, then one
 * "name ::= { ... }" group for each kind of entity and each kind of diagram position, then END,
 * after which the writer is closed. visitObjModel drives the save and passes each group to
 * visitObjEntities, which calls accept on every element so that the element dispatches back to the
 * visit method that prints its record. The visit methods share state across calls. The first flag
 * decides when a comma separator is needed, and documentVector holds an element's document text
 * until it is written after that separator. range numbers items within their owner, oidsWritten
 * suppresses repeats, and four flags choose which records each pass over the relation positions
 * writes.
 */
package visualizer.cd.data.object;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Vector;

import visualizer.scd.data.enum_.EnumEnumerationT;

/**
 * Each visit method prints one record with no trailing newline; commas and line breaks between
 * records come from visitObjEntities, or from the visit method itself when the group is run with
 * initFirstEntity false.
 */
public class ObjSaveASN1VisitorT implements ObjVisitorT {

	/**
	 * Writer for the whole save; it stays null when the constructor gets a null name.
	 */
	PrintWriter out;
	  
	/**
	 * Wrapped around every string and oid field in the records.
	 */
	char quote = '"';
	/**
	 * Position of the next attribute, operation or parameter within its owner; it restarts at 1
	 * whenever the owner changes.
	 */
	private int range;
	/**
	 * Kept so visitObjType can compare types against the model's classes.
	 */
	private ObjModelT objModel;
	/**
	 * Owner class of the last attribute or operation written, used to detect a change of class.
	 */
	private ObjClassT objClass;
	/**
	 * Operation of the last parameter written, used to detect a change of operation.
	 */
	private ObjOperationT operation;
	/**
	 * True until a record has been written in the current group; once false, the next record is
	 * preceded by a comma line.
	 */
	private boolean first = true;
	/**
	 * Lines of the last record's document text, pending until printDocument writes them after the
	 * following separator or at the end of the group; null when nothing is pending.
	 */
	private Vector documentVector = null;
	/**
	 * Integer keys already written in the current group; visitObjModel replaces it with an empty
	 * vector before each group that uses it.
	 */
	private Vector oidsWritten;
	/**
	 * Only one of these four flags is true at a time, set around its own pass in visitObjModel, so
	 * the same relation positions can be walked several times and each pass writes only its own
	 * kind.
	 */
	private boolean isEntityPosition = false;
	private boolean isAggregationPosition = false;
	private boolean isInheritancePosition = false;
	private boolean isControlFlowPosition = false;

 // Constructor
	public ObjSaveASN1VisitorT(String f) {

		// Adds the ".mdl" suffix when it is missing, e.g. "model" becomes "model.mdl" while
		// "model.mdl" is kept.
		System.out.println("Saving file: "+f);

		if (f == null)
			return;

		try {
			if (!f.endsWith(".mdl")) {
				f = f + ".mdl";
    		}

			out = new PrintWriter(
	    			new DataOutputStream(new FileOutputStream(f)));

		} catch (FileNotFoundException ex) {
			// A path that cannot be opened for writing is logged and rethrown as
			// IllegalStateException with the original cause.
			System.out
					.println("File not found for objectModel: " + ex);
			throw new IllegalStateException("File not found for objectModel: " + ex, ex);
		} catch (IOException ex) {
			System.out
					.println("Writed objectModel file error: " + ex);
		} catch (SecurityException ex) {
			// Security errors are logged and rethrown unchanged.
			System.out
					.println("Write objectModel Security Error: " + ex);
			throw ex;
		}
	}

	/**
	 * Splits the text with readLine, so a trailing line break adds no empty element: "a\nb\n"
	 * gives two lines and "" gives none. The vector's size is the document line count written into
	 * records. s must not be null, because getBytes is called on it.
	 */
	protected Vector stringToVector(String s) {
		Vector v = new Vector();
		ByteArrayInputStream input = new ByteArrayInputStream(s.getBytes());
		BufferedReader reader;

		try {
			reader = new BufferedReader(new InputStreamReader(input));
			String line = reader.readLine();
			while (line != null) {
				v.addElement(line);
				line = reader.readLine();
			}
			reader.close();
		} catch (IOException e) {
		}
		return v;
	}

	/**
	 * Clearing the vector after printing means each document is written only once; nothing is
	 * printed when no document is pending.
	 */
	protected void printDocument() {
		if (documentVector != null) {
			// print document one line per record, each line is prefixed with
			// a "|" to simplify parsing
			Enumeration e = documentVector.elements();
			while (e.hasMoreElements()) {
				out.println("|" + e.nextElement());
			}
			documentVector = null;
		}
	}
	
	/**
	 * An empty enumeration returns before the header, so that group is missing from the file
	 * altogether.
	 */
	public void visitObjEntities(String oname, Enumeration en, boolean initFirstEntity) {
		// if call by the main visit Entity(), initializing first is needed,
		// but for each sub part of these Entity, it is not possible to know
		// if a class is the first or not ! ...
		if (initFirstEntity) {			
			 first = true;
			}
			
			if (!en.hasMoreElements()) {
			return;
			}

			out.println(oname+" ::= {");
			
			while (en.hasMoreElements()) {
		
				// With initFirstEntity false the loop writes no separators and leaves first alone,
				// because those visit methods may skip elements and must manage the separator
				// themselves.
				if (initFirstEntity) {
					if(!first) {
						out.println(",");
						// The previous element's document lines come after its separating comma,
						// not directly after its record.
						printDocument();
					}
					first = false;
				}
		
				ObjVisitable vis = (ObjVisitable) en.nextElement();
				vis.accept(this);
			}
			// Ends the last record's line and flushes its document; if no record was written, for
			// example when every type matched a class, only the closing brace follows the header.
			if (!first) {
				out.println(); // last element, but not first
				printDocument();
			}
		out.println("}");	
	}

	public void visitObjModel(ObjModelT m) {
		// Stored before any group is written because visitObjType reads it.
		objModel = m;

		out.println("base ::= {");
		// print base
		out.println("{" + m.oidCount + ", -1, 0, 0, f, f, 0, NULL, \"\"}");		
		out.println("}");

		// print modules
		visitObjEntities("module", m.modules.elements(), true);

		// print classes
		visitObjEntities("class", m.objClasses.elements(), true);

		// print packages
		visitObjEntities("package", m.objPackages.elements(), true);

		// print frameworks
		visitObjEntities("framework", m.objFrameworks.elements(), true);

		// print types
		first = true;
		// the visited types handle the separator themselves
		visitObjEntities("type", m.types.elements(), false);

		// print attributes
		objClass = null; // force range attribute initialization
		// Without this reset, range would continue from whatever an earlier group left, since the
		// first attribute's class might equal the stale objClass.
		visitObjEntities("attribute", m.attributes(), true);

		// print operations
		objClass = null; // force range operation initialization
		// Without this reset, if the last attribute belonged to class A with range 3, the first
		// operation of A would be numbered 4 instead of 1.
		visitObjEntities("operation", m.operations(), true);

		// print parameters
		operation = null; // force range parameter initialization
		// Parameters are numbered per operation, so the stale operation is cleared for the same
		// reason.
		visitObjEntities("parameter", m.parameters(), true);

		// print relations (aggregation and association in one group)
		Vector v = new Vector(2);
		v.addElement(m.associations.elements());
		v.addElement(m.aggregations.elements());
		// Both enumerations are wrapped into one so that associations and aggregations share the
		// single association header.
		EnumEnumerationT en = new EnumEnumerationT(v.elements());  
		visitObjEntities("association", en, true);
		
		// print roles
		visitObjEntities("role", m.roles(), true);
		
		// print inheritances
		first = true;
		// A fresh vector lets each inheritance oid be written once within this group.
		oidsWritten = new Vector(10);  
		// the visited inheritances handle the separator themselves
		visitObjEntities("inheritance", m.inheritances.elements(), false);
		
		// print controlflows
		first = true;
		oidsWritten = new Vector(10);  
		// the visited controlflows handle the separator themselves
		visitObjEntities("controlflow", m.controlflows.elements(), false);

		// print positions
		first = true;
		// In this pass the class, package, framework, association and aggregation positions write
		// their records; inheritance and control flow positions write nothing because their own
		// flags are still false.
		isEntityPosition = true;
		Vector w = new Vector(2);
		w.addElement(m.classPositions());
		w.addElement(m.packagePositions());
		w.addElement(m.frameworkPositions());
		w.addElement(m.relationPositions());
		EnumEnumerationT c = new EnumEnumerationT(w.elements());  
		visitObjEntities("entity_position", c, false);
		
		isEntityPosition = false;
		
		// print aggregations
		first = true;
		isAggregationPosition = true;
		// keys of the module / aggregate class groups already written
		oidsWritten = new Vector(10);  
		// The relation positions are walked again; with only isAggregationPosition set, only
		// aggregation positions write, one record per module and aggregate class.
		visitObjEntities("aggregation_position", m.relationPositions(), false);
		
		isAggregationPosition = false;
		
		// print inheritances
		first = true;
		isInheritancePosition = true;
		// array containing the inheritances OOId writed
		oidsWritten = new Vector(10);  
		// Here oidsWritten holds the inheritance oids whose super class side has already been
		// written.
		visitObjEntities("inheritance_position", m.relationPositions(), false);
		
		isInheritancePosition = false;
		
		// print controlflows
		// array containing the controlflows OOId writed
		first = true;
		isControlFlowPosition = true;
		// Here oidsWritten holds the control flow oids whose source class side has already been
		// written.
		oidsWritten = new Vector(10);  
		visitObjEntities("controlflow_position", m.relationPositions(), false);
		
		isControlFlowPosition = false;
		
		// print end of grammar and close stream
		out.println("END");
		// Closing flushes everything written through the PrintWriter to the file.
		out.close();
	}
 
	public void visitObjModule(ObjModuleT o) {
		// Module record: oid, parent oid, name, document line count and the -1 terminator; the
		// document lines stay pending for the group loop.
		documentVector = stringToVector(o.document);
		// print oid and parent oid
		out.print("{" + quote + o.oid + quote + ", ");
		out.print("" + quote + o.parentOid + quote + ", ");

		out.print(quote + o.name + quote + ", ");

		out.print(quote + "" + documentVector.size() + quote + ", ");
		out.print("-1}");
	}

	public void visitObjPackage(ObjPackageT o) {
		documentVector = stringToVector(o.document);
		// print oid
		out.print("{" + quote + o.oid + quote + ", ");
		out.print(quote + o.name + quote + ", ");
		out.print(quote + o.stereotype + quote + ", ");
		out.print(quote + "" + documentVector.size() + quote + ", ");
		out.print("-1}");
	}

	public void visitObjFrameWork(ObjFrameworkT o) {
		documentVector = stringToVector(o.document);
		// print oid
		out.print("{" + quote + o.oid + quote + ", ");
		out.print(quote + o.name + quote + ", ");
		out.print(quote + "" + documentVector.size() + quote + ", ");
		out.print("-1}");
	}

	/**
	 * Types whose name equals a class name, by reference or by equals so that a null name matches
	 * a class with a null name, are skipped without a record or a separator; this is why the type
	 * group manages first itself.
	 */
	public void visitObjType(ObjTypeT o) {
		// check if type is not a class ...
		Enumeration enumObjClasses = objModel.objClasses.elements();
		while (enumObjClasses.hasMoreElements()) {
			ObjClassT classItem = (ObjClassT) enumObjClasses.nextElement();
			if (classItem.name == o.name || (classItem.name != null && classItem.name.equals(o.name))) {
				return;
			}
		}

		if (!first) out.println(",");
		first = false;
		
		// print oid
		out.print("{" + quote + o.oid + quote + ", ");
		out.print(quote + o.name + quote + ", ");
		// typeKind is written unquoted.
		out.print(o.typeKind + ", ");
		out.print("-1}");
	}

	public void visitObjClass(ObjClassT o) {
		documentVector = stringToVector(o.document);

		// print oid
		out.print("{" + quote + o.oid + quote + ", ");
		out.print(quote + o.name + quote + ", ");
		out.print(quote + o.stereotype + quote + ", ");
		out.print(quote + o.visibility + quote + ", ");
		out.print(quote + o.type + quote + ", ");
		// Booleans are written as t or f.
		out.print((o.derived ? "t" : "f") + ", ");
		out.print((o.isAbstract ? "t" : "f") + ", ");
		out.print(quote + "" + documentVector.size() + quote + ", ");
		out.print("-1}");
	}

	public void visitObjAttribute(ObjAttributeT o) {
		documentVector = stringToVector(o.document);

		// reset range number
		if (objClass != o.objClass) {
			range = 1;
			objClass = o.objClass;
		}

		// print oid
		out.print("{" + quote + o.oid + quote + "| ");
		out.print(quote + o.name + quote + "| ");	
		out.print(quote + o.visibility + quote + "| ");
		out.print(quote + o.stereotype + quote + "| ");
		out.print(quote + o.initValue + quote + "| ");
		out.print((o.derived ? "t" : "f") + "| ");
		out.print((o.isMeta ? "t" : "f") + "| ");
		// objClass and type must be non-null, because their oids are read.
		out.print("" + quote + o.objClass.oid + quote + "| ");
		out.print("" + quote + o.type.oid + quote + "| ");
		out.print(quote + "" + documentVector.size() + quote + "| ");
		out.print(range++ + ", ");
		out.print("-1}");					
	}

	public void visitObjOperation(ObjOperationT o) {
		documentVector = stringToVector(o.document);
		// reset range number
		if (objClass != o.objClass) {
			range = 1;
			objClass = o.objClass;
		}

		// print oid
		out.print("{" + quote + o.oid + quote + "| ");
		out.print(quote + o.name + quote + "| ");		
		out.print(quote + o.visibility + quote + "| ");
		out.print(quote + o.stereotype + quote + "| ");
		out.print((o.isAbstract ? "t" : "f") + "| ");
		out.print((o.isMeta ? "t" : "f") + "| ");
		out.print("" + quote + o.objClass.oid + quote + "| ");
		// returnType must be non-null, because its oid is read.
		out.print("" + quote + o.returnType.oid + quote + "| ");
		out.print(quote + "" + documentVector.size() + quote + "| ");
		out.print(range++ + ", ");

		out.print("-1}");
	}

	/**
	 * Parameters carry no document text; the count restarts per operation, e.g. two parameters of
	 * one operation and one of the next get 1, 2, 1.
	 */
	public void visitObjParameter(ObjParameterT o) {
		// reset range counter
		if (operation != o.operation) {
			range = 1;
			operation = o.operation;
		}

		// print oid
		out.print("{" + quote + o.oid + quote + ", ");
		out.print(quote + o.name + quote + ", ");
		out.print("" + quote + o.operation.oid + quote + ", ");
		out.print("" + quote + o.type.oid + quote + ", ");
		out.print(range++ + ", ");
		out.print("-1}");
	}

	public void visitObjAssociation(ObjAssociationT o) {
		documentVector = stringToVector(o.document);
		out.print("{" + quote + o.oid + quote + ", ");
		out.print(quote + o.name + quote + ", ");
		out.print(quote + o.stereotype + quote + ", ");
		out.print((o.derived ? "t" : "f") + ", ");
		// A missing describedBy is written as unquoted NULL; otherwise its oid is written.
		if (o.describedBy == null)
			out.print("NULL, ");
		else
			out.print("" + quote + o.describedBy.oid + quote + ", ");
		out.print(quote + "" + documentVector.size() + quote + ", ");
		out.print("-1}");
	}

	public void visitObjAggregation(ObjAggregationT o) {
		documentVector = stringToVector(o.document);
		// print oid
		out.print("{" + quote + o.oid + quote + ", ");
		out.print(quote + o.name + quote + ", ");		
		out.print(quote + o.stereotype + quote + ", ");
		out.print((o.derived ? "t" : "f") + ", ");

		if (o.describedBy == null)
			out.print("NULL, ");
		else
			out.print("" + quote + o.describedBy.oid + quote + ", ");
		out.print(quote + "" + documentVector.size() + quote + ", ");
		out.print("-1}");
	}
	
	public void visitObjRole(ObjRoleT o) {
		out.print("{" + quote + o.oid + quote + ", ");
		out.print(quote + o.role + quote + ", ");		
		out.print(quote + o.visibility + quote + ", ");
		out.print((o.isAggregate ? "t" : "f") + ", ");
		
		// Multiplicity is written twice, first as a code ("1" gives 0, "0,1" gives 1, "0+" gives
		// 2, "1+" gives 3, anything else gives 4) and then as the raw string; it must be non-null.
		if (o.multiplicity.equals("1"))
			out.print("0, ");
		else if (o.multiplicity.equals("0,1"))
			out.print("1, ");
		else if (o.multiplicity.equals("0+"))
			out.print("2, "); 
		else if (o.multiplicity.equals("1+"))
			out.print("3, "); 
		else
			out.print("4, ");
			
		out.print(quote + o.multiplicity + quote + ", ");

		out.print((o.isMeta ? "t" : "f") + ", ");
		// Constant false field.
		out.print("f" + ", ");
		
		out.print("" + quote + o.objClass.oid + quote + ", ");
		// A role without a relation is written with oid "0".
		if (o.relation != null) 
			out.print("" + quote + o.relation.oid + quote + ", ");
		else
			out.print("" + quote + 0 + quote + ", ");	
		out.print("-1}");
	}
	
	public void visitObjInheritance(ObjInheritanceT o) {
		// write each inheritance only once
		if (oidsWritten.contains(new Integer(o.oid))) return;
		
		// The separator and the previous document must be written before documentVector is
		// replaced; in the other order this inheritance's document would be printed in place of
		// the previous one.
		if (!first) {
			out.println(",");
			printDocument();
		}
		documentVector = stringToVector(o.document);
		first = false;
		oidsWritten.addElement(new Integer(o.oid));  
		// print oid
		out.print("{" + quote + o.oid + quote + ", ");
		out.print(quote + o.name + quote + ", ");	
		out.print(quote + o.stereotype + quote + ", ");	
		out.print(quote + o.visibility + quote + ", ");		
		out.print("" + quote + o.superClass.oid + quote + ", ");
		
		// A discriminator of 0 means none and is written as NULL.
		if (o.discriminator != 0)
			out.print("" + quote + o.discriminator + quote + ", ");
		else
			out.print("NULL, ");
		
		out.print("" + quote + o.subClass.oid + quote + ", ");	
		out.print(quote + "" + documentVector.size() + quote + ", ");

		out.print("-1}");
	}
	
	public void visitObjControlFlow(ObjControlFlowT o) {
		// write each control flow only once
		if (oidsWritten.contains(new Integer(o.oid))) return;
		
		if (!first) {
			out.println(",");
			printDocument();
		}
		documentVector = stringToVector(o.document);
		first = false;
		oidsWritten.addElement(new Integer(o.oid));  
		// print oid
		out.print("{" + quote + o.oid + quote + ", ");
		
		out.print(quote + o.name + quote + ", ");	
		out.print("" + quote + o.objClass1.oid + quote + ", ");
		
		if (o.discriminator != 0)
			out.print("" + quote + o.discriminator + quote + ", ");
		else
			out.print("NULL, ");
		
		out.print("" + quote + o.objClass2.oid + quote + ", ");	
		// The line color is written as a nested red, green, blue triple.
		out.print("{" + o.lineColor.getRed() + ", ");			
		out.print("" + o.lineColor.getGreen() + ", ");			
		out.print("" + o.lineColor.getBlue() + "}, ");						
		out.print(quote + "" + documentVector.size() + quote + ", ");

		out.print("-1}");
	}
	
	/**
	 * package position ::=
	 * { oid, module, { x, y, x1, y1 } }
	 *
	 */
	public void visitObjPackagePosition(ObjPackagePositionT o) {

		// The box is written as corners: x=10, y=20, width=50, height=30 gives {10, 20, 60, 50}.
		if (!first) out.println(",");
		first = false;
		
		// print oid
		out.print("{" + quote + o.objPackage.oid + quote + ", ");
		out.print("" + quote + o.module.oid + quote + ", ");	
	
		out.print("{" + o.x + ", " + o.y + ", ");
		out.print("" + (o.x + o.width) + ", " + (o.y + o.height) + "}");

		out.print("}");
	}
	
	/** 
	 * framework position ::=
	 * { oid, module, { x, y, x1, y1 } }
	 *
	 */
	public void visitObjFrameWorkPosition(ObjFrameworkPositionT o) {
		
		if (!first) out.println(",");
		first = false;
		
		// print oid
		out.print("{" + quote + o.objFramework.oid + quote + ", ");
		out.print("" + quote + o.module.oid + quote + ", ");	
	
		out.print("{" + o.x + ", " + o.y + ", ");
		out.print("" + (o.x + o.width) + ", " + (o.y + o.height) + "}");

		out.print("}");
	}
	
	/**
	 * class position ::=
	 * { oid, module, { x, y, x1, y1 } }
	 *  
	 */
	public void visitObjClassPosition(ObjClassPositionT o) {
		
		if (!first) out.println(",");
		first = false;
		
		// print oid
		out.print("{" + quote + o.objClass.oid + quote + ", ");
		out.print("" + quote + o.module.oid + quote + ", ");	
	
		out.print("{" + o.x + ", " + o.y + ", ");
		out.print("" + (o.x + o.width) + ", " + (o.y + o.height) + "}");

		out.print("}");
	}
	
	/**
	 * relation position ::=
     * { oid, module, { xfrom, yfrom, x1from, y1from, x1to, y1to, xto, yto } }
     * 
	 */
	public void visitObjAssociationPosition(ObjAssociationPositionT o) {
		
		// Written only in the entity pass, as the four points p1 to p4.
		if (isEntityPosition) {
						
			if (!first) out.println(",");
			first = false;
			
			// print oid
			out.print("{" + quote + o.relation.oid + quote + ", ");
			out.print("" + quote + o.module.oid + quote + ", ");	
		
			out.print("{" + o.p1.x + ", " + o.p1.y + ", ");
			out.print("" + o.p2.x + ", " + o.p2.y + ", ");
			out.print("" + o.p3.x + ", " + o.p3.y + ", ");
			out.print("" + o.p4.x + ", " + o.p4.y + "}");
	
			out.print("}");
		}
	}
	
	/**
	 * aggregation position ::=
     * { module, { aggregate role oid+ }, { xsymbol, ysymbol, xto, yto } }
	 * 
	 */
	public void visitObjAggregationPosition(ObjAggregationPositionT o) {
		
		if (isEntityPosition) {
						
			if (!first) out.println(",");
			first = false;
			
			// print oid
			out.print("{" + quote + o.relation.oid + quote + ", ");
			out.print("" + quote + o.module.oid + quote + ", ");	
		
			// In the entity pass only the points p2 to p4 are written.
			out.print("{" + o.p2.x + ", " + o.p2.y + ", ");
			out.print("" + o.p3.x + ", " + o.p3.y + ", ");
			out.print("" + o.p4.x + ", " + o.p4.y + "}");
	
			out.print("}");
			
		} else if (isAggregationPosition) {  // aggregation position
			
			// one entry per module and aggregate class
			int classOid = o.module.oid * 100000 + ((ObjAggregationT)o.relation).aggregate.objClass.oid;
			if (oidsWritten.contains(new Integer(classOid))) return;
			oidsWritten.addElement(new Integer(classOid));	
			
			if (!first) out.println(",");
			first = false;
			
			// print module oid
			out.print("{" + quote + o.module.oid + quote + ", {");
			
			ObjAggregationT ref = o.aggregation;
			ObjAggregationPositionT oref = o;
			
			// Lists the aggregate role oid of every aggregation position in the same module whose
			// aggregate class matches this one.
			Enumeration e = o.module.relationPositions.elements();
			boolean firstElement = true;
			while (e.hasMoreElements()) {
				ObjRelationPositionT relPos = (ObjRelationPositionT)e.nextElement();
				
				if (relPos instanceof ObjAggregationPositionT) {
					ObjAggregationPositionT aRelPos = (ObjAggregationPositionT)relPos;
					
					if (((ObjAggregationT)aRelPos.relation).aggregate.objClass == ref.aggregate.objClass) {
						if (!firstElement) out.print(", ");
						firstElement = false;
						out.print("" + quote + ((ObjAggregationT)aRelPos.relation).aggregate.oid + quote);
					}
				}
			}

			out.print("}, ");
			// Then the first point of the aggregation symbol and p2.
			out.print("{" + o.aggregationSymbol.xpoints[0] + ", " + o.aggregationSymbol.ypoints[0] + ", ");
			out.print("" + oref.p2.x + ", " + oref.p2.y + "}");
	
			out.print("}");
		}
	}
	
	/**
	 * inheritance position ::=
     *  {  oid,                        # relation
     *     module,                     # current module
     *     child,                      # oid of the sub class
     *     { x2, y2, x3, y3, x4, y4 }  # sub class side coordinates
     *  }
     *  followed, once per inheritance, by
     *  {  oid,                        # relation
     *     module,                     # module
     *     parent,                     # oid of the super class
     *     { x1, y1, x2, y2 }          # super class side coordinates
     *  }
	 */ 

	public void visitObjInheritancePosition(ObjInheritancePositionT o) {
		// Also reached in other passes over the relation positions, so the flag check keeps these
		// records in their own group.
		if (!isInheritancePosition) return; // enumerate only inheritance position
		
		ObjInheritanceT inh = (ObjInheritanceT)o.relation;
		
		// print position of the inheritance
		if (!first) out.println(",");
		first = false;
		
		// The sub class side is written for every position, one per module showing the
		// inheritance.
		out.print("{" + quote + inh.oid + quote + ", ");
		out.print("" + quote + o.module.oid + quote + ", ");	
		out.print("" + quote + inh.subClass.oid + quote + ", ");	

		out.print("{" + o.p2.x + ", " + o.p2.y + ", ");
		out.print("" + o.p3.x + ", " + o.p3.y + ", ");
		out.print("" + o.p4.x + ", " + o.p4.y + "}");

		out.print("}");

		// The super class side is written only for the first position of each inheritance:
		// inheritance 7 shown in modules 1 and 2 yields three records, sub side in module 1, super
		// side in module 1, sub side in module 2.
		if (oidsWritten.contains(new Integer(inh.oid))) return;
		
		// print the super class side once per inheritance
		if (!first) out.println(",");
		first = false;
		
		oidsWritten.addElement(new Integer(inh.oid));
		out.print("{" + quote + inh.oid + quote + ", ");
		out.print("" + quote + o.module.oid + quote + ", ");	
		out.print("" + quote + inh.superClass.oid + quote + ", ");	
	
		out.print("{" + o.p1.x + ", " + o.p1.y + ", ");
		out.print("" + o.p2.x + ", " + o.p2.y + "}");

		out.print("}");
	}
	
	public void visitObjControlFlowPosition(ObjControlFlowPositionT o) {
		// Same scheme as inheritance positions: the objClass2 side is written for every position
		// and the objClass1 side only once per control flow oid.
		if (!isControlFlowPosition) return; // enumerate only controlflows
		
		ObjControlFlowT cfp = (ObjControlFlowT)o.relation;
		
		// print position of the controlflow
		if (!first) out.println(",");
		first = false;
		
		out.print("{" + quote + cfp.oid + quote + ", ");
		out.print("" + quote + o.module.oid + quote + ", ");	
		out.print("" + quote + cfp.objClass2.oid + quote + ", ");	

		out.print("{" + o.p2.x + ", " + o.p2.y + ", ");
		out.print("" + o.p3.x + ", " + o.p3.y + ", ");
		out.print("" + o.p4.x + ", " + o.p4.y + "}");

		out.print("}");

		if (oidsWritten.contains(new Integer(cfp.oid))) return;
		
		// print the source class side once per controlflow
		if (!first) out.println(",");
		first = false;
		
		oidsWritten.addElement(new Integer(cfp.oid));
		out.print("{" + quote + cfp.oid + quote + ", ");
		out.print("" + quote + o.module.oid + quote + ", ");	
		out.print("" + quote + cfp.objClass1.oid + quote + ", ");	
	
		out.print("{" + o.p1.x + ", " + o.p1.y + ", ");
		out.print("" + o.p2.x + ", " + o.p2.y + "}");

		out.print("}");
	}
}
