/*
 * Holds one row of the diagnosis table; New_Diagnoses fills each answer as 1 for yes and 0 for no.
 */
package com.pridevo.memorygame;

public class DiagnosisDataProvider {
    private String date;
    private int supplement;
    private int coffee;
    private int vitamin;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getSupplement() {
        return supplement;
    }

    public void setSupplement(int supplement) {
        this.supplement = supplement;
    }

    public int getVitamin() {
        return vitamin;
    }

    public void setVitamin(int vitamin) {
        this.vitamin = vitamin;
    }


    public int getCoffee() {
        return coffee;
    }

    public void setCoffee(int coffee) {
        this.coffee = coffee;
    }

    /**
     * Answers that are never set stay 0, which reads back the same as a no answer.
     */
    public DiagnosisDataProvider() {
    }

    /**
     * Parameter order is supplement, vitamin, coffee, unlike the table's vitamin, supplement,
     * coffee order.
     */
    public DiagnosisDataProvider(String date, int supplement, int vitamin, int coffee ) {
        this.date = date;
        this.coffee = coffee;
        this.supplement = supplement;
        this.vitamin = vitamin;
    }
}
