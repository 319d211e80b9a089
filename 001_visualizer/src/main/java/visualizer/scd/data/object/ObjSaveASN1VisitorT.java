/*
 * Saves an object model as text, one "name ::= { ... }" block per kind of element, acting as a
 * visitor over the model. visitObjModel drives the save: it hands each collection to
 * visitObjEntities, which calls accept with this visitor on every element, and the visit methods
 * here each print one brace-delimited record. A record's document text is split into lines and its
 * line count is written inside the record. The lines themselves are buffered and printed with a
 * "|" prefix after that record's separator. The state shared across calls (first, range, the
 * current class and operation, oidsWritten and the four position flags) must be set or reset by
 * visitObjModel before each block, in the order it uses. The writer is closed after "END", so one
 * instance saves one model.
 */
package visualizer.scd.data.object;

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

public class ObjSaveASN1VisitorT implements ObjVisitorT {
  /**
   * Null when the constructor got a null name; every visit method writes here, and visitObjModel
   * closes it.
   */
  PrintWriter out;
  /**
   * Wrapped around oids, names and most other string fields of each record.
   */
  char quote = '"';
  /**
   * 1-based ordinal written in attribute, operation and parameter records. It restarts at 1 only
   * when the owner differs from the previous record's owner, so an owner's members must arrive
   * consecutively to be numbered 1, 2, 3.
   */
  private int range;
  /**
   * Set by visitObjModel and read by visitObjType to look up class names, so types can only be
   * visited once a model save has begun.
   */
  private ObjModelT objModel;
  /**
   * Owner of the previous attribute or operation, compared by reference to decide when range
   * restarts.
   */
  private ObjClassT objClass;
  private ObjOperationT operation;
  /**
   * Oids or keys already written in the current deduplicating block. visitObjModel replaces it
   * with an empty vector before each such block, so duplicates are suppressed only within one
   * block.
   */
  private Vector oidsWritten;
  /**
   * visitObjModel visits the relation positions four times, and these flags decide which position
   * kind writes records in each pass; at most one is true at a time.
   */
  private boolean isEntityPosition = false;
  private boolean isAggregationPosition = false;
  private boolean isInheritancePosition = false;
  private boolean isControlFlowPosition = false;
  /**
   * True until the current block's first record is written; decides whether a ",\n" separator goes
   * before the next record.
   */
  private boolean first = true;
  /**
   * Document lines of the last record written, held until that record's separator has been
   * printed; null when nothing is pending.
   */
  private Vector documentVector = null;
  /**
   * ".mdl" is appended when missing. On a null name, only a message is printed and out is left
   * null; a file that cannot be opened is reported and thrown.
   */
  public ObjSaveASN1VisitorT(String filename) {
   System.out.println("Saving file: "+filename);
   if(filename == null) {
    return;
   }
   try {
    if(!filename.endsWith(".mdl")) {
      filename = (filename + ".mdl");
    }
    // PrintWriter reports later write errors by a flag rather than by exception, and its buffered
    // text is only sure to reach the file when visitObjModel closes it.
    out = new PrintWriter(new DataOutputStream(new FileOutputStream(filename)));

   } catch (FileNotFoundException e) {
    System.out.println("File not found for objectModel: " + e);
    throw new IllegalStateException("File not found for objectModel: " + e, e);
   } catch (IOException e) {
    System.out.println("Writed objectModel file error: " + e);
   } catch (SecurityException e) {
    System.out.println("Write objectModel Security Error: " + e);
    throw e;
   }
  }
  /**
   * Splits text with readLine, so "\n", "\r" and "\r\n" each end a line and no line keeps its
   * terminator. For example, "a\nb\n" gives ["a", "b"] and "" gives an empty vector. Both getBytes
   * and the reader use the platform default charset.
   */
  protected Vector stringToVector(String str) {
   // This local shadows the field of the same name; callers assign the returned vector to the
   // field themselves.
   Vector documentVector = new Vector();
   ByteArrayInputStream b = new ByteArrayInputStream(str.getBytes());
   try {
    BufferedReader dis = new BufferedReader(new InputStreamReader(b));
    String tmp = dis.readLine();
    while (tmp != null) {
     documentVector.addElement(tmp);
     tmp = dis.readLine();
    }
    dis.close();
   } catch (IOException e) {}
   return documentVector;
  }
  /**
   * Prints each pending document line prefixed with "|", then drops the buffer so the lines cannot
   * be printed twice. Callers run it right after the separator that ends a record, so the lines
   * follow the record they belong to.
   */
  protected void printDocument() {
   if(documentVector != null) {
    Enumeration e1 = documentVector.elements();
    while (e1.hasMoreElements()) {
     out.println("|" + e1.nextElement());
    }
    documentVector = null;
   }
  }
  /**
   * An empty enumeration writes nothing, not even an empty block. With hasAttributes true, this
   * method resets first and prints the separators itself. With false, the visit methods print
   * their own separators and the caller must reset first beforehand.
   */
  public void visitObjEntities(String name,Enumeration Entitise,boolean hasAttributes) {
   if(hasAttributes) first = true;
   if (!Entitise.hasMoreElements()) return;
   out.println(name + " ::= {");
    while (Entitise.hasMoreElements()) {
    if(hasAttributes){
      // The previous record's document lines were buffered when it was visited; they are flushed
      // here, after its separator and before the next record.
      if (!first) {
       out.println(",");
       printDocument();
      }
      first = false;
    }
    ((ObjVisitable )Entitise.nextElement()).accept(this);
    }
   // After the last record, a newline and that record's document lines close the block. If no
   // record was written, first is still true and "}" follows the header line directly.
   if(!first) {
     out.println();
     printDocument();
   }
    out.println("}");
  }
  public void visitObjModel(ObjModelT model) {
   objModel = model;
   // write base:
   out.println("base ::= {");
   // Only nextoid comes from the model; every other base field is a fixed default.
   out.println("{" +
  				model.oidCount + ", " + //nextoid
				"-1, " + //srcpartition
				"0, " + //maxpartition
				"0, " + //maxtransation
				"f, " + // newgenmode
				"f, " + // modulegenmode
				"0, " + // transaction
				"NULL, " + // currentV 
				"\"\"}");  // toplevelmodule
   out.println("}");				  
   // top-level entities
   visitObjEntities("module", model.modules.elements(), true);
   visitObjEntities("class", model.objClasses.elements(), true);
   visitObjEntities("package", model.objPackages.elements(), true);
   visitObjEntities("framework", model.objFrameworks.elements(), true);
   // Type records print their own separators, because visitObjEntities is called with false and
   // will not reset first.
   first = true;
   visitObjEntities("type", model.types.elements(), false);
   // Forces range to restart at 1 for the first attribute.
   objClass = null;
   visitObjEntities("attribute", model.attributes(), true);
   // Attributes and operations share objClass and range. Without this reset, if the last attribute
   // and the first operation both belonged to class C, which had 3 attributes, that operation
   // would be numbered 4 instead of 1.
   objClass = null;
   visitObjEntities("operation", model.operations(), true);
   // Same reset for parameters, keyed on the owning operation.
   operation = null;
   visitObjEntities("parameter", model.parameters(), true);
   // Associations and aggregations are wrapped together in EnumEnumerationT and written as one
   // "association" block; aggregation records use the same layout for that reason.
   Vector associationcontainer = new Vector(2);
   associationcontainer.addElement(model.associations.elements());
   associationcontainer.addElement(model.aggregations.elements());
   Enumeration associations = new EnumEnumerationT(associationcontainer.elements());
   visitObjEntities("association", associations, true);
   visitObjEntities("role", model.roles(), true);
   first = true;
   // Inheritance and control-flow records are deduplicated by oid, each block against its own
   // fresh list.
   oidsWritten = new Vector(10);
   visitObjEntities("inheritance", model.inheritances.elements(), false);
   first = true;
   oidsWritten = new Vector(10);
   visitObjEntities("controlflow", model.controlflows.elements(), false);
   first = true;
   // This block includes class, package, framework and relation positions. Among the relation
   // positions, only association and aggregation positions write here, because the inheritance and
   // control-flow position visitors return unless their own flag is set.
   isEntityPosition = true;
   Vector pcontainer = new Vector(2);
   pcontainer.addElement(model.classPositions());
   pcontainer.addElement(model.packagePositions());
   pcontainer.addElement(model.frameworkPositions());
   pcontainer.addElement(model.relationPositions());
   Enumeration positions = new EnumEnumerationT(pcontainer.elements());
   visitObjEntities("entity_position", positions, false);
   isEntityPosition = false;
   first = true;
   // The relation positions are enumerated again for each of the next three blocks, each time with
   // a different flag raised and a fresh oidsWritten.
   isAggregationPosition = true;
   oidsWritten = new Vector(10);
   visitObjEntities("aggregation_position", model.relationPositions(), false);
   isAggregationPosition = false;
   first = true;
   isInheritancePosition = true;
   oidsWritten = new Vector(10);
   visitObjEntities("inheritance_position", model.relationPositions(), false);
   isInheritancePosition = false;
   first = true;
   isControlFlowPosition = true;
   oidsWritten = new Vector(10);
   visitObjEntities("controlflow_position", model.relationPositions(), false);
   isControlFlowPosition = false;
   
   out.println("END");
   
   out.close();
  }
  /**
   * Record: oid, parent oid, name, document line count, then -1; the document lines are printed
   * later by visitObjEntities.
   */
  public void visitObjModule(ObjModuleT module) {
   documentVector = stringToVector(module.document);
   out.print("{" + quote + module.oid + quote + ", ");		// "oid",
   out.print("" + quote + module.parentOid + quote + ", ");           //parentoid
   out.print(quote + module.name + quote + ", ");			// "name",
   out.print(quote + "" + documentVector.size() + quote + ", ");// docsize
   out.print("-1" + "}");					// fileposition
  }
  /**
   * Record: oid, name, stereotype, document line count, then -1.
   */
  public void visitObjPackage(ObjPackageT objPackage) {
   documentVector = stringToVector(objPackage.document);
   out.print("{" + quote + objPackage.oid + quote + ", ");		// "oid",
   out.print(quote + objPackage.name + quote + ", ");			// "name",
   out.print("" + quote + objPackage.stereotype + quote + ", ");	    // "stereotype",
   out.print(quote + "" + documentVector.size() + quote + ", ");// docsize
   out.print("-1"+"}");					// fileposition
  }
  /**
   * Record: oid, name, document line count, then -1.
   */
  public void visitObjFrameWork(ObjFrameworkT framework) {
   documentVector = stringToVector(framework.document);
   out.print("{" + quote + framework.oid + quote + ", ");		// "oid",
   out.print(quote + framework.name + quote + ", ");			// "name",
   out.print(quote + "" + documentVector.size() + quote + ", ");// docsize
   out.print("-1"+"}");					// fileposition
  }
  
  
  public void visitObjType(ObjTypeT  type) {
    // types that are also classes are not written
    for (Enumeration e = objModel.objClasses.elements(); e.hasMoreElements();) {
      ObjClassT tmpC = (ObjClassT)e.nextElement();
      // Names are compared by content, so a type is skipped whenever a class has its name.
      if(tmpC.name==type.name || (tmpC.name != null && tmpC.name.equals(type.name))) return;
    }
   // Types are written without a document, so documentVector is left alone. A skipped type leaves
   // first unchanged, so no stray comma is printed for it.
   if (!first) out.println(",");
   first = false;
 
   
    out.print("{" + quote + type.oid + quote + ", ");// "oid",
    out.print(quote + type.name + quote + ", ");// "name",
    // typeKind is written unquoted.
    out.print(type.typeKind + ", ");
    out.print("-1"+"}");
   
  }
  
  
  /**
   * Record: oid, name, stereotype, visibility, type, derived and abstract flags as unquoted t or
   * f, document line count, then -1.
   */
  public void visitObjClass(ObjClassT cls) {
   documentVector = stringToVector(cls.document);
   out.print("{" + quote + cls.oid + quote + ", ");
   out.print(quote + cls.name + quote + ", ");
   out.print("" + quote + cls.stereotype + quote + ", ");
   out.print("" + quote + cls.visibility + quote + ", ");
   out.print("" + quote + cls.type + quote + ", ");
   out.print((cls.derived ? "t":"f")+", ");
   out.print((cls.isAbstract ? "t":"f")+", ");
   out.print(quote + "" + documentVector.size() + quote + ", ");// docsize
   out.print("-1"+"}");
  }
  /**
   * Attribute records refer to their class and type by oid, and range numbers the attributes
   * within each class.
   */
  public void visitObjAttribute(ObjAttributeT attribute) {
   documentVector = stringToVector(attribute.document);
   if (objClass != attribute.objClass) {
    range = 1;
    objClass = attribute.objClass;
   }
   out.print("{" + quote + attribute.oid + quote + ", ");
   out.print(quote + attribute.name + quote + ", ");
   out.print("" + quote + attribute.visibility + quote + ", ");
   out.print("" + quote + attribute.stereotype + quote + ", ");
   out.print("" + quote + attribute.initValue + quote + ", ");
   out.print((attribute.derived ? "t":"f")+", ");
   out.print((attribute.isMeta ? "t":"f")+", ");
   // Both objClass and type are dereferenced here, so each attribute needs both set.
   out.print(""+quote + attribute.objClass.oid+quote + ", ");
   out.print(""+quote + attribute.type.oid+quote + ", ");
   out.print(quote+""+documentVector.size()+quote+", ");
   out.print((range++) + ", ");

   out.print("-1"+"}");
  }
  /**
   * Operations reuse objClass and range in the same way as attributes, which is why visitObjModel
   * clears objClass between the two blocks.
   */
  public void visitObjOperation(ObjOperationT op) {
   documentVector = stringToVector(op.document);
   if (objClass != op.objClass) {
    range = 1;
    objClass = op.objClass;
   }
   out.print("{" + quote + op.oid + quote + "| ");
   out.print(quote + op.name + quote + "| ");
   out.print("" + quote + op.visibility + quote + "| ");
   out.print("" + quote + op.stereotype + quote + "| ");
   out.print((op.isAbstract ? "t":"f")+"| ");
   out.print((op.isMeta ? "t":"f")+"| ");
   out.print(""+quote + op.objClass.oid+quote + "| ");
   // returnType is dereferenced, so each operation needs one.
   out.print(""+quote + op.returnType.oid+quote + "| ");
   out.print(""+quote+documentVector.size()+quote+"| ");
   out.print((range++) + ", ");
   out.print("-1"+"}");
  }
  /**
   * Parameters carry no document. range restarts per operation: parameters p and q of op1 followed
   * by r of op2 are numbered 1, 2, 1.
   */
  public void visitObjParameter(ObjParameterT parameter) {
   if (operation != parameter.operation) {
    range = 1;
    operation = parameter.operation;
   }
   out.print("{" + quote + parameter.oid + quote + ", ");
   out.print(quote + parameter.name + quote + ", ");
   out.print(""+quote + parameter.operation.oid+quote + ", ");
   out.print(""+quote + parameter.type.oid+quote + ", ");
   out.print((range++) + ", ");
   out.print("-1"+"}");
  }
  public void visitObjAssociation(ObjAssociationT association) {
   documentVector = stringToVector(association.document);
   out.print("{" + quote + association.oid + quote + ", ");
   out.print(quote + association.name + quote + ", ");
   out.print("" + quote + association.stereotype + quote + ", ");
   out.print((association.derived ? "t":"f")+", ");
   // A missing describedBy is written as unquoted NULL; otherwise its oid is written quoted.
   if (association.describedBy == null) out.print("NULL" + ", ");
   else out.print(""+quote + association.describedBy.oid+quote + ", ");
   out.print(quote+""+documentVector.size()+quote+", ");
   out.print("-1"+"}");
  }
  /**
   * Same layout as an association record, since both are written in the same block.
   */
  public void visitObjAggregation(ObjAggregationT aggregation) {
   documentVector = stringToVector(aggregation.document);
   out.print("{" + quote + aggregation.oid + quote + ", ");
   out.print(quote + aggregation.name + quote + ", ");
   out.print("" + quote + aggregation.stereotype + quote + ", ");
   out.print((aggregation.derived ? "t":"f")+", ");
   if (aggregation.describedBy == null) out.print("NULL" + ", ");
   else out.print(""+quote + aggregation.describedBy.oid+quote + ", ");
   out.print(quote+""+documentVector.size()+quote+", ");
   out.print("-1"+"}");
  }
  public void visitObjRole(ObjRoleT role) {
   out.print("{" + quote + role.oid + quote + ", ");
   out.print("" + quote + role.role + quote + ", ");
   out.print("" + quote + role.visibility + quote + ", ");
   out.print((role.isAggregate ? "t":"f")+", ");
   // Multiplicity is coded "1"→0, "0,1"→1, "0+"→2, "1+"→3 and anything else→4, and the text itself
   // follows. For example, "2..5" is written as 4, "2..5".
   if      (role.multiplicity.equals("1")) out.print("0, ");
   else if (role.multiplicity.equals("0,1")) out.print("1, ");
   else if (role.multiplicity.equals("0+")) out.print("2, ");
   else if (role.multiplicity.equals("1+")) out.print("3, ");
   else out.print("4, ");
   out.print(quote + role.multiplicity + quote + ", ");
   out.print((role.isMeta ? "t":"f")+", ");
   // Constant false field written for every role.
   out.print("f, ");
   out.print(""+quote + role.objClass.oid+quote + ", ");
   // A role without a relation gets a quoted 0 in place of an oid.
   if (role.relation != null) out.print(""+quote + role.relation.oid+quote + ", ");
   else out.print(""+quote + 0 +quote + ", "); 
   out.print("-1"+"}");
  }
  public void visitObjInheritance(ObjInheritanceT inheritance) {
   // This block passes false to visitObjEntities, so this method skips oids already written,
   // prints its own separator and flushes the previous record's document lines.
   if(oidsWritten.contains(new Integer(inheritance.oid))) return;
   // printDocument must run before documentVector is replaced on the next line; otherwise the
   // previous inheritance's document lines would be lost.
   if(!first) { out.println(","); printDocument(); }
   documentVector = stringToVector(inheritance.document);
   first = false;
   oidsWritten.addElement(new Integer(inheritance.oid));
   out.print("{" + quote + inheritance.oid + quote + ", ");
   out.print(quote + inheritance.name + quote + ", ");
   out.print("" + quote + inheritance.stereotype + quote + ", ");
   out.print("" + quote + inheritance.visibility + quote + ", ");
   out.print(""+quote + inheritance.superClass.oid+quote + ", ");
   // A discriminator of 0 is written as unquoted NULL.
   if (inheritance.discriminator != 0 )
     out.print("" + quote + inheritance.discriminator + quote + ", ");
   else 
    out.print("NULL" + ", ");
   out.print(""+quote + inheritance.subClass.oid+quote + ", ");
   out.print(quote+""+documentVector.size()+quote+", ");
   out.print("-1"+"}");
  }
  public void visitObjControlFlow(ObjControlFlowT controlFlow) {
   // Same deduplication and separator handling as visitObjInheritance.
   if(oidsWritten.contains(new Integer(controlFlow.oid))) return;
   if(!first) { out.println(","); printDocument(); }
   documentVector = stringToVector(controlFlow.document);
   first = false;
   oidsWritten.addElement(new Integer(controlFlow.oid));
   out.print("{" + quote + controlFlow.oid + quote + ", ");
   out.print(quote + controlFlow.name + quote + ", ");
   out.print(""+quote + controlFlow.objClass1.oid+quote + ", ");
   if (controlFlow.discriminator != 0 )
     out.print("" + quote + controlFlow.discriminator + quote + ", ");
   else 
    out.print("NULL" + ", ");
   
   out.print(""+quote + controlFlow.objClass2.oid+quote + ", ");
   
   // The line colour is written as a nested {red, green, blue} triple.
   out.print("{" + controlFlow.lineColor.getRed() + ", ");
   out.print("" + controlFlow.lineColor.getGreen() + ", ");
   out.print("" + controlFlow.lineColor.getBlue() + "}, ");
   out.print(quote+""+documentVector.size()+quote+", ");
   out.print("-1"+"}");
  }
  
  public void visitObjPackagePosition(ObjPackagePositionT position) {
   // Entity positions print their own separators. The rectangle is written as left, top, right,
   // bottom: x=10, y=20, width=50, height=30 gives {10, 20, 60, 50}.
   if(!first) out.println(",");
   first = false;
   out.print("{" + quote + position.objPackage.oid + quote + ", ");
   out.print(""+quote + position.module.oid +quote + ", ");
   out.print("{" + position.x + ", " + position.y + ", ");
   out.print((position.x+position.width) + ", " + (position.y+position.height)+"}");
   out.print("}");
  }
  
 public void visitObjFrameWorkPosition(ObjFrameworkPositionT position) {
   // Same rectangle layout as package positions, keyed by framework oid.
   if(!first) out.println(",");
   first = false;
   out.print("{" + quote + position.objFramework.oid + quote + ", ");
   out.print(""+quote + position.module.oid +quote + ", ");
   out.print("{" + position.x + ", " + position.y + ", ");
   out.print((position.x+position.width) + ", " + (position.y+position.height)+"}");
   out.print("}");
  }
    
  
  
  public void visitObjClassPosition(ObjClassPositionT position) {
   // Same rectangle layout, keyed by class oid.
   if(!first) out.println(",");
   first = false;
   out.print("{" + quote + position.objClass.oid + quote + ", ");
   out.print(""+quote + position.module.oid +quote + ", ");
   out.print("{" + position.x + ", " + position.y + ", ");
   out.print((position.x+position.width) + ", " + (position.y+position.height)+"}");
   out.print("}");
  }
  public void visitObjAssociationPosition(ObjAssociationPositionT position) {
   // Writes only in the entity_position block, as eight numbers for points p1 to p4.
   if(isEntityPosition){
      if(!first) out.println(",");
      first = false;
      out.print("{" + quote + position.relation.oid + quote + ", ");
      out.print(""+quote + position.module.oid +quote + ", ");
      out.print("{" + position.p1.x + ", " + position.p1.y + ", ");
      out.print(position.p2.x + ", ");
      out.print(position.p2.y + ", ");
      out.print(position.p3.x + ", ");
      out.print(position.p3.y + ", ");
      out.print(position.p4.x + ", ");
      out.print(position.p4.y + "}");
      out.print("}");
   }
 
  }
  public void visitObjAggregationPosition(ObjAggregationPositionT position) {
   // In the entity_position block, only points p2 to p4 are written, as six numbers; p1 is left
   // out.
   if(isEntityPosition){
    if(!first) out.println(",");
    first = false;
    out.print("{" + quote + position.relation.oid + quote + ", ");
    out.print(""+quote + position.module.oid +quote + ", ");
    out.print("{" + position.p2.x + ", " + position.p2.y + ", ");
    out.print(position.p3.x + ", ");
    out.print(position.p3.y + ", ");
    out.print(position.p4.x + ", ");
    out.print(position.p4.y + "}");
    out.print("}");
   }
   else if(isAggregationPosition) {
    // one entry per module and aggregate class
    int tmpoid = position.module.oid*100000 + ((ObjAggregationT )position.relation).aggregate.objClass.oid;
    if(oidsWritten.contains(new Integer(tmpoid))) return;
    oidsWritten.addElement(new Integer(tmpoid));
    if(!first) out.println(",");
    first = false;
    out.print("{" + quote + position.module.oid+ quote + ", ");
    out.print("{");
    ObjAggregationT aggregation = position.aggregation;
    ObjAggregationPositionT p = position;
    boolean firstRole = true;
    // Scans every aggregation position in the same module and lists the aggregate oid of each one
    // whose aggregate class is this one's, so the record groups all aggregations that share that
    // class in the module.
    for(Enumeration e = p.module.relationPositions.elements(); e.hasMoreElements();) {
     ObjRelationPositionT po = (ObjRelationPositionT)e.nextElement();
     if(!(po instanceof ObjAggregationPositionT))
      continue;
     ObjAggregationPositionT dpo = (ObjAggregationPositionT)po;
     if(((ObjAggregationT)dpo.relation).aggregate.objClass == aggregation.aggregate.objClass) {
      if(!firstRole) out.print(", ");
      firstRole = false;
      out.print ("" + quote + ((ObjAggregationT)dpo.relation).aggregate.oid + quote);
     }
    }
    out.print("}, ");
    // Ends with the first vertex of aggregationSymbol, followed by point p2.
    out.print("{" + position.aggregationSymbol.xpoints[0] + ", " + position.aggregationSymbol.ypoints[0] + ", ");
    out.print(position.p2.x + ", ");
    out.print(position.p2.y + "}");
    out.print("}");
   }
  }
 public void visitObjInheritancePosition(ObjInheritancePositionT position) {
   // Writes one subclass-side record per position (relation oid, module, subclass oid, points p2
   // to p4). Then, once per relation oid, it writes a superclass-side record with points p1 and
   // p2.
   if(!isInheritancePosition){
    return;
   }
   ObjInheritanceT relation = (ObjInheritanceT)position.relation;
   if(!first) out.println(",");
   first = false;
   out.print("{" + quote + relation.oid + quote + ", ");
   out.print(""+quote + position.module.oid +quote + ", ");
   out.print(""+quote + relation.subClass.oid +quote + ", ");
   out.print("{" + position.p2.x + ", " + position.p2.y + ", ");
   out.print(position.p3.x + ", ");
   out.print(position.p3.y + ", ");
   out.print(position.p4.x + ", ");
   out.print(position.p4.y + "}");
   out.print("}");
   // oidsWritten is keyed only on the relation oid, so when a relation has positions in several
   // modules, its superclass-side record is written only for the first one visited.
   if(oidsWritten.contains(new Integer(relation.oid))) return;
   if(!first) out.println(",");
   first = false;
   oidsWritten.addElement(new Integer(relation.oid));
   out.print("{" + quote + relation.oid + quote + ", ");
   out.print(""+quote + position.module.oid +quote + ", ");
   out.print(""+quote + relation.superClass.oid +quote + ", ");
   out.print("{" + position.p1.x + ", " + position.p1.y + ", ");
   out.print(position.p2.x + ", ");
   out.print(position.p2.y + "}");
   out.print("}");
  }
  public void visitObjControlFlowPosition(ObjControlFlowPositionT position) {
   // Same scheme as inheritance positions: a record for the objClass2 side with points p2 to p4
   // for every position, then one record per relation oid for the objClass1 side with points p1
   // and p2.
   if(!isControlFlowPosition){
    return;
   }
   ObjControlFlowT relation = (ObjControlFlowT)position.relation;
   if(!first) out.println(",");
   first = false;
   out.print("{" + quote + relation.oid + quote + ", ");
   out.print(""+quote + position.module.oid +quote + ", ");
   out.print(""+quote + relation.objClass2.oid +quote + ", ");
   out.print("{" + position.p2.x + ", " + position.p2.y + ", ");
   out.print(position.p3.x + ", ");
   out.print(position.p3.y + ", ");
   out.print(position.p4.x + ", ");
   out.print(position.p4.y + "}");
   out.print("}");
   if(oidsWritten.contains(new Integer(relation.oid))) return;
   if(!first) out.println(",");
   first = false;
   oidsWritten.addElement(new Integer(relation.oid));
   out.print("{" + quote + relation.oid + quote + ", ");
   out.print(""+quote + position.module.oid +quote + ", ");
   out.print(""+quote + relation.objClass1.oid +quote + ", ");
   out.print("{" + position.p1.x + ", " + position.p1.y + ", ");
   out.print(position.p2.x + ", ");
   out.print(position.p2.y + "}");
   out.print("}");
  
  }
 
 
}
