package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_agendamento_prova_candidatoId implements Serializable {
    private static final long serialVersionUID = 1L;
    private String            concurso;
    private String            candidato;
    private String            provavest;

    public Ly_agendamento_prova_candidatoId(String concurso, String candidato, String provavest) {
        this.concurso = concurso;
        this.candidato = candidato;
        this.provavest = provavest;
    }

    /**
     * JPA and getPK create the key empty and populate it through the setters.
     */
    public Ly_agendamento_prova_candidatoId() {
    }

    @Column(name = "CONCURSO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getConcurso() {
        return this.concurso;
    }

    public void setConcurso(String concurso) {
        this.concurso = concurso;
    }

    @Column(name = "CANDIDATO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getCandidato() {
        return this.candidato;
    }

    public void setCandidato(String candidato) {
        this.candidato = candidato;
    }

    @Column(name = "PROVAVEST", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getProvavest() {
        return this.provavest;
    }

    public void setProvavest(String provavest) {
        this.provavest = provavest;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Ly_agendamento_prova_candidatoId)) {
            return false;
        }
        Ly_agendamento_prova_candidatoId castOther = (Ly_agendamento_prova_candidatoId) other;
        return igual(this.getConcurso(), castOther.getConcurso())
                && igual(this.getCandidato(), castOther.getCandidato())
                && igual(this.getProvavest(), castOther.getProvavest());
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 37 * result + (getConcurso() == null ? 0 : getConcurso().hashCode());
        result = 37 * result + (getCandidato() == null ? 0 : getCandidato().hashCode());
        result = 37 * result + (getProvavest() == null ? 0 : getProvavest().hashCode());
        return result;
    }

    private static boolean igual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
