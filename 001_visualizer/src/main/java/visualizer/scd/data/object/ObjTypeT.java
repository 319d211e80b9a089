package visualizer.scd.data.object;

/**
 * Class for storing an object type. 
 */

public class ObjTypeT extends ObjEntityT
{
  // public attributes
  public String name;		// the type is represented with a name
  /**
   * The meaning of the value comes from the code that sets it. The two short constructors always
   * use 1.
   */
  public int typeKind;		// Classes are types. This flag differentiates the difference

  // Constructors
  public ObjTypeT( ObjModelT aModel ) 
  {
	super( aModel);

	// The name starts as "" rather than null. visitObjType skips only a null name, so an empty
	// name still prints its trailing spaces.
	name = "";
	typeKind = 1;
  }

  /**
   * Constructs a  ObjTypeT  with an object model and a name.
   *
   * @param  aName   the name of the type.
   */
  public ObjTypeT( ObjModelT aModel, String aName ) 
  {
	super( aModel);

	name = aName;
	typeKind = 1;
  }
  

  /**
   * Constructs a new object type.
   *
   * @param  anId   the type identifier.
   * @param  aName  the type name.
   * @param  aKind  the kind of the type.
   */
  public ObjTypeT( 
   ObjModelT aModel,
   int      anId,
   String   aName,
   int      aKind 
   ) 
  {
	super( aModel, anId );

	name = aName;
	typeKind = aKind;
  }

  /**
   * Return a copy of this type in the clipboard model.
   *
   * @return  the copy of the type in the clipboard model.
   */
  public ObjEntityT copy() 
  {
    // The copy goes into the shared clipboard model.
    return copy( ObjEditorSettings.clipBoard );
  }

  /**
   * Return a copy of this type.
   *
   * @param   aModel  the model in which the copy is created.
   * @return  the copy of the type.
   */
  public ObjEntityT copy( ObjModelT aModel ) 
  {
    // The copy keeps the same oid, so the original and the copy share an identifier across models.
    return new ObjTypeT(
		aModel,	
		oid, 
		name,
		typeKind	
	);
  }
  
  /**
   * Accept method for the ObjTypeT class.
   * 
   * @param	objVisitor   the visitor object.  
   */
  public void accept(ObjVisitorT objVisitor) {
  	objVisitor.visitObjType(this);
  }

  /**
   * Returns the contents of this type as a string.
   * 
   * @return   string   the string that can be used to print the class type contents.
   */
  public String toString() 
  {
	return 
	  "oid=" + oid + "," +
	  "name=" + name + "," +
	  "typeKind=" + typeKind;
  }
}
