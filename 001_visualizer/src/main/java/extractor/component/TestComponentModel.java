/*
 * Fills a shared CompModel with a fixed sample of two components, their inside classes and
 * relations, then prints the model to standard output. main creates the model, hands it to the
 * constructor, and calls inputComponentModel before outputComponentModel. In the reverse order,
 * only the headers and empty list lines are printed. The output pass walks the model's lists in
 * insertion order and hands each list to a private printer, and every printer writes through the
 * print and println wrappers around System.out.
 */
package extractor.component;

import java.util.Enumeration;
import java.util.Vector;

//model을 읽어들이기 위한 class
public class TestComponentModel{

    /**
     * The same CompModel object is both filled by inputComponentModel and read by
     * outputComponentModel, so both methods must run on one instance.
     */
    private CompModel cm = null;

    /**
     * The model comes from the caller and is not copied, so the caller sees everything
     * inputComponentModel adds.
     */
    public TestComponentModel(CompModel cm){
        this.cm = cm;
    }

    //모델 입력
    public void inputComponentModel(){
        //inside class 1 setting
        InsideClass ic1 = new InsideClass();
        // The class name doubles as the key that relations use, so the two must match exactly as
        // written here.
        ic1.setClassName("class A");
        ic1.setPkgName("etri.re");
        ic1.addAttributes("private String classA");
        ic1.addMethods("public void print(String classA)");

        //inside class 2 setting
        InsideClass ic2 = new InsideClass();
        ic2.setClassName("class B");
        ic2.setPkgName("etri.re");
        ic2.addAttributes("private String classB");
        ic2.addMethods("public void print(String classB)");

        //inside class relation setting
        InsideClassRelation icRel1 = new InsideClassRelation();
        // This link runs from "class A" to "class B", and the output later prints it as
        // "Class_Inheritance(class A, class B)".
        icRel1.setRelationType(InsideClassRelation.CLASS_INHERITANCE);
        icRel1.setStartClass(ic1.getClassName());
        icRel1.setEndClass(ic2.getClassName());

        //component setting for ic1, ic2
        Comp c1 = new Comp();
        c1.setCompName("comp A");
        c1.setCompType("entity bean");
        c1.setHomeName("homeInterface");
        c1.setRemoteName("remoteInterface");
        c1.setPkName("primary key");
        c1.addAttributes("private int x");
        c1.addMethods("public void methodA(String str)");
        // Inside classes and their relations are attached to the component that owns them, not to
        // the model.
        c1.addInsideClass(ic1);
        c1.addInsideClass(ic2);
        c1.addInsideRelation(icRel1);

        //inside class 3 setting
        InsideClass ic3 = new InsideClass();
        ic3.setClassName("class C");
        ic3.setPkgName("etri.re");
        ic3.addAttributes("private String classC");
        ic3.addMethods("public void print(String classC)");

        //inside class 4 setting
        InsideClass ic4 = new InsideClass();
        ic4.setClassName("class D");
        ic4.setPkgName("etri.re");
        ic4.addAttributes("private String classD");
        ic4.addMethods("public void print(String classD)");

        //inside class 5 setting
        InsideClass ic5 = new InsideClass();
        ic5.setClassName("class E");
        ic5.setPkgName("etri.re");
        ic5.addAttributes("private String classE");
        ic5.addMethods("public void print(String classE)");

        //inside class relation 1 & 2 for inside class 3, 4, 5 setting
        InsideClassRelation icRel2 = new InsideClassRelation();
        icRel2.setRelationType(InsideClassRelation.ASSOCIATION);
        icRel2.setStartClass(ic3.getClassName());
        icRel2.setEndClass(ic4.getClassName());

        InsideClassRelation icRel3 = new InsideClassRelation();
        icRel3.setRelationType(InsideClassRelation.CLASS_INHERITANCE);
        icRel3.setStartClass(ic3.getClassName());
        icRel3.setEndClass(ic5.getClassName());

        //component setting for ic3, ic4, ic5
        Comp c2 = new Comp();
        // setPkName is not called for this component, so its output line reads "Primary Key Name =
        // null" through string concatenation.
        c2.setCompName("comp B");
        c2.setCompType("session bean");
        c2.setHomeName("homeInterface");
        c2.setRemoteName("remoteInterface");
        c2.addAttributes("private int x");
        c2.addMethods("public void methodA(String str)");
        c2.addInsideClass(ic3);
        c2.addInsideClass(ic4);
        c2.addInsideClass(ic5);
        c2.addInsideRelation(icRel2);
        c2.addInsideRelation(icRel3);

        //component 관계 setting
        CompRelation rel1 = new CompRelation();
        // Components are linked by their name strings, so the relation reads "comp A" as caller
        // and "comp B" as callee.
        rel1.setCallerComp(c1.getCompName());
        rel1.setCalleeComp(c2.getCompName());

        //compModel setting
        cm.addComps(c1);
        cm.addComps(c2);
        cm.addCompRelations(rel1);
    } //public void inputComponentModel() ends

    //모델 출력
    //컴포넌트 리스트, 컴포넌트 속성 리스트 및 컴포넌트 관계 리스트 출력
    public void outputComponentModel(){
        //출력하기 위해 CompModel로부터 컴포넌트 리스트 얻기
        Vector comps = cm.getComps();
        //i:변수 초기화
        int i = 0;

        //컴포넌트 리스트 출력
        Comp comp = null;
        // i counts the components as they print, so the headers read 1번째 for comp A and 2번째 for
        // comp B.
        for(Enumeration enu=comps.elements(); enu.hasMoreElements();){
            comp = (Comp)enu.nextElement();
            println("");
            println("*********** " + (++i) + "번째 컴포넌트 *************");
            println("Component Name = " + comp.getCompName());

            //본 컴포넌트 attributes, methods 출력
            printAttributes(comp.getAttributes());
            printMethods(comp.getMethods());
            println("Component Type = " + comp.getCompType());
            println("Home Interface Name = " + comp.getHomeName());
            println("Remote Interface Name = " + comp.getRemoteName());
            println("Primary Key Name = " + comp.getPkName());

            // Each component's inside classes and relations print right after its own fields,
            // before the next component's header.
            printInsideClasses(comp.getInsideClasses());        //inside classes
            printInsideRelations(comp.getInsideRelations());    //inside relations
        }

        //컴포넌트 관계 출력
        println("");
        // Component relations print once, after all components, because they belong to the model
        // rather than to any one component.
        println("*********** 컴포넌트 관계성 *************");
        printCompRelations(cm.getCompRelations());
    }

    /**
     * Every item is followed by ", ", so one attribute prints as "Component Attributes = private
     * int x, " and an empty list prints only the label.
     */
    private void printAttributes(Vector v){
        print("Component Attributes = ");
        for(Enumeration enu=v.elements(); enu.hasMoreElements();){
            print((String)enu.nextElement() + ", ");
        }
        println("");
    }

    private void printMethods(Vector v){
        print("Component Methods = ");
        for(Enumeration enu=v.elements(); enu.hasMoreElements();){
            print((String)enu.nextElement() + ", ");
        }
        println("");
    }

    /**
     * Only class names are printed here; the inside classes' own attributes, methods and package
     * names are not shown.
     */
    private void printInsideClasses(Vector v){
        print("Component's inside classes = ");
        for(Enumeration enu=v.elements(); enu.hasMoreElements();){
            print(((InsideClass)enu.nextElement()).getClassName() + ", ");
        }
        println("");
    }

    /**
     * For comp B the relation line reads "Association(class C, class D), Class_Inheritance(class
     * C, class E), ", indented by three spaces.
     */
    private void printInsideRelations(Vector v){
        println("Component's inside relations : ");
        print("   ");
        for(Enumeration enu=v.elements(); enu.hasMoreElements();){
            InsideClassRelation rel = (InsideClassRelation)enu.nextElement();
            String relationType = rel.getRelationType();

            print(relationType + "(" + rel.getStartClass() + ", " + rel.getEndClass() + "), ");
        }
        println("");
    }

    /**
     * For the sample model this prints "comp A-> comp B, " on the line after the label.
     */
    private void printCompRelations(Vector v){
        println("Component Relations : ");
        print("   ");
        for(Enumeration enu=v.elements(); enu.hasMoreElements();){
            CompRelation rel = (CompRelation)enu.nextElement();
            print(rel.getCallerComp() + "-> " + rel.getCalleeComp() + ", ");
        }
        println("");
    }

    /**
     * All output goes through this wrapper and print, so redirecting them changes where the whole
     * report is written.
     */
    private void println(String str){
        System.out.println(str);
    }

    private void print(String str){
        System.out.print(str);
    }
   
    //프로그램 시작 main
    public static void main(String args[]){
        //컴포넌트 모델 생성
        CompModel cm = new CompModel();

        //TestComponentModel 생성
        TestComponentModel tcm = new TestComponentModel(cm);

        //컴포넌트 모델 입력
        tcm.inputComponentModel();

        //컴포넌트 모델 출력
        tcm.outputComponentModel();
    } //public static void main() ends
} //public class TestComponentModel ends
