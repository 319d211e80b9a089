/*
 * Holds one finder's name, ordered parameter type list, query text and an update flag kept as a
 * string. getFinderString joins these into a signature such as findByOwner(int,java.lang.String).
 */
package cobalt.deployment.descriptor.dist;

import java.util.ArrayList;

	/**
	 * A finder with its name, parameter types, query and update flag.
	 */
public class Weblogic60Finder {
	private String name;
	private String query;
	private String update;
	/**
	 * Starts empty. The list setter replaces it, while the array setter appends to it.
	 */
	private ArrayList params = new ArrayList();
	public String getName()
	{
		return name;
	}
	public void setName(String name)
	{
		this.name = name;
	}
	public ArrayList getParams()
	{
		return params;
	}
	public void setParams(ArrayList params)
	{
		this.params = params;
	}
	/**
	 * Appends to the current list, so repeated calls accumulate. For example, [int] followed by
	 * {"String"} becomes [int, String].
	 */
	public void setParams(String[] params)
	{
		for (int i = 0; i < params.length; i++)
		{
			this.params.add(params[i]);
		}
	}
	public String getQuery()
	{
		return query;
	}
	public void setQuery(String query)
	{
		this.query = query;
	}
        public String isUpdateString()
         {
          return update;
         }
        public boolean isUpdate() {

            // True only when update is "true" in any case. A null or unset flag gives false.
            return (Boolean.valueOf(update).booleanValue());
        }
	public void setUpdate(String update)
	{
		this.update = update;
	}
	public String getFinderString()
	{
		return name + '(' + getParamsString() + ')';
	}
	/**
	 * Comma-joins the parameters with no spaces. For example, ["int", "long"] gives "int,long",
	 * and an empty list gives "".
	 */
	public String getParamsString()
	{
		String retval = "";
		for (int i = 0; i < params.size(); i++)
		{
			retval = retval + params.get(i);
			if (i < params.size() - 1)
				retval = retval + ',';
		}
		return retval;
	}
}
