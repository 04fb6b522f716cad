/*
 * Holds the three string parts of the AplicQuestionario key as an embeddable value whose equality
 * and hash code depend on all three parts. JPA compares keys with equals and hashCode to tell
 * entities apart, so the two methods must agree: any two ids that are equal part by part always
 * produce the same hash.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/** Classe de Chave primária da classe AplicQuestionario
 */
@Embeddable
public class AplicQuestionarioId implements Serializable {

	private static final long serialVersionUID = 1L;
    private String tipoQuestionario;
    private String questionario;
    private String aplicacao;

    // --Construtores ----------------------------------------------------
    public AplicQuestionarioId() {
    }
    /**
     * Arguments are stored as given; null parts are accepted here even though the columns are not
     * nullable.
     */
    public AplicQuestionarioId(String tipoQuestionario, String questionario, String aplicacao) {
       this.tipoQuestionario = tipoQuestionario;
       this.questionario = questionario;
       this.aplicacao = aplicacao;
    }
   
    // --Getters e Setters -----------------------------------------------
    @Column(name = "TIPO_QUESTIONARIO", nullable = false, length = 20)
    public String getTipoQuestionario() {
        return this.tipoQuestionario;
    }
    public void setTipoQuestionario(String tipoQuestionario) {
        this.tipoQuestionario = tipoQuestionario;
    }

    @Column(name = "QUESTIONARIO", nullable = false, length = 20)
    public String getQuestionario() {
        return this.questionario;
    }
    public void setQuestionario(String questionario) {
        this.questionario = questionario;
    }

    @Column(name = "APLICACAO", nullable = false, length = 20)

    public String getAplicacao() {
        return this.aplicacao;
    }
    public void setAplicacao(String aplicacao) {
        this.aplicacao = aplicacao;
    }


    // --Métodos -----------------------------------------------------------
    public boolean equals(Object other) {
        // Each part matches when both sides hold the same reference, which covers the case where
        // both are null, or when both are non-null and equal. So (A, null, X) equals (A, null, X),
        // but (A, B, X) does not equal (A, null, X).
        if ((this == other)) return true;
		if ((other == null)) return false;
		// The check uses instanceof, so an instance of a subclass can compare equal to an instance
		// of this class.
		if (!(other instanceof AplicQuestionarioId)) return false;
		AplicQuestionarioId castOther = (AplicQuestionarioId) other;
		 
        return ( (this.getTipoQuestionario()==castOther.getTipoQuestionario()) || ( this.getTipoQuestionario()!=null && castOther.getTipoQuestionario()!=null && this.getTipoQuestionario().equals(castOther.getTipoQuestionario()) ) )
            && ( (this.getQuestionario()==castOther.getQuestionario()) || ( this.getQuestionario()!=null && castOther.getQuestionario()!=null && this.getQuestionario().equals(castOther.getQuestionario()) ) )
            && ( (this.getAplicacao()==castOther.getAplicacao()) || ( this.getAplicacao()!=null && castOther.getAplicacao()!=null && this.getAplicacao().equals(castOther.getAplicacao()) ) );
   }
    
    public int hashCode() {
         // Folds the parts in order as result = 37 * result + part hash, using 0 for a null part.
         // With all three parts null, the result is 17 * 37 * 37 * 37 = 861101.
         int result = 17;
         
         result = 37 * result + ( getTipoQuestionario() == null ? 0 : this.getTipoQuestionario().hashCode() );
         result = 37 * result + ( getQuestionario() == null ? 0 : this.getQuestionario().hashCode() );
         result = 37 * result + ( getAplicacao() == null ? 0 : this.getAplicacao().hashCode() );
         return result;
   }   
}
