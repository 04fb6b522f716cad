/*
 * Composite primary key embedded in AluBloqueiaBoleto, pairing a SESSAO_ID of up to 40 characters
 * with an ALUNO of up to 20; equals and hashCode both use the two strings, with two nulls counting
 * as equal.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable

public class AluBloqueiaBoletoId implements Serializable {

    private static final long serialVersionUID = 1L;

    private String sessaoId;
    private String aluno;

    public AluBloqueiaBoletoId() {
    }

    public AluBloqueiaBoletoId(String sessaoId, String aluno) {
        this.sessaoId = sessaoId;
        this.aluno = aluno;
    }

    /**
     * @return the sessaoId
     */
    @Column(name = "SESSAO_ID", nullable = false, length = 40)
    public String getSessaoId() {
        return sessaoId;
    }

    /**
     * @param sessaoId the sessaoId to set
     */
    public void setSessaoId(String sessaoId) {
        this.sessaoId = sessaoId;
    }

    /**
     * @return the aluno
     */
    @Column(name = "ALUNO", nullable = false, length = 20)
    public String getAluno() {
        return aluno;
    }

    /**
     * @param aluno the aluno to set
     */
    public void setAluno(String aluno) {
        this.aluno = aluno;
    }

    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        // instanceof accepts subclasses of this type as well.
        if (!(other instanceof AluBloqueiaBoletoId)) {
            return false;
        }
        AluBloqueiaBoletoId castOther = (AluBloqueiaBoletoId) other;

        // Each field matches when both sides are null or both are non-null and equal; a null on
        // one side only makes the ids differ.
        return ((this.getSessaoId() == castOther.getSessaoId()) || (this.getSessaoId() != null && castOther.getSessaoId() != null && this.getSessaoId().equals(castOther.getSessaoId())))
                && ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null && castOther.getAluno() != null && this.getAluno().equals(castOther.getAluno())));
    }

    @Override
    public int hashCode() {
        // A null field adds 0, so an id with both fields null hashes to 17 * 37 = 629 and then 629
        // * 37 = 23273.
        int result = 17;

        result = 37 * result + (getSessaoId() == null ? 0 : this.getSessaoId().hashCode());
        result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
        return result;
    }

}
