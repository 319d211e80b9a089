package extractor.component;

import java.util.Vector;

/**
 * Top-level container: comps holds Comp objects and compRelations holds CompRelation objects, both
 * kept in insertion order.
 */
public class CompModel{

    //컴포넌트 리스트
    Vector comps = new Vector();     /*Comp */ 
    
    //컴포넌트 관계 리스트
    Vector compRelations = new Vector();

    public void addComps(Comp comp){
        comps.add(comp);
    }
    
    public Vector getComps(){
        return comps;
    }
    
    public void addCompRelations(CompRelation rel){
        compRelations.add(rel);
    }
    
    public Vector getCompRelations(){
        return compRelations;
    }
}

//public class CompModel ends
