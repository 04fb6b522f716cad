/*
 * Composite key of ConcursoDocTitulacoes made of a concurso code and a titulacao code. Null-safe
 * value equals and a 17/37 hashCode make separately built keys with equal parts interchangeable.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ConcursoDocTitulacoesId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String concurso;
    private String titulacao;

    public ConcursoDocTitulacoesId() {
    }

    public ConcursoDocTitulacoesId(String concurso, String titulacao) {
        this.concurso = concurso;
        this.titulacao = titulacao;
    }

    @Column(name = "CONCURSO", nullable = false, length = 20)
    public String getConcurso() {
        return this.concurso;
    }

    public void setConcurso(String concurso) {
        this.concurso = concurso;
    }

    @Column(name = "TITULACAO", nullable = false, length = 20)
    public String getTitulacao() {
        return this.titulacao;
    }

    public void setTitulacao(String titulacao) {
        this.titulacao = titulacao;
    }

    /**
     * Both parts must match; two nulls count as equal through the reference check, while a null
     * part never equals a non-null one.
     */
    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof ConcursoDocTitulacoesId)) {
            return false;
        }
        ConcursoDocTitulacoesId castOther = (ConcursoDocTitulacoesId) other;

        return ((this.getConcurso() == castOther.getConcurso()) || (this.getConcurso() != null && castOther.getConcurso() != null && this.getConcurso().equals(castOther.getConcurso())))
                && ((this.getTitulacao() == castOther.getTitulacao()) || (this.getTitulacao() != null && castOther.getTitulacao() != null && this.getTitulacao().equals(castOther.getTitulacao())));
    }

    @Override
    public int hashCode() {
        int result = 17;

        result = 37 * result + (getConcurso() == null ? 0 : this.getConcurso().hashCode());
        result = 37 * result + (getTitulacao() == null ? 0 : this.getTitulacao().hashCode());
        return result;
    }
}
