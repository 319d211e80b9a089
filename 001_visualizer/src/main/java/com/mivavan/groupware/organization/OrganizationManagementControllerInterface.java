/*
 * Caller-facing list of organization operations on departments, teams and employees, one method
 * for each method of OrganizationDBManagerInterface except init, with the same signatures.
 */
package com.mivavan.groupware.organization;

/**
 * 조직 관리(부서, 팀, 직원) 기능. 목록은 이름(직원은 id)이 "null"인 원소로 끝난다.
 */
public interface OrganizationManagementControllerInterface
{
    public Department[] searchDepartment(DepartmentSearchProperty properties);
    /**
     * Add, update and delete report their outcome as an OrganizationResultStatus, so callers read
     * the returned status.
     */
    public OrganizationResultStatus addDepartment(Department department);
    public OrganizationResultStatus updateDepartment(Department department);
    public OrganizationResultStatus deleteDepartment(Department department);
    public Department[] getAllDepartment();
    public Team[] searchTeam(TeamSearchProperty properties);
    public OrganizationResultStatus addTeam(Team team);
    public OrganizationResultStatus updateTeam(Team team);
    public OrganizationResultStatus deleteTeam(Team team);
    public Team[] getAllTeam(Department department);
    public Official[] searchOfficial(OfficialSearchProperty properties);
    public OrganizationResultStatus addOfficial(Official official);
    public OrganizationResultStatus updateOfficial(Official official);
    public OrganizationResultStatus deleteOfficial(Official official);
    public Official[] getAllOfficial(Team team);
    public String[][] getOrganizationTree();
    /**
     * Takes the employee as a String id plus department, team and orders Strings, so only those
     * values travel with the call.
     */
    public OrganizationResultStatus changeDepartment(String id, String department, String team, String orders);
    public Official[] getComOfficial();
    public Official[] getDepOfficial();
}
