package visualizer.scd.data.object;

import java.awt.Color;
import java.util.Enumeration;
import java.util.Vector;

/**
 *  this class represents the type of connector from components into other components.
 */
public class ObjControlFlowT extends ObjRelationT {

  public int discriminator;
  public String name;
  public ObjClassT objClass1, objClass2;
  public Color lineColor = Color.red;
  public boolean communication;

  public ObjControlFlowT(ObjModelT model, ObjClassT objClass1, ObjClassT objClass2, int oid){
    super(model, oid);
    name  = "";
    this.objClass1 = objClass1;
    this.objClass2 = objClass2;
    discriminator = 0;
  }

  public ObjControlFlowT(ObjModelT model, ObjClassT objClass1, ObjClassT objClass2){
    super(model);
    name = "";
    this.objClass1 = objClass1;
    this.objClass2 = objClass2;
    discriminator = 0;
  }

  public ObjControlFlowT(ObjModelT model, int discriminator, ObjClassT objClass1, ObjClassT objClass2){
    super(model);
    name = "";
    this.objClass1 = objClass1;
    this.objClass2 = objClass2;
    this.discriminator = discriminator;
  }

  /** copies the current control flow to the model m **/
  public ObjEntityT copy() { return copy(ObjEditorSettings.clipBoard); }

  /**
   * The ends are looked up by findClass in m, so both classes must already be copied there.
   * lineColor keeps its default.
   */
  public ObjEntityT copy(ObjModelT m) {

    ObjClassT oc1 = m.findClass( objClass1 ),
              oc2 = m.findClass( objClass2 );

    ObjControlFlowT obj = new ObjControlFlowT( m, discriminator, oc1, oc2);
    obj.name = name;
    obj.communication = communication;

    m.addControlFlow(obj);

    return obj;
  }

  /** visitorPattern **/
  public void accept(ObjVisitorT v){
    v.visitObjControlFlow(this);
  }

  /**
   * A control flow has no roles, so this is always an empty enumeration.
   */
  public Enumeration roles(){
    Vector v = new Vector();
    return v.elements();
  }

  public void printName(){
    System.out.print("[controlflow oid: "+oid+"]");
  }

  /**
   * The text is fixed and does not use the name field.
   */
  public String getName(){
    return "controlflow (No name)";
  }

}
