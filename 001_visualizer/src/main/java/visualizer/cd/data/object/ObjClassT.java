/*
 * Holds one class of a diagram model, its name, flags and lists of attributes, operations and
 * interface names, and answers structural questions by scanning the model's aggregation,
 * association and inheritance lists. Adding attributes or operations refreshes the model's views.
 * copy rebuilds the class with copied members in another model. giveAllEvents and
 * giveAllOperations spread over relations flagged for communication, using the visited flags that
 * communicatingClasses sets to avoid revisiting classes.
 */
package visualizer.cd.data.object;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Class that stores information about a class in the model.
 */
public class ObjClassT extends ObjEntityT {
    public String name;
    public String stereotype;
    public String visibility;
    public String type;
    public boolean derived;
    public boolean isAbstract;
    public Vector attributes;
    public Vector operations;
    public Vector interfaces;
    private static int classCount = 0;

    /**
     * Creates a new class with an automatically generated name.
     *
     * @param model model this class belongs to
     */
    public ObjClassT(ObjModelT model) {
        super(model);
        name = "NewClass" + (++classCount);
        initializeVariables();
    }

    /**
     * Creates a new class with the given name.
     *
     * @param model model this class belongs to
     * @param name name of this class
     */
    public ObjClassT(ObjModelT model, String name) {
        super(model);
        this.name = name;
        initializeVariables();
    }

    /**
     * Creates a new initiated class.
     *
     * @param name name of this class
     * @param model model this class belongs to
     * @param oid unique id
     */
    public ObjClassT(ObjModelT model, String name, int oid) {
        super(model, oid);
        this.name = name;
        initializeVariables();
    }

    /**
     * Shared by all three constructors; sets empty strings, type "Class" and fresh empty lists.
     */
    protected void initializeVariables() {
        stereotype = "";
        visibility = "";
        type = "Class";
        derived = false;
        isAbstract = false;
        attributes = new Vector();
        operations = new Vector();
        interfaces = new Vector();
    }

    public ObjEntityT copy() {
        return copy(ObjEditorSettings.clipBoard);
    }

    /**
     * Built through the auto-naming constructor and then renamed; type is not copied, so the copy
     * keeps "Class". Interface names are shared by reference, while each attribute and operation
     * is copied into model and pointed at the copy. The copy is added to model before returning,
     * which relation copies such as ObjControlFlowT.copy rely on to find it.
     */
    public ObjEntityT copy(ObjModelT model) {
        ObjClassT classCopy = new ObjClassT(model);
        classCopy.name = this.name;
        classCopy.stereotype = this.stereotype;
        classCopy.visibility = this.visibility;
        classCopy.interfaces.addAll(this.interfaces);
        classCopy.derived = this.derived;
        classCopy.isAbstract = this.isAbstract;
        Enumeration e = attributes.elements();
        ObjAttributeT attribute;
        while (e.hasMoreElements()) {
            attribute = (ObjAttributeT)((ObjAttributeT)e.nextElement()).copy(model);
            attribute.objClass = classCopy;
            classCopy.attributes.addElement(attribute);
        }
        ObjOperationT operation;
        e = operations.elements();
        while (e.hasMoreElements()) {
            operation = (ObjOperationT)((ObjOperationT)e.nextElement()).copy(model);
            operation.objClass = classCopy;
            classCopy.operations.addElement(operation);
        }
        model.addClass(classCopy);
        return classCopy;
    }

    public void accept(ObjVisitorT visitor) {
        visitor.visitObjClass(this);
    }

    public void addOperation(String name) {
        ObjOperationT operation = new ObjOperationT(model, this, name);
        operations.addElement(operation);
        model.updateViews();
    }

    /**
     * Unlike the other add methods, this does not refresh the model's views.
     */
    public void addInterface(String name) {
        interfaces.addElement(name);
    }
    
    /**
     * Re-homes the operation under this class and its model; it is not removed from a former
     * owner's list here.
     */
    public void addOperation(ObjOperationT operation) {
        operation.model = model;
        operation.objClass = this;
        operations.addElement(operation);
        model.updateViews();
    }

    public void addAttribute(String name) {
        ObjAttributeT attribute = new ObjAttributeT(model, this, name);
        attributes.addElement(attribute);
        model.updateViews();
    }

    /**
     * Adds a new attribute to the Vector attributes.
     *
     * @param name name of attribute
     * @param type type of attribute
     */
    public void addAttribute(String name, ObjTypeT type) {
        ObjAttributeT attribute = new ObjAttributeT(model, this, name, type);
        attributes.addElement(attribute);
        model.updateViews();
    }

    public void addAttribute(ObjAttributeT attribute) {
        attribute.model = model;
        attribute.objClass = this;
        attributes.addElement(attribute);
        model.updateViews();
    }

    /**
     * Replaces the list without refreshing views; the dropped attributes still point at this
     * class.
     */
    public void clearAttributes() {
        attributes = new Vector();
    }

    public void clearOperations() {
        operations = new Vector();
    }

    /**
     * True when this class is the component of some aggregation, that is, it sits inside another
     * class.
     */
    public boolean hasAggregate() {
        Enumeration e = model.aggregations.elements();
        while (e.hasMoreElements()) {
            ObjAggregationT aggregation = (ObjAggregationT)e.nextElement();
            if (aggregation.component.objClass == this)
                return true;
        }
        return false;
    }
    
    /**
     * Climbs to the containers: each round takes the first aggregation whose component is the
     * current class and puts its aggregate at the front. With A containing B and B containing C,
     * C.aggregationPath() returns [A, B, C]; a class with no container gives just itself.
     */
    public Vector aggregationPath() {
        Vector classes = new Vector();
        ObjClassT subclass = null;
        ObjClassT currentClass = this;
        classes.addElement(this);
        while (currentClass != null) {
            Enumeration e = model.aggregations.elements();
            while (e.hasMoreElements()) {
                ObjAggregationT aggregation = (ObjAggregationT)e.nextElement();
                if (aggregation.component.objClass == currentClass) {
                    subclass = aggregation.aggregate.objClass;
                    break;
                }
            }
            if (subclass != null)
                classes.insertElementAt(subclass, 0);
            currentClass = subclass;
            subclass = null;
        }
        return classes;
    }
    
    /**
     * Own events come first, then those of each communicating class not yet visited. A neighbour
     * listed twice is expanded once, because the recursive call's communicatingClasses marks it
     * visited before the second check. Nothing in this class clears visited.
     */
    public Vector giveAllEvents() {
        Vector vector = new Vector();
        Enumeration e = giveLocalEvents().elements();
        while (e.hasMoreElements()) {
            vector.addElement(e.nextElement());
        }
        e = communicatingClasses().elements();
        while (e.hasMoreElements()) {
            ObjClassT objClass = (ObjClassT)e.nextElement();
            if (!objClass.visited) {
                Enumeration e1 = objClass.giveAllEvents().elements();
                while (e1.hasMoreElements()) {
                    vector.addElement(e1.nextElement());
                }
            }
        }
        return vector;
    }
    
    /**
     * These return a new empty list on each call, so a plain class contributes no local events.
     */
    public Vector giveLocalEvents() {
        return new Vector();
    }
    
    public Vector giveLocalInputEvents() {
        return new Vector();
    }
    
    public Vector giveLocalOutputEvents() {
        return new Vector();
    }
    
    public Vector giveLocalOutputs() {
        return new Vector();
    }

    /**
     * Same walk as giveAllEvents, over the operations lists.
     */
    public Vector giveAllOperations() {
        Vector vector = new Vector();
        Enumeration e = operations.elements();
        while (e.hasMoreElements()) {
            vector.addElement(e.nextElement());
        }
        e = communicatingClasses().elements();
        while (e.hasMoreElements()) {
            ObjClassT objClass = (ObjClassT)e.nextElement();
            if (!objClass.visited) {
                Enumeration e1 = objClass.giveAllOperations().elements();
                while (e1.hasMoreElements()) {
                    vector.addElement(e1.nextElement());
                }
            }
        }
        return vector;
    }
    
    /**
     * Marks this class visited and lists the classes across every relation flagged communication,
     * marking those relations visited too. Aggregations and inheritances count in both directions;
     * an association adds the partner role and its describing class, and the describing class gets
     * both roles. Duplicates appear when two relations link the same classes, and a relation from
     * a class to itself lists that class.
     */
    public Vector communicatingClasses() {
        Vector classes = new Vector();
        visited = true;
        Enumeration e;
        e = model.aggregations.elements();
        while (e.hasMoreElements()) {
            ObjAggregationT aggregation = (ObjAggregationT)e.nextElement();
            if (aggregation.aggregate.objClass == this && aggregation.communication) {
                classes.addElement(aggregation.component.objClass);
                aggregation.visited = true;
            }
            if (aggregation.component.objClass == this && aggregation.communication) {
                classes.addElement(aggregation.aggregate.objClass);
                aggregation.visited = true;
            }
        }
        e = model.associations.elements();
        while (e.hasMoreElements()) {
            ObjAssociationT association = (ObjAssociationT)e.nextElement();
            if (association.role1.objClass == this && association.communication) {
                classes.addElement(association.role2.objClass);
                if (association.describedBy != null)
                    classes.addElement(association.describedBy);
                association.visited = true;
            }
            if (association.role2.objClass == this && association.communication) {
                classes.addElement(association.role1.objClass);
                if (association.describedBy != null)
                    classes.addElement(association.describedBy);
                association.visited = true;
            }
            if (association.describedBy == this && association.communication) {
                classes.addElement(association.role1.objClass);
                classes.addElement(association.role2.objClass);
                association.visited = true;
            }
        }
        e = model.inheritances.elements();
        while (e.hasMoreElements()) {
            ObjInheritanceT inheritance = (ObjInheritanceT)e.nextElement();
            if (inheritance.superClass == this && inheritance.communication) {
                classes.addElement(inheritance.subClass);
                inheritance.visited = true;
            }
            if (inheritance.subClass == this && inheritance.communication) {
                classes.addElement(inheritance.superClass);
                inheritance.visited = true;
            }
        }
        return classes;
    }
    
    /**
     * Direct check only: true when this class is the aggregate of any aggregation.
     */
    public boolean hasComponents() {
        Enumeration e = model.aggregations.elements();
        while (e.hasMoreElements()) {
            ObjAggregationT aggregation = (ObjAggregationT)e.nextElement();
            if (aggregation.aggregate.objClass == this)
                return true;
        }
        return false;
    }

    public Vector components() {
        Vector vector = new Vector();
        Enumeration e = model.aggregations.elements();
        ObjAggregationT aggregation;
        while (e.hasMoreElements()) {
            aggregation = (ObjAggregationT)e.nextElement();
            if (aggregation.aggregate.objClass == this) {
                vector.addElement(aggregation.component.objClass);
            }
        }
        return vector;
    }
    
    /**
     * Pre-order walk that adds this class and then recurses into each direct component. With A
     * containing B and C, and B containing D, the list is [A, B, D, C]; a component reached by two
     * paths appears twice.
     */
    void deepComponents(Vector vector) {
        vector.addElement(this);
        Enumeration e = model.aggregations.elements();
        ObjAggregationT aggregation;
        while (e.hasMoreElements()) {
            aggregation = (ObjAggregationT)e.nextElement();
            if (aggregation.aggregate.objClass == this) {
                aggregation.component.objClass.deepComponents(vector);
            }
        }
    }
    
    public Vector deepComponents() {
        Vector vector = new Vector();
        deepComponents(vector);
        return vector;
    }
    
    /**
     * Debug output without a newline.
     */
    public void printName() {
        System.out.print("[objClass: "+name+"]");
    }
}
