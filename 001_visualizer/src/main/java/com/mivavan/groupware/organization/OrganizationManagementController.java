/*
 * Gives the rest of the program one shared entry to organization management: a static init picks
 * the storage manager once, and each instance method passes its arguments straight to that manager
 * and returns its answer. Callers must go through init, since the constructor is private.
 */
package com.mivavan.groupware.organization;

/**
 * Single instance. Every method forwards unchanged to the manager set by the first init.
 */
public class OrganizationManagementController implements OrganizationManagementControllerInterface {
    /**
     * Stays null until the first init that completes; while it is null no instance exists, so no
     * forwarding method can run.
     */
    private static OrganizationManagementController organizationController = null;
    /**
     * Static and shared by the single instance; set by init before the manager's own init is
     * called.
     */
    private static OrganizationDBManagerInterface organizationDBManager;

    private OrganizationManagementController(){
    }

    public static OrganizationManagementController init(OrganizationDBManagerInterface newOrganizationDBManager){
        // Only the first successful call uses its argument: later calls skip this block and return
        // the existing controller, so passing a different manager then has no effect.
        if (organizationController == null) {
            organizationDBManager = newOrganizationDBManager;
            // If this throws, for example because newOrganizationDBManager is null, the field
            // keeps the new value but no controller is created, so the next init call tries again
            // with its own argument.
            organizationDBManager.init();
            // Created only after the manager's init returns, so any instance forwards to a manager
            // whose init has run.
            organizationController = new OrganizationManagementController();
        }
        return organizationController;
    }

    public Department[] searchDepartment(DepartmentSearchProperty properties) {
        return organizationDBManager.searchDepartment(properties);
    }

    public OrganizationResultStatus addDepartment(Department department) {
        return organizationDBManager.addDepartment(department);
    }

    public OrganizationResultStatus updateDepartment(Department department) {
        return organizationDBManager.updateDepartment(department);
    }

    public OrganizationResultStatus deleteDepartment(Department department) {
        return organizationDBManager.deleteDepartment(department);
    }

    public Department[] getAllDepartment() {
        return organizationDBManager.getAllDepartment();
    }

    public Team[] searchTeam(TeamSearchProperty properties) {
        return organizationDBManager.searchTeam(properties);
    }

    public OrganizationResultStatus addTeam(Team team) {
        return organizationDBManager.addTeam(team);
    }

    public OrganizationResultStatus updateTeam(Team team) {
        return organizationDBManager.updateTeam(team);
    }

    public OrganizationResultStatus deleteTeam(Team team) {
        return organizationDBManager.deleteTeam(team);
    }

    public Team[] getAllTeam(Department department) {
        return organizationDBManager.getAllTeam(department);
    }

    public Official[] searchOfficial(OfficialSearchProperty properties) {
        return organizationDBManager.searchOfficial(properties);
    }

    public OrganizationResultStatus addOfficial(Official official) {
        return organizationDBManager.addOfficial(official);
    }

    public OrganizationResultStatus updateOfficial(Official official) {
        return organizationDBManager.updateOfficial(official);
    }

    public OrganizationResultStatus deleteOfficial(Official official) {
        return organizationDBManager.deleteOfficial(official);
    }

    public Official[] getAllOfficial(Team team) {
        return organizationDBManager.getAllOfficial(team);
    }

    public String[][] getOrganizationTree() {
        return organizationDBManager.getOrganizationTree();
    }

    public OrganizationResultStatus changeDepartment(String id, String department, String team, String orders) {
        return organizationDBManager.changeDepartment(id, department, team, orders);
    }

    public Official[] getComOfficial() {
        return organizationDBManager.getComOfficial();
    }

    public Official[] getDepOfficial() {
        return organizationDBManager.getDepOfficial();
    }
}
