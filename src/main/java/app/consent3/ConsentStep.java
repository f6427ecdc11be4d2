/*
 * The three consent flow steps, in declared order: easy consent, ads consent, then finish.
 */
package app.consent3;

public enum ConsentStep {
   SHOW_EASY_CONSENT,
   SHOW_ADS_CONSENT,
   FINISH;

    ConsentStep() {
    }
}
