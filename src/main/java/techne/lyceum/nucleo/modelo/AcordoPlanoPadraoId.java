/*
 * Composite key value for AcordoPlanoPadrao, made of opcaoAcordo and planopag, with equals and
 * hashCode based on both so Hibernate and hash-based collections compare keys by value.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class AcordoPlanoPadraoId implements Serializable{
    
    private static final long serialVersionUID = 1L;
    
    private long opcaoAcordo;
    private String planopag;

    public AcordoPlanoPadraoId() {
    }

    public AcordoPlanoPadraoId(long opcaoAcordo, String planopag) {
        this.opcaoAcordo = opcaoAcordo;
        this.planopag = planopag;
    }

    @Column(name = "OPCAO_ACORDO", nullable = false, precision = 10, scale = 0)
    public long getOpcaoAcordo() {
        return opcaoAcordo;
    }

    public void setOpcaoAcordo(long opcaoAcordo) {
        this.opcaoAcordo = opcaoAcordo;
    }

    @Column(name = "PLANOPAG", nullable = false, length = 20)
    public String getPlanopag() {
        return planopag;
    }

    public void setPlanopag(String planopag) {
        this.planopag = planopag;
    }

    /**
     * Two keys are equal when opcaoAcordo matches and planopag is either the same reference,
     * including both null, or equal by String.equals.
     */
    public boolean equals(Object other) {
        if ((this == other)) return true;
		if ((other == null)) return false;
		if (!(other instanceof AcordoPlanoPadraoId)) return false;
		AcordoPlanoPadraoId castOther = (AcordoPlanoPadraoId) other;

		return (this.getOpcaoAcordo()==(castOther.getOpcaoAcordo()))
                        &&
                        ( (this.getPlanopag()==castOther.getPlanopag()) || ( this.getPlanopag()!=null && castOther.getPlanopag()!=null && this.getPlanopag().equals(castOther.getPlanopag()) ) );
    }

    /**
     * Combines both fields with seed 17 and multiplier 37, and the cast keeps only the low 32 bits
     * of the long. Example: opcaoAcordo 5 and planopag null give 37*17+5 = 634, then 37*634+0 =
     * 23458.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + (int)this.getOpcaoAcordo();
        result = 37 * result + ( getPlanopag() == null ? 0 : this.getPlanopag().hashCode() );
        return result;
    }

}
