/*
 * Maps LY_REQ_MATRICULA, where each row attaches a named report and its binary content to a course
 * under a numbered requirement. The key is the embedded ReqMatriculaId, a course code plus a
 * number, and the course association reuses the key's CURSO column read-only.
 */
package techne.lyceum.nucleo.modelo;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Requisitos de matrícula que cada curso possui.
 *
 */
@Entity
@Table(name = "LY_REQ_MATRICULA")
public class ReqMatricula implements java.io.Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Composite key; its curso part is also the column that the curso association reads.
     */
    private ReqMatriculaId id;
    private Curso curso;
    private String nomeRelatorio;
    private byte[] conteudo;

    public ReqMatricula() {
    }

    /**
     * Sets every mapped property; the id's curso must name the same course as the Curso argument,
     * because only the id's value is written to CURSO.
     */
    public ReqMatricula(ReqMatriculaId id, Curso curso, String nomeRelatorio,
            byte[] conteudo) {
        this.id = id;
        this.curso = curso;
        this.nomeRelatorio = nomeRelatorio;
        this.conteudo = conteudo;
    }

    /**
     * REQ is a whole number of up to 10 digits, held in the id's long.
     */
    @EmbeddedId
    @AttributeOverrides({
        @AttributeOverride(name = "curso", column = @Column(name = "CURSO", nullable = false, length = 20))
        ,
        @AttributeOverride(name = "req", column = @Column(name = "REQ", nullable = false, precision = 10, scale = 0))})
    public ReqMatriculaId getId() {
        return this.id;
    }

    public void setId(ReqMatriculaId id) {
        this.id = id;
    }

    /**
     * Read-only, lazily loaded view of the CURSO key column; setting another Curso changes nothing
     * that is stored.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CURSO", nullable = false, insertable = false, updatable = false)
    public Curso getCurso() {
        return this.curso;
    }

    public void setCurso(Curso curso) {
        this.curso = curso;
    }

    /**
     * Required report name of at most 20 characters.
     */
    @Column(name = "NOME_RELATORIO", nullable = false, length = 20)
    public String getNomeRelatorio() {
        return this.nomeRelatorio;
    }

    public void setNomeRelatorio(String nomeRelatorio) {
        this.nomeRelatorio = nomeRelatorio;
    }

    /**
     * Required binary content; the getter returns and the setter stores the array reference
     * itself, so a caller's later changes to that array are seen by this entity.
     */
    @Column(name = "CONTEUDO", nullable = false)
    public byte[] getConteudo() {
        return this.conteudo;
    }

    public void setConteudo(byte[] conteudo) {
        this.conteudo = conteudo;
    }
}
