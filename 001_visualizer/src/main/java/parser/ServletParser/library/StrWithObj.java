/*
 * Holds a name with an optional payload, a counter and x, y coordinates; every constructor that
 * takes a name sets count to 1, which removeCongestion relies on when it tallies names.
 */
package parser.ServletParser.library;

 public class StrWithObj
{
  private String _name = null;
  private Object _object = null;

public int count = 0;
public int x = 0;
    public int y = 0;

  public StrWithObj()
  {
  }

  public StrWithObj(String aName)
  {
    this();
    if (aName != null) {
        _name = new String(aName);
    }
    count = 1;
  }

  public StrWithObj(String aName, Object aObject)
  {
    this();
    if (aName != null) {
        _name = new String(aName);
    }
    _object = aObject;
    count = 1;
  }

  public StrWithObj(String aName, Object aObject, int a, int b) 
    {
    this(aName, aObject);
    x = a;
    y = b;
  }

  public String getName()
  {
    return new String(_name);
  }

  public Object getObject()
  {
    return _object;
  }
}
