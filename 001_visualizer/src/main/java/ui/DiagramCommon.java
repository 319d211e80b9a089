/*
 * Contract for diagram views: register an internal frame by name, and swap a class's or a
 * component's content for a given GraphicController.
 */
package ui;

import visualizer.figure.GraphicController;

public interface DiagramCommon {

	public void replaceClassContentFor(String aClassName, GraphicController aGController);
	public void registerComponent(String anInternalFrameName);
	public void replaceComponentClassContentFor(String anInternalFrameName, String componentName, GraphicController aGController);
}
