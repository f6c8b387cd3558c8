/*
 * Holds the logged-in user's profile. It has getters for every field, but setters only for the
 * admin flag, the appointment flag and the role.
 */
package com.dalvirex.yavatmal.model;

/**
 * The logged-in user as the server's login reply gives it; Session keeps it as JSON.
 */
public class UserDTO {
    private int id;
    private String its;
    private String name;
    private String email;
    private String mobile;
    private String address;
    /**
     * Read through isAdmin; JSON without this key leaves it false, the Java default.
     */
    private boolean admin;
    private boolean appointment;
    /**
     * An int, so JSON without a role leaves it at 0.
     */
    private int role;

    public int getId() {
        return id;
    }

    public String getIts() {
        return its;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public boolean isAppointment() {
        return appointment;
    }

    public void setAppointment(boolean appointment) {
        this.appointment = appointment;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }
}
