/*
 * Maps one row of LY_ALUNO_AREA as a JPA entity keyed by the five strings of AlunoAreaId. The
 * ALUNO key column also drives a lazy ManyToOne to Aluno, and CURSO, TURNO, CURRICULO and
 * AREA_CONCENTRACAO drive a lazy ManyToOne to AreaConcentracao. Both joins are read-only, so those
 * columns are written only through the id. The single-character, nullable COMPLETA is the only
 * column outside the key.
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
@Table(name = "LY_ALUNO_AREA")
public class AlunoArea implements Serializable {

    private static final long serialVersionUID = 1L;

    private AlunoAreaId id;
    private Aluno aluno;
    private AreaConcentracao areaConcentracao;
    /**
     * A boxed Character lets the nullable COMPLETA column load as null; the three-argument
     * constructor leaves it null.
     */
    private Character completa;

    public AlunoArea() {
    }

    public AlunoArea(AlunoAreaId id, Aluno aluno, AreaConcentracao areaConcentracao) {
        // Values are stored as given; nothing here checks that the id's strings agree with the
        // keys of the Aluno and AreaConcentracao passed in.
        this.id = id;
        this.aluno = aluno;
        this.areaConcentracao = areaConcentracao;
    }

    public AlunoArea(AlunoAreaId id, Aluno aluno, AreaConcentracao areaConcentracao, Character completa) {
        this.id = id;
        this.aluno = aluno;
        this.areaConcentracao = areaConcentracao;
        this.completa = completa;
    }

    /**
     * @return the id
     */
    @EmbeddedId
    @AttributeOverrides(value = {
        @AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
        @AttributeOverride(name = "curso", column = @Column(name = "CURSO", nullable = false, length = 20)),
        @AttributeOverride(name = "turno", column = @Column(name = "TURNO", nullable = false, length = 20)),
        @AttributeOverride(name = "curriculo", column = @Column(name = "CURRICULO", nullable = false, length = 20)),
        @AttributeOverride(name = "areaConcentracao", column = @Column(name = "AREA_CONCENTRACAO", nullable = false, length = 20))})
    public AlunoAreaId getId() {
        // All five key columns come from this id; ALUNO is shared with the Aluno join and the
        // other four with the AreaConcentracao join.
        return this.id;
    }

    /**
     * @param id the id to set
     */
    public void setId(AlunoAreaId id) {
        this.id = id;
    }

    /**
     * @return the aluno
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ALUNO", nullable = false, insertable = false, updatable = false)
    public Aluno getAluno() {
        return aluno;
    }

    /**
     * @param aluno the aluno to set
     */
    public void setAluno(Aluno aluno) {
        this.aluno = aluno;
    }

    /**
     * @return the areaConcentracao
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns(value = {
        @JoinColumn(name = "CURSO", referencedColumnName = "CURSO", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "TURNO", referencedColumnName = "TURNO", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "CURRICULO", referencedColumnName = "CURRICULO", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "AREA_CONCENTRACAO", referencedColumnName = "AREA_CONCENTRACAO", nullable = false, insertable = false, updatable = false)})
    public AreaConcentracao getAreaConcentracao() {
        // With lazy fetching this can be a proxy that loads on first access, which needs the
        // persistence context still open.
        return areaConcentracao;
    }

    /**
     * @param areaConcentracao the areaConcentracao to set
     */
    public void setAreaConcentracao(AreaConcentracao areaConcentracao) {
        // Setting a new AreaConcentracao changes no column; the stored values come only from the
        // id.
        this.areaConcentracao = areaConcentracao;
    }

    /**
     * @return the completa
     */
    @Column(name = "COMPLETA", length = 1)
    public Character getCompleta() {
        return completa;
    }

    /**
     * @param completa the completa to set
     */
    public void setCompleta(Character completa) {
        this.completa = completa;
    }

}
