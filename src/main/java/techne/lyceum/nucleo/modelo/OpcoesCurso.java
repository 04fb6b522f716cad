/*
 * Maps LY_OPCOES_CURSO, whose composite key of CURSO, CHAVE and FACULDADE lives in an embedded
 * OpcoesCursoId, and exposes two lazy links reading those same columns: to the OpcoesUnid row
 * found by CHAVE and FACULDADE, and to the Curso found by CURSO. Only the key object writes these
 * columns.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_OPCOES_CURSO")
public class OpcoesCurso implements Serializable {

    private static final long serialVersionUID = 1L;
    private OpcoesCursoId id;
    private OpcoesUnid opcoesUnid;
    private Curso curso;

    public OpcoesCurso() {
    }

    public OpcoesCurso(OpcoesCursoId id, OpcoesUnid opcoesUnid, Curso curso) {
        this.id = id;
        this.opcoesUnid = opcoesUnid;
        this.curso = curso;
    }

    /**
     * The overrides bind each embedded property to its column, so the property names curso, chave
     * and faculdade inside OpcoesCursoId must match the names written here.
     */
    @EmbeddedId
    @AttributeOverrides({
        @AttributeOverride(name = "curso", column = @Column(name = "CURSO", nullable = false, length = 20)),
        @AttributeOverride(name = "chave", column = @Column(name = "CHAVE", nullable = false, precision = 6, scale = 0)),
        @AttributeOverride(name = "faculdade", column = @Column(name = "FACULDADE", nullable = false, length = 20))})
    public OpcoesCursoId getId() {
        return this.id;
    }

    public void setId(OpcoesCursoId id) {
        this.id = id;
    }

    /**
     * Not insertable or updatable because CHAVE and FACULDADE are already written through the id;
     * setting a different OpcoesUnid changes nothing in the row, so the id has to be kept
     * consistent with it by hand.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({
        @JoinColumn(name = "CHAVE", referencedColumnName = "CHAVE", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "FACULDADE", referencedColumnName = "FACULDADE", nullable = false, insertable = false, updatable = false)})
    public OpcoesUnid getOpcoesUnid() {
        return this.opcoesUnid;
    }

    public void setOpcoesUnid(OpcoesUnid opcoesUnid) {
        this.opcoesUnid = opcoesUnid;
    }

    /**
     * Read-only for the same reason: CURSO comes from the id, and the Curso loaded here is
     * whichever one that column points at.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CURSO", nullable = false, insertable = false, updatable = false)
    public Curso getCurso() {
        return this.curso;
    }

    public void setCurso(Curso curso) {
        this.curso = curso;
    }

}
