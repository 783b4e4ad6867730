/*
 * Models a container node of the process diagram that keeps its child activities in a fixed array
 * of 400 slots and is drawn as two anchors, a left one at (posx, posy) and a right one at (posx2,
 * posy2). Most loops walk the children from slot 0 up to the first null, so children must stay
 * packed at the front, with nbObjects counting them; the insert and delete methods shift entries
 * to keep that packing. Mouse handling runs through isInside, which also records which anchor was
 * hit, then through searchObject and the selection methods. Layout runs through
 * calculateDimension, recolocate, reorganizeObjects and reduceGraph. Folding snaps the right
 * anchor onto the left one and parks the children off the drawing.
 */
package org.objectweb.zenflow.bpelGraphicObjects;

import java.util.ArrayList;

import org.objectweb.zenflow.bpelVisitors.Visitor;
import org.objectweb.zenflow.dialogClasses.ObjectList;
import org.objectweb.zenflow.myGraphicsClasses.MyRectangle;
import org.objectweb.zenflow.myGraphicsClasses.MyStroke;
import org.objectweb.zenflow.myGraphicsClasses.myFrame.MyFrame;
import org.objectweb.zenflow.myGraphicsClasses.myGraphics.MyGraphics;

/**
 * Abstract container that subclasses complete with an insertion rule per activity type, a node
 * editor, and the entry and exit points used when hit-testing the gaps between children.
 */
public abstract class CObjectComplex extends CGraphObject {


      
                // Parameters used to show the objects child
                protected double posx2, posy2;
                
                /**
                 * True when the last hit found by isInside landed on the left box. setDragged
                 * reads it to decide which anchor follows the mouse. It starts true, so a fresh
                 * node drags by its left anchor.
                 */
                protected boolean isSelectedLeft = true;

              //Parameters used for the implementation of selection phase

                
                private CGraphObject selectedObject;
                

                
                // The list of children object
               protected CGraphObject [] children = new CGraphObject [400];
                
                /**
                 * Number of occupied child slots, kept in step with the array by the insert and
                 * delete methods. reorganizeObjects divides by it, and canInsert and
                 * findChildBeforePoint use it as a loop bound.
                 */
                protected int nbObjects=0;

                
             // Parameter used in the drawing phase 
          
                protected MyStroke mystroke;
                
                // Parameters used int the analysis phase
                
                private int firstobject=0;
                
                // Used to fold or unfold the object children
                
               protected boolean isFolded = false;
                
                
                
                
               
            
   //get and set methods          
                public double getX(){return posx;}
    
                public double getY(){return posy;}
                
                public double getX2(){return posx2;}
    
                public double getY2(){return posy2;}
    
                public void setX2(double x2){ posx2 =x2;}
    
                public void setY2(double y2){posy2=y2;}
    
                public void setXY(double xx, double yy){posx=xx; posy=yy;}
                
                /**
                 * Moves the anchor chosen by the last isInside hit. A folded node shows only one
                 * box, so both anchors move together. The node is always flagged as dragging, and
                 * canInsert and findChildBeforePoint skip dragged nodes.
                 */
                public void setDragged(double xx, double yy){
                    if(isFolded == false){
                        if(isSelectedLeft == true){
                            posx = xx; posy =yy;
                        }
                        else{
                            posx2 = xx; posy2 =yy;
                        }
                    }
                    else {
                        posx = xx; posy =yy;
                        posx2 = xx; posy2 =yy;
                    }
                    setDragging(true);
    
                }
    
                // This method is used to set the positions of objects contained in this object
                public void reorganizeObjects(){
		
                    // Spreads the children evenly along the segment between the two anchors. With
                    // nbObjects = 3, the left anchor at x=0 and the right at x=400, the step is
                    // 400/4 = 100, so the children land at 100, 200 and 300.
                    for (int i=0; children[i]!= null; i++){
			children[i].setXY(posx+((posx2-posx)/(nbObjects+1))*(i+1),
			posy+((posy2-posy)/(nbObjects+1))*(i+1));
                        // A complex child's right anchor goes 200 right of and 150 below this
                        // segment's midpoint; in the example above that is x = 200 + 200 = 400.
                        if(children[i].isComplexNode()){
                            CObjectComplex w=(CObjectComplex)children[i];
                            w.setX2(posx+(posx2-posx)/2+200);
                            w.setY2(posy+(posy2-posy)/2+150);
                            
                        }
                        
			
                    }
                }
              
		public double getRightMargin(){
                    
                    // Starts from whichever anchor lies further right plus half a node width, then
                    // raises the result to any child's right margin, recursing through complex
                    // children.
                    double x = 0;
                    if(getX2()>getX()){
                        x = getX2() + getNodeWidth()/2;
                    }
                    else
                        x = getX() + getNodeWidth()/2;

                    for (int i=0; children[i]!= null; i++){
                        if(children[i].getRightMargin()>x)
                            x=children[i].getRightMargin();
                    }
                    return x;
		}
    
		public double getLeftMargin(){
                    // Unlike getRightMargin, takes the smaller anchor x with no width offset, then
                    // lowers it to any child's left margin.
                    double x;

                    if(getX2()<getX())
                        x = getX2();
                    else
                        x=getX();
		
                    if(nbObjects>0){
                        for (int i=0; children[i]!= null; i++){
                            if(children[i].getLeftMargin()<x)
                                x=children[i].getLeftMargin();
                        }
                    }
                    return x;
                }
    
                public double getTop(){
                    // Starts from 10000 and lowers it to the smallest top among the children and
                    // the y of both anchors.
                    double y=10000;
                    
                    for (int i=0; children[i]!= null; i++){
                        if(y>children[i].getTop()){y=children[i].getTop();}
                    }
                    if(posy<y){y=posy;}    
                    if(posy2<y){y=posy2;}    
                    return y;
                }
    
                public double getBottom(){
                    
                    // Starts at 0, so a subtree lying entirely at negative y reports 0.
                    double y=0;
                    
                    for (int i=0; children[i]!= null; i++){
                        if(y<children[i].getBottom()){y=children[i].getBottom();}
                    }
                    if(posy>y){y=posy;}    
                    if(posy2>y){y=posy2;}    
                    return y;
                }
                
                public boolean isSelectedLeft(){
                    
                    return isSelectedLeft;
                }
                
                public boolean isObjectSelected(){
                    
                    if(selectedObject!=null) return true;
                    else return false;
                }
                
                public CGraphObject getSelectedObject(){return selectedObject;}
                
                // Method used to view if a node is in a multiple selected state
		public boolean hasMultiSelection(){
		
                    // Returns true as soon as this node's own multi-selected flag or a child's
                    // recursive check is set.
                    for (int i=0; children[i]!= null; i++){
                        if(isMultiSelected() || children[i].hasMultiSelection()){
                            return true;
                        }
                    }
		
			return false;
		}
                
                // Method used to get the list of objects in a multiple selected state
                public ArrayList getMultiSelection(){
                    // Collects the topmost multi-selected nodes. Once this node qualifies (and is
                    // not the main object), it is returned alone and its subtree is not searched.
                    ArrayList l=new ArrayList();
                    
                    if(isMultiSelected() && !getType().isMainObject()){
                        l.add(this);
                        return l;
                    }
                    for (int i=0; children[i]!= null; i++){
                        ArrayList sub=children[i].getMultiSelection();
                        if(sub!=null){
                            l.addAll(sub);
                        }
                    }
                    
                    // An empty result comes back as null rather than an empty list, so callers,
                    // like the loop above, must check for null.
                    if(l.size()==0)
                        return null;
                
                    return l;
                }
                

                
                //Method which return all ojects in a multiSelected state
                
                public ArrayList getAllMultiSelection(){
                    
                    // Unlike getMultiSelection, keeps descending after adding this node, so nested
                    // multi-selected descendants are listed too, each parent before its children;
                    // null when nothing is found.
                    ArrayList list=new ArrayList();
                
                    if(isMultiSelected() && !getType().isMainObject()){
                        list.add(this);
                        
                    }
                    for (int i=0; children[i]!= null; i++){
		
                        ArrayList list2 = children[i].getAllMultiSelection();
                        if(list2!=null){
                            list.addAll(list2);}
                    }
                    if(list.size()==0)
                        return null;
                    else
                        return list;
		}
                    
                    
   // Methods used for the mouse
   
                // Method used to select an object by specifing its position (mouse event)
                public boolean selectObjectPos(double x, double y, boolean isMultiSelection){
                    boolean ret =false;
                    // The true flag makes link lines hittable as well.
                    CGraphObject object=searchObject(x, y, true);
                    
                    if(object != null){
                        // Any current single selection is cleared. If the new hit is a different
                        // object, the old selection becomes a multi-selection member instead of
                        // being dropped.
                        if(selectedObject!=null){
                            selectedObject.setSelectedObject(false);
                            if(!selectedObject.equals(object))
                                selectedObject.setMultiSelected(true);
                            selectedObject=null;
                        }
                        
                        // In multi-selection mode the hit object's flag toggles, and this
                        // container turns multi-selected once any toggled child is; the single
                        // selection stays empty.
                        if(isMultiSelection){
                            object.setMultiSelected(!object.isMultiSelected);
                            setMultiSelected(isMultiSelected || object.isMultiSelected);
                            object.setSelectedObject(false);
                        }
                        
                        else{
                        
                            selectedObject=object;
                            selectedObject.setSelectedObject(true);
                        }
                        // Reports whether anything was hit; a miss leaves the current selection
                        // untouched.
                        ret=true;
                    }
                    return ret;
                }
        
                public CGraphObject setSelectedObjectById(int Id){
                
                    CGraphObject ret=null;
                
                // Every child is asked and the loop does not stop, so when several report a match
                // the last one wins.
                for (int i=0; children[i]!= null; i++){
                    CGraphObject so=children[i].setSelectedObjectById(Id);
                    if(so!=null){
                        ret=so;}
                }
                // On a match inside the subtree this node clears its own selected flag; otherwise
                // the inherited check is tried on this node itself.
                if(ret!=null){
                    setSelectedObject(false);
                    return ret;
                }
                else  return super.setSelectedObjectById(Id);             
            }
        
        public void unSelect(){
            if(selectedObject!=null)
                selectedObject.setSelectedObject(false);
            selectedObject=null;
        }
    
        public void multipleUnSelect(){
            // Clears multi-selection flags across the whole subtree; selectedObject is left as it
            // is.
            isMultiSelected=false;
            for (int i=0; children[i]!= null; i++){
                children[i].multipleUnSelect();      
            }
            
        }
        
        /**
         * Makes graphObj the single selection, clearing the flag on the previous one first.
         */
        public void selectedObject(CGraphObject graphObj){
            if(getSelectedObject()!=null){
                    getSelectedObject().setSelectedObject(false);
                }
            graphObj.setSelectedObject(true);
            selectedObject=graphObj;
            
        }
                
        
        
         
   // Used by the mouse   
public void setFlagSelectByMouseMove(double arg0, double arg1){

// Hover highlighting. When the point is on this node it alone is flagged and the children keep
// their flags. Otherwise every slot of the array is scanned, empty ones skipped: a child that is
// hit gets flagged, and a complex child that misses recurses.
if(isInside((int) arg0, (int) arg1)){
setSelectedObject(true);
}
else{
setSelectedObject(false);
if(children != null)
for(int i=0; i< children.length;i++){
if(children[i]!=null){
if(children[i].isInside((int)arg0,(int) arg1)){
children[i].setSelectedObject(true);
}
else{
children[i].setSelectedObject(false);
if(children[i].isComplexNode()){
CObjectComplex wcose=(CObjectComplex)children[i];
wcose.setFlagSelectByMouseMove(arg0, arg1);
}
}
}
}
}

// The hover pass may have cleared the flag on the clicked selection, so it is set again here.
if(selectedObject!=null){
selectedObject.setSelectedObject(true);
}

}
        
   //methods used for the reorganisation phase
public boolean isComplexNode(){
// Every subclass counts as a container, which lets callers cast to CObjectComplex after this
// check.
return true;
}
      
/**
 * Decides whether arg2 may be dropped at (arg0, arg1) and, when arg3 is given, also moves it
 * there. Link lines are always refused.
 */
public boolean canInsert(double arg0, double arg1, CGraphObject arg2, CMainObject  arg3){
if(arg2 instanceof CLinkLine){
return false;
}
// Open complex children get the first chance, so the deepest container under the point takes the
// drop. Folded or currently dragged containers are not offered it.
for(int i=minActivityIndex(); i<nbObjects; i++){
CGraphObject cose=children[i];
if(cose!=null && cose.isComplexNode()){
CObjectComplex wcose=(CObjectComplex)cose;
if(wcose.isFolded==false && cose.isDragging()==false && wcose.canInsert(arg0, arg1, arg2, arg3)){
return true;
}
}
}
// The main object only passes the drop on to its children and never accepts it itself.
if(this instanceof CMainObject ){
return false;
}
// i is the child just before the gap holding the point; nbObjects means no gap matched.
int i=findChildBeforePoint(arg0, arg1);
if(i<nbObjects && canInsert(arg2.getType().getType())){
if(arg3!=null){
// When the dragged object is a direct child at or before the gap, deleting it shifts the later
// children left, so inserting at i keeps the intended gap. Example: children A,B,C with A dragged
// (id 0) and the gap after B (i=1): deletion leaves B,C, and inserting at 1 gives B,A,C.
int id=isDescendant(arg2, false);
if(id>=0 && id<=i){
arg3.deleteObject(arg2);
insertActivity(arg2, i);
}
else{
arg3.deleteObject(arg2);
insertActivity(arg2, i+1);
}
}
// With arg3 null this is only a query that answers whether the drop would be accepted.
return true;
}
return false;
}

/**
 * Walks the gaps between consecutive children, from this node's left anchor to the end point
 * supplied by the subclass. Returns the index of the child just before the gap that contains the
 * point: minActivityIndex()-1 for the gap before the first child, nbObjects-1 for the last gap,
 * and nbObjects when no gap matches.
 */
private int findChildBeforePoint(double arg0, double arg1){
CGraphObject last=this;
double x2;
double y2;
double x1=getX();
double y1=getY();
for(int i=minActivityIndex(); i<=nbObjects; i++){
CGraphObject current;

// A dragged child is skipped without updating last or x1, so the gap stretches over it.
if(i<nbObjects && children[i].isDragging()){
continue;
}

if(i<nbObjects){
current=children[i];
x2=current.getX();
y2=current.getY();
}
else{
current=this;
x2=getFinalRightNodeX();
y2=getFinalRightNodeY();
}

// Builds the gap rectangle from the previous node's outgoing edge (x1, y1) to the current node
// (x2, y2). The offsets depend on whether the two nodes share a row (within 5 units), share a
// column, or sit diagonally.
if(x1<x2 && Math.abs(y1-y2)<5){
x1+=last.getNodeWidth();
y2+=current.getNodeHeight();
}
else if(Math.abs(x1-x2)<5 && y1<y2){
y1+=last.getNodeHeight();
x2+=current.getNodeWidth();
}
else if(x1<x2 && y1<y2){
x1+=last.getNodeWidth();
y1+=last.getNodeHeight()/2;
y2+=current.getNodeHeight()/2;
}
else if(x1<x2 && y1>y2){
x1+=last.getNodeWidth();
y1+=last.getNodeHeight()/2;
y2+=current.getNodeHeight()/2;
}

// Gaps thinner than 15 units are widened, by 8 and 7 horizontally or by 10 and 5 vertically, so
// the point can still hit them. Example: x1=100 and x2=105 become 92 and 112.
if(Math.abs(x2-x1)<15){
x1-=8;
x2+=7;
}
if(Math.abs(y2-y1)<15){
y1-=10;
y2+=5;
}
// The point must lie inside the rectangle, whichever order the two corners ended up in.
if(x2>x1){
if(arg0>=x1 && arg0<=x2){
if(y2>=y1){
if(arg1>=y1 && arg1<=y2){
return i-1;
}
}
else{
if(arg1>=y2 && arg1<=y1){
return i-1;
}
}
}
}
else{
if(arg0>=x2 && arg0<=x1){
if(y2>=y1){
if(arg1>=y1 && arg1<=y2){
return i-1;
}
}
else{
if(arg1>=y2 && arg1<=y1){
return i-1;
}
}
}
}

// The next gap starts after the current node. For an open complex node the exit point comes from
// the subclass, since its children extend past its own box.
last=current;
if(current.isComplexNode() && ((CObjectComplex)current).isFolded==false){
x1=getNextLeftNodeX((CObjectComplex)current);
y1=getNextLeftNodeY((CObjectComplex)current);
}
else{
x1=current.getX();
y1=current.getY();
}
}
return nbObjects;
}
       
/**
 * Puts po at the front and carries each existing child one slot right until the first null, then
 * lays the children out again.
 */
public void insertActivity(CGraphObject po){
// The inserted child takes on this container's fault-handler flag.
po.setInsideFaultHandler(isInsideFaultHandler());
int i=0;
for(i=0; children[i]!=null; i++){
CGraphObject pp=children[i];
children[i]= po;
po=pp;
}
children[i]= po;
nbObjects++;
reorganizeObjects(); 
}

/**
 * Appends after the last packed child without calling reorganizeObjects, so positioning is left to
 * the caller. With all 400 slots full, the scan runs off the array and throws
 * ArrayIndexOutOfBoundsException.
 */
public void insertActivityByLast(CGraphObject po){
int i=0;
for(i=0; children[i]!=null; i++){

}
po.setInsideFaultHandler(isInsideFaultHandler());
children[i]= po;
nbObjects++;
}

/**
 * An index at or past the end appends. Otherwise the entry at index and those after it move one
 * slot right; children A,B,C with index 1 give A,po,B,C.
 */
public void insertActivity(CGraphObject po, int index){
if(index>=nbObjects){
insertActivityByLast(po);
return;
}
po.setInsideFaultHandler(isInsideFaultHandler());
int i=0;
for(i=index; children[i]!=null; i++){
CGraphObject pp=children[i];
children[i]= po;
po=pp;
}
children[i]= po;
nbObjects++;
reorganizeObjects();
}

// Fold/unfold an object (complex node) in order to show the overall view of a flow

public boolean checkFoldOperation(int x, int y){
// The fold toggle is a small hit box just right of the node's box: x from width-1 to width+9 past
// posx, and y within 5 of the vertical middle. Example: posx=100, width 80, posy=50 and height 40
// accept x 179..189 and y 65..75.
boolean b=true;
if(x < posx+getNodeWidth()-1){
b=false;
}
else if(x > posx + getNodeWidth()+9){
b=false;
}
else if(y < posy + getNodeHeight()/2-5){
b=false;
}
else if(y > posy + getNodeHeight()/2+5){
b=false;
}
if(b){
setFolded(!isFolded);
return true;
}
else{
// Otherwise the first complex child in array order that accepts the point toggles, which ends the
// search.
for(int i=0; i< children.length;i++){
if(children[i]!=null&&children[i] instanceof CObjectComplex){
if(((CObjectComplex)children[i]).checkFoldOperation(x, y)==true){
return true;
}
}
}
return false;
}
}
        
//Method used to identify if the point (x,y) is in the range of this graphics objects        
      public boolean isInside(int x, int y){
            // Tests the left box first and records isSelectedLeft = true on a hit. A folded node
            // has only that box.
            boolean b=true;
            if(x < posx){
                b=false;
                }
            if(x>(posx + getNodeWidth())){
                    b=false;
             }
            if(y<posy){
                b=false;
                }
            if(y > (posy + getNodeHeight())){
                b=false;
                }
            if(b){
                isSelectedLeft=true;
                return true;}
            else if(isFolded){
                return b;
            }
            else{
                // The right box has the same size as the left one and sits at (posx2, posy2). A
                // hit there records isSelectedLeft = false; a miss leaves the flag unchanged.
                b=true;
                if(x<posx2){
                    b=false;
                    }
                if(x>(posx2 + getNodeWidth())){
                        b=false;
                 }
                if(y<posy2){
                    b=false;
                    }
                if(y > (posy2 + getNodeHeight())){
                    b=false;
                    }
                if(b){
                    isSelectedLeft=false;
                    return b;}
            }
            return b;
        }
        
        // Find the index of the child gfx object
        public int isDescendant(CGraphObject arg0, boolean arg1){
            
            // Returns the slot index of arg0 among the direct children, compared by reference, or
            // -1 when it is absent. With arg1 true the search also descends, but then the index
            // returned is the slot within the nested container, not within this one.
            for(int i=0; i< children.length;i++){
                if(children[i]!=null){
                    if(arg0 == children[i]) return i;
                    if(arg1 && children[i].isComplexNode()){
                        int b=-1;
                        b=((CObjectComplex)children[i]).isDescendant(arg0, arg1);
                        if(b>=0){
                            return b;
                        }
                    }
                }
            }
            return -1;
        }
        
        
        // Returns the complex node that directly contains the given object.
        public CObjectComplex getFather(CGraphObject w){
            // Searches depth-first, checking each direct child before descending into it. Returns
            // null when w is not in this subtree or is this node itself.
            CObjectComplex v=null;
            
            for(int i=0; children[i]!=null; i++){
                if(children[i].equals(w)){
                    return this;
                }
                if(children[i].isComplexNode()){
                    v=((CObjectComplex)children[i]).getFather(w);
                    if(v!=null)return v;
                }
            }
            
            return null;
        }
        
        /**
         * This overload accepts every request.
         */
        public boolean canInsertAsFather(ArrayList arg0, CGraphObject arg1){
            return true;
        }
        
        public boolean canInsertAsFather(){
        
            // True only when every top-level multi-selected node has the same direct container. A
            // single selection passes, since the comparison loop starts at 1.
            ArrayList l=getMultiSelection();
            if(l==null) return false;

        
            CObjectComplex graphObjParent=getFather((CGraphObject)getMultiSelection().get(0));
            for(int i=1; i<l.size(); i++){
                CObjectComplex graphWidth=getFather((CGraphObject)getMultiSelection().get(i));
                if(!graphObjParent.equals(graphWidth)){
                    return false;
                }
            }
            return true;
        }
        
        /**
         * Adds to objList the variables visible from cGraphObj: those of the nearest enclosing
         * scope and, when arg3 is set, those of each scope further out, found by recursing from
         * the scope just found. With no enclosing scope left, the process-level variables are used
         * instead.
         */
        public void getVisibleVariables(CMainObject cMainObj, CGraphObject cGraphObj, ObjectList objList, boolean arg3){
        
            // The match is on the exact class, so subclasses of CScope do not count as scopes.
            CScope cScope=(CScope)findParentOfType(cMainObj, cGraphObj, 
            CScope.class);
            // Inner scopes are added first and later copies skip names already present, so an
            // inner variable hides an outer one with the same name.
            if(cScope!=null){
                includeVarsFromScope(cScope.getVariables(), objList);
                if(arg3){
                    getVisibleVariables(cMainObj, cScope, objList, arg3);
                }
            }
            else
                includeVarsFromScope(cMainObj.getBPELData().getVariables(), objList);
        
        }
        
        /**
         * Copies each row whose first column, the name, is not yet in objList; a null source adds
         * nothing.
         */
        private void includeVarsFromScope(ObjectList arg0, ObjectList objList){
            if(arg0==null) return;
        
            if(arg0!=null){
                for(int i=0; i< arg0.getNumberObjects(); i++){
                    Object obj[]=arg0.getRowAt(i);
                    int j=objList.findByName((String)obj[0]);
                    if(j<0){
                        objList.insertRow(obj);
                    }
                }
            }
        }
        
        /**
         * Climbs one container at a time through the main object's getFather and recurses from
         * each container found; returns null when the chain ends without a match.
         */
        public CObjectComplex findParentOfType(CMainObject cMainObj, CGraphObject cGraphObj, Class class1){
            CObjectComplex cose=cMainObj.getFather(cGraphObj);
            if(cose!=null){
                if(cose.getClass()!=class1){
                    return findParentOfType(cMainObj, cose, class1);
                }
            }
    
            return cose;
            
        }
			 
			public void defineNodeSelected(MyFrame f, CMainObject cMainObj){
				
				
                                // Requires a current selection, since selectedObject is
                                // dereferenced directly; the work goes to the selected child's
                                // defineNode.
                                selectedObject.defineNode(f, cMainObj);
				
			}
			 
	
                
      public CGraphObject[] getTheListObject(){
            
            // Hands out the backing array itself, empty slots included, so any change the caller
            // makes affects this node.
            return children;
        } 

                
      // Used in the analysis phase
        
      public int getNObjects(){return nbObjects;}                     


      public MyStroke getStroke(){return mystroke;}            
      
      public boolean isFolded(){return isFolded;}

      /**
       * Folding snaps the right anchor onto the left one. It moves every child that is not a link
       * line, together with the right anchor of complex children, to (-1000, -1000), off the
       * drawing. Unfolding only clears the flag and leaves the children where they were parked.
       */
      public void setFolded(boolean n){
          isFolded=n;
          if(isFolded){
              posx2=posx;
              posy2=posy;
              for(int i=0; i< children.length;i++){
                  if(children[i]!=null){
                      if(!(children[i] instanceof CLinkLine)){
                        children[i].setXY(-1000, -1000);
                        if(children[i] instanceof CObjectComplex){
                        ((CObjectComplex)children[i]).setX2(-1000);
                        ((CObjectComplex)children[i]).setY2(-1000);
                        }
                      }
                  }
              }
          }
      }      



	// Used in the analysis phase             
public CGraphObject searchObject(double x, double y, boolean b){

// Returns this node when it is hit and visible; otherwise the first direct child hit, recursing
// into complex children that miss. With b false, link lines are skipped. Each isInside call along
// the way also updates that node's isSelectedLeft.
if(isInside((int) x, (int) y) &&isVisible()){
return this;
}
for(int i=0; i< children.length;i++){
if(b||children[i] instanceof CLinkLine == false){
if(children[i]!=null){
if(children[i].isInside((int)x,(int) y)&&children[i].isVisible()){
return children[i];
}
else if(children[i].isComplexNode()){
CObjectComplex wwd=(CObjectComplex)children[i];
CGraphObject y2=wwd.searchObject(x, y, b);
if(y2!=null)return y2;
}

}
}
}
return null;
}

     
/**
 * Returns the container whose direct child has the same ID as po; matching is by getID_Object, not
 * by reference.
 */
public CObjectComplex getListObject(CGraphObject po){

for(int i=0; i< children.length;i++){
if(children[i]!=null){
if(children[i].getID_Object()==po.getID_Object()){
return this;
}
else if(children[i].isComplexNode()){
CObjectComplex wq=((CObjectComplex)children[i]).getListObject(po);
if(wq!=null){
return wq;
}
}
}
}
return null;
}

// Return (lcp) an elements of the sequence

public CObjectComplex getSelectedObjectList(){

// Same search as getListObject but for this node's selectedObject, which must not be null here.
for(int i=0; i< children.length;i++){
if(children[i]!=null){
if(children[i].getID_Object()==selectedObject.getID_Object()){
return this;
}

else if(children[i].isComplexNode()){
CObjectComplex wq=((CObjectComplex)children[i]).getListObject(selectedObject);
if(wq!=null){
return wq;
}
}
}
}
return null;
}

//Method used in the analysis phase to get the first object (lcp) of the flow
public void initList(){
// Sets the cursor shared with getNextObject to the first occupied slot, and the assignment to i
// ends the loop. initList must run before a sequence of getNextObject calls; with every slot empty
// the cursor keeps its old value.
for(int i=0; i< children.length;i++){
if(children[i]!=null){
firstobject=i; i=children.length;
}
}
}       
                
public CGraphObject getNextObject(){
                
// Returns the child under the cursor and moves the cursor past it, stepping over empty slots. Once
// the cursor passes the end of the array, null comes back.
for(int i=firstobject; i< children.length;i++){
if(children[i]!=null){
CGraphObject wwd=children[firstobject++];
return wwd;
}
firstobject++;
}
return null;	
}

public void insertObject(CGraphObject wwd){
int i=0;

// The empty-bodied loop only finds the first free slot; the child is then appended without a new
// layout.
for (i=0; children[i]!= null; i++);
wwd.setInsideFaultHandler(isInsideFaultHandler());
children[i]=wwd;
nbObjects++;
}


/**
 * Stops at the first empty slot. A complex child is searched through its own findObjectById, which
 * also checks the child's own ID, so containers and leaves can both be found.
 */
public CGraphObject findObjectById(int id){
if(getID_Object()==id){
return this;
}

for(int i=0; i< children.length;i++){
if(children[i]!= null){
if(children[i].isComplexNode() ){
CObjectComplex wq=(CObjectComplex)children[i];
if(wq.findObjectById(id)!= null){return wq.findObjectById(id);}
}
else if(children[i].getID_Object()==id){return children[i];}
				
}
else i=children.length;
}

return null;
}

/**
 * Appends cose after the last packed child, the same way insertObject does.
 */
public void insertExistingSincronizedNode(CObjectComplex cose, int index){
int i=0;

for (i=0; children[i]!= null; i++);
cose.setInsideFaultHandler(isInsideFaultHandler());
children[i]=cose;
nbObjects++;
}

/**
 * Renumbers the subtree in pre-order starting at lastId, which this node takes, and returns how
 * many descendants it numbered so the caller can skip past them. Example: a node with leaves A and
 * B given 10 numbers itself 10, A 11 and B 12, and returns 2.
 */
public int reOrganizeId(int lastId){
int ret=0;
int ret1=0;
setId_Object(lastId++);
for(int i=0; i< children.length; i++){
if(children[i]!=null){
if(children[i].isComplexNode()){
int k=((CObjectComplex)children[i]).reOrganizeId(lastId);
ret1+=k;
// A complex child used lastId for itself plus k ids for its descendants, so the next free id is
// lastId+k+1.
lastId=lastId+k+1;
}
else{
children[i].setId_Object(lastId++);
}
ret ++;
}
}
return ret+ret1;
}

public void assignObjectsToLines(CObjectComplex cose){
// Passes cose down to every complex descendant, stopping at the first empty slot.
for(int i=0; i< children.length; i++){
if(children[i]!=null){
if(children[i].isComplexNode()){
((CObjectComplex)children[i]).assignObjectsToLines(cose);
}

}
else i=children.length;
}
}

public int countLinkLines(){
// A container reports no link lines of its own here.
return 0;            
}
              
//Used for canceling opereation of insertion in a complex BPEL activity
                
public int deleteObject(CGraphObject po){

// Removes po, matched with equals, from this subtree and returns its ID, or -1 when it is absent.
// A direct child is removed here; otherwise the first complex child that finds it returns its
// result.
int index=-1;
int ret=-1;

for(int i=0; i< children.length;i++){
if(children[i]!=null){
if(children[i].equals(po)){
ret=children[i].getID_Object();
index=i;
children[i]=null;
i=children.length;
}
else if(children[i].isComplexNode()){
CObjectComplex wq=(CObjectComplex)children[i];
int u=wq.deleteObject(po);
if(u >=0){
return u;
}
}

}

// Closes the hole by moving later children one slot left, so the packed-prefix rule holds, then
// decrements nbObjects. Example: removing B from A,B,C moves C to slot 1 and clears slot 2.
if(index>=0){
int j = index;
for(; j<children.length-1; j++){
if(children[j+1] != null){
children[j] = children[j+1];
}
else break;
}
children[j]=null;
nbObjects--;
}
}
return ret;
}      
                
         
public void moveHorizontal(double x){
// After the inherited move, the right anchor and every child shift by the same amount, so the
// whole subtree moves as one.
super.moveHorizontal(x);
posx2+=x;
for (int i=0; children[i]!= null; i++){
children[i].moveHorizontal(x);
}
}

public void moveVertical(double y){
super.moveVertical(y);
posy2+=y;
for (int i=0; children[i]!= null; i++){
children[i].moveVertical(y);
}
}      

/**
 * Finds the direct child under (x, y), recursing into complex children, and moves it one step
 * left. It either swaps places and positions with its left neighbour, or becomes the last child of
 * that neighbour when the neighbour is an open container that accepts its type. Returns true once
 * a child is hit, even if it cannot move.
 */
public boolean moveObjectLeft(double x, double y, CObjectComplex cOwner, int index){

for(int i = 0; i < children.length; i++){
if(children[i] == null) return false;

if(children[i].isInside((int)x, (int)y)){

CGraphObject cObj = children[i];
if(cObj.canMove() == false) return true;

if(i > minActivityIndex()){
if(isSimpleMove(cObj, children[i-1])==true){
double dx=children[i].getX();
double dy=children[i].getY();
children[i].setXY(children[i-1].getX(), children[i-1].getY());
children[i-1].setXY(dx, dy);
CGraphObject gg=children[i-1];
children[i-1]=children[i];
children[i]=gg;
}
else{
CObjectComplex vv=(CObjectComplex)children[i-1]; 
deleteObject(cObj);
vv.insertActivityByLast(cObj);
}
}
else{
tryMoveToParent(cObj, cOwner, index);
}
return true;
}
else if(children[i].isComplexNode()){
CObjectComplex cComplex = (CObjectComplex)children[i];
if(cComplex.moveObjectLeft(x, y, this, i))
return true;
}
}
return false;
}



/**
 * Mirror of moveObjectLeft. The child swaps with its right neighbour, or becomes the first child
 * of an open accepting neighbour through insertActivity. When it is last, it goes to the owner at
 * index+1, just after this container.
 */
public boolean moveObjectRight(double x, double y, CObjectComplex cOwner, int index){

for(int i = 0; i < children.length; i++){

if(children[i] == null) return false;

if(children[i].isInside((int)x, (int)y)){
CGraphObject cObj = children[i];             
if(cObj.canMove() == false) return true;
        
if(children[i+1] != null){
    
                if(isSimpleMove(cObj, children[i+1])==true){
                    double dx=children[i].getX();
                    double dy=children[i].getY();
                    children[i].setXY(children[i+1].getX(),
                                children[i+1].getY());
                    children[i+1].setXY(dx, dy); 
                    CGraphObject gg=children[i+1];
                    children[i+1]=children[i];
                    children[i]=gg;
                }
                else{
                        CObjectComplex vv=(CObjectComplex)children[i+1]; 
                        deleteObject(cObj);
                        vv.insertActivity(cObj);
                }
        }
        else{
                tryMoveToParent(cObj, cOwner, index+1);
        }
        return true;
}
else if(children[i].isComplexNode()){
CObjectComplex cComplex = (CObjectComplex)children[i];
if(cComplex.moveObjectRight(x, y, this, i))
return true;
}
}
return false;
}                   
                
/**
 * A swap is used unless the neighbour is an unfolded container whose canInsert accepts the moved
 * object's type; only then does the object go inside it.
 */
private boolean isSimpleMove(CGraphObject cObj1, CGraphObject cObj2){

if(cObj2.isComplexNode() == false) return true;

CObjectComplex cComplex2 = (CObjectComplex)cObj2;

if(cComplex2.isFolded() == true) return true;

if(cComplex2.canInsert(cObj1.getType().getType()) == true) return false;

return true;
}

/**
 * First child slot that holds a movable activity; canInsert, findChildBeforePoint and
 * moveObjectLeft start from it.
 */
protected int minActivityIndex(){
return 0;
}

/**
 * Without an owner, or when the owner refuses the type, nothing changes and false is returned.
 * Otherwise the object leaves this container first and is then inserted at index in the owner.
 */
private boolean tryMoveToParent(CGraphObject cObj, CObjectComplex cOwner, int index){
if(cOwner == null) return false;

if(cOwner.canInsert(cObj.getType().getType()) == false) return false;
                
deleteObject(cObj);
cOwner.insertActivity(cObj, index);

return true;
}      
                
/**
 * This method and the two after it forward to every non-empty slot of the whole array rather than
 * stopping at the first gap.
 */
public void deleteVariableByIndex(int index){
for (int i=0; i< children.length; i++){
if(children[i]!= null){
children[i].deleteVariableByIndex(index);
}
}
}

public void deletePartnerByIndex(int index){
for (int i=0; i< children.length; i++){
if(children[i]!= null){
children[i].deletePartnerByIndex(index);
}
}
}

public void deleteCorrelationByIndex(int index){
for (int i=0; i< children.length; i++){
if(children[i]!= null){
children[i].deleteCorrelationByIndex(index);
}
}
}

/**
 * Resets the inherited link buffer for this node, then for each child up to the first empty slot.
 */
public void initLinkBuffer(){
super.initLinkBuffer();
for(int i=0; i< children.length;i++){
if(children[i]!=null){
if(children[i].isComplexNode() ){
CObjectComplex wq=(CObjectComplex)children[i];
wq.initLinkBuffer();
}
else children[i].initLinkBuffer();			}
else i=children.length;
}
}

/**
 * Visits only complex children, down to the first empty slot; leaves are skipped and the result is
 * always true.
 */
public boolean generateLinkLinesCode(){
for(int i=0; i< children.length;i++){
if(children[i]!=null){
if(children[i].isComplexNode() ){
CObjectComplex wq=(CObjectComplex)children[i];
wq.generateLinkLinesCode();
}
}
else {
i=children.length;
}
}

return true;
}
        
/**
 * Compacts the layout bottom-up. Each complex child is reduced first; then a gap over 60 between a
 * child's bottom and the next child's top is closed in steps of 30 by moving all later siblings
 * up. A child whose left margin lies more than 100 right of posx is pulled left in steps of 50.
 * Example: a gap of 130 goes to 100, 70, then 40.
 */
public void reduceGraph(){
double xmax2=0, y1=posy, y12=0;
int i=0;
// A node without children keeps its anchors as they are.
if(children[0]==null) return;
// Visits every child, and only a child followed by a sibling has the gap to that sibling closed.
// The last child gets its margin checked again after the loop.
for(i=0; children[i]!=null; i++){
double y3=0;
if(children[i].isComplexNode()){
children[i].reduceGraph();
y3= ((CObjectComplex)children[i]).getBottom();
}
else y3=children[i].getBottom();
if(children[i+1]!=null){
double y5=children[i+1].getTop();
while(y5-y3>60){
for(int j=i+1; children[j]!=null; j++){
children[j].moveVertical(-30);
}
y5=y5-30;
}
}
double y4=children[i].getLeftMargin();
while(y4-posx>100){
children[i].moveHorizontal(-50);
y4=y4-50;
}
if(children[i].getRightMargin()>xmax2){
xmax2=children[i].getRightMargin();
}
if(children[i].getTop()<y1){
y1=children[i].getTop();
}
if(children[i].getBottom()>y12){
y12=children[i].getBottom();
}
}
// The loop stopped on the first empty slot, so i must step back to reach the last child.
i--;
double y4=children[i].getLeftMargin();
while(y4-posx>100){
children[i].moveHorizontal(-50);
y4=y4-50;
}
if(children[i].getRightMargin()>xmax2){
xmax2=children[i].getRightMargin();
}
// The right anchor goes 100 past the widest child. Both anchors are centred vertically between the
// smallest top, which starts from posy, and the largest bottom: a top of 20 and a bottom of 220
// give 120.
posx2=xmax2+100;
posy=posy2=y1+(y12-y1)/2;
}

/**
 * Lays the children out left to right inside the rectangle and depends on widths already set by
 * calculateDimension. The right anchor sits object_width - node_width past the corner. The first
 * child goes 50 past this node's own box, and each later child goes 50 past the previous one.
 * Example: corner x=0 and node_width 80 put the first child at 130, and if that child is 100 wide
 * the next starts at 280.
 */
public void recolocate(MyRectangle rectangle){
        if(isFolded==false){
            setXY(rectangle.getX(), rectangle.getY());
            setX2(rectangle.getX()+object_width-node_width);
            setY2(getY());
            int posqx=rectangle.getX()+node_width+50;
            for(int i=0; children[i]!=null; i++){
                if(children[i].isVisible()||children[i].isComplexNode()){
                   // Each child gets a rectangle sized to this node's object_width and
                   // object_height.
                   children[i].recolocate(new MyRectangle(posqx,
                           rectangle.getY(),
                            object_width, object_height));
                    posqx+=children[i].object_width+50;
                }
            }
        }
        else{
            // A folded node collapses both anchors onto the corner and leaves its children where
            // they are.
            setXY(rectangle.getX(), rectangle.getY());
            setX2(getX());
            setY2(getY());
        }
        
        
   }
                
/**
 * Translates the subtree by (dx, dy): the children first, then both anchors.
 */
protected void addOffset(int dx, int dy){
for(int i = 0; children[i] != null; i ++){
CGraphObject cObj = children[i];
cObj.addOffset(dx, dy);
}
setXY(getX() + dx, getY() + dy);
setX2(getX2() + dx);
setY2(getY2() + dy);
}
       
 
/**
 * Sizes come from the label's text width and font height, each plus 20. A folded node is a single
 * box. An open node is two node boxes 50 apart, plus each visible or complex child's width and 50
 * of spacing, and its height is that of the tallest of itself and those children. Example: a label
 * 60 wide gives node_width 80 and object_width 210, and a child 100 wide adds 150.
 */
public void calculateDimension(MyGraphics gItem){
if(isFolded){
object_width = gItem.getStringWidth(toString()) + 20;
object_height = gItem.getHeightFontMetric() + 20;
node_width = object_width;
node_height = object_height;
}
else{
node_width = gItem.getStringWidth(toString()) + 20;
node_height = gItem.getHeightFontMetric() + 20;
object_width = 2*node_width + 50;
object_height = node_height;
for(int i = 0; children[i]!= null; i ++){
CGraphObject cObj = children[i];
if(cObj.isVisible() || cObj.isComplexNode()){
cObj.calculateDimension(gItem);
object_width += cObj.getWidth() + 50;
if(cObj.getHeight() > object_height)
object_height = cObj.getHeight();
}
}
}
}       
                
public int generateCode(Visitor cVisitor, int maxID){

// Starts code generation from slot 0.
return generateCode(cVisitor,maxID,0);
}
                
public int generateCode(Visitor cVisitor, int maxID, int index){

// Generates each child in order from index, stopping at the first empty slot. The first negative
// result is passed straight up; otherwise 1 is returned.
for(int i = index; i < children.length && children[i] != null; i ++){
CGraphObject cObj = children[i];
int ret = cObj.generateCode(cVisitor, maxID);
if(ret < 0) return ret;
}
return 1;
}
       
 
public void paint(Visitor gfxe){
// A folded node draws none of its children here. Each child that is drawn gets a tree level one
// deeper than this node before it paints.
if(isFolded){
return;
}
for(int i = 0; i < children.length; i ++){
  if(children[i] != null){
    children[i].setTreeLevel(getTreeLevel() + 1);
    children[i].paint(gfxe);
  }
}
} 

/**
 * Subclass rule for whether a child of the given activity type may be placed inside; canInsert,
 * isSimpleMove and tryMoveToParent all rely on it.
 */
public abstract boolean canInsert(int type);
/**
 * Opens the editor for this node; defineNodeSelected reaches it through the selected child.
 */
public abstract void defineNode(MyFrame f, CMainObject cMainObj);                

/**
 * Exit point of an open complex child, where findChildBeforePoint starts the gap that follows it.
 */
protected abstract double getNextLeftNodeX(CObjectComplex cObj);

protected abstract double getNextLeftNodeY(CObjectComplex cObj);

/**
 * End point of the last gap that findChildBeforePoint tests.
 */
protected abstract double getFinalRightNodeX();

protected abstract double getFinalRightNodeY();





}
