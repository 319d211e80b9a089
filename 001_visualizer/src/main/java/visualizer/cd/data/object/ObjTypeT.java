/*
 * A named type entity of the object model, with a numeric kind that defaults to 1; visitors reach
 * it through accept, which calls visitObjType.
 */
package visualizer.cd.data.object;

public class ObjTypeT extends ObjEntityT {
  
  /** Name of entity. */
  public String name;
  
  /** Kind of the type. */
  public int typeKind;

  public ObjTypeT (ObjModelT objModel) {
    super(objModel);
    this.name = "";
    this.typeKind = 1;
  }

  public ObjTypeT (ObjModelT objModel, String name) {
    super(objModel);
    this.name = name;
    this.typeKind = 1;
  }

  public ObjTypeT(ObjModelT objModel, int oid, String name, int _objTypeType) {
    super(objModel, oid);
    this.name = name;
    this.typeKind = _objTypeType;
  }
  
  public ObjEntityT copy() {
    return copy(ObjEditorSettings.clipBoard);
  }
  
  /**
   * Copies keep the oid, name and kind but belong to the given model; the no-argument copy targets
   * the editor clipboard model.
   */
  public ObjEntityT copy(ObjModelT objModel) {
    return new ObjTypeT(objModel,oid,name, typeKind);
  }
  
  public void accept (ObjVisitorT visitor) {
    visitor.visitObjType(this);
  }
  
  public String toString() {
    return "oid="+oid +",name="+ name +",typeKind="+ typeKind;
  }
}
