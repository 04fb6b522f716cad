/*
 * Maps LY_PLAN_DIDAT_PEDAG_T, one row per aula of a Turma, keyed by the five columns DISCIPLINA,
 * TURMA, ANO, SEMESTRE and AULA held in PlanoDidaticoPedagogicoTurmaID. The Turma and
 * Subdisciplina associations reuse key columns and are marked non-insertable and non-updatable, so
 * the key columns are written only from id and the associations only read them. The set of
 * DiarioEletronico entries is the inverse side of a relation owned by DiarioEletronico. Four text
 * fields and an update timestamp complete the row.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_PLAN_DIDAT_PEDAG_T")
public class PlanoDidaticoPedagogicoTurma implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Assigned by the caller; no generator is declared for the composite key.
	 */
	private PlanoDidaticoPedagogicoTurmaID id;
    /**
     * Must refer to the Turma whose key matches the first four parts of id, because both are read
     * from the same columns.
     */
    private Turma turma;
    private Subdisciplina subdisciplina;
    private String assuntoAtividades;
    private String bibliografia;
    private String observacoes;
    private String recursos;
    private Date stampAtualizacao;
    /**
     * Starts as an empty set, so the getter returns a non-null collection unless null is passed to
     * the full constructor or to the setter.
     */
    private Set<DiarioEletronico> diarioEletronicos = new HashSet<DiarioEletronico>(0);

    public PlanoDidaticoPedagogicoTurma() {
    }

    /**
     * id, turma and subdisciplina all draw on the DISCIPLINA column, so they must agree on the
     * discipline.
     */
    public PlanoDidaticoPedagogicoTurma(PlanoDidaticoPedagogicoTurmaID id, Turma turma, Subdisciplina subdisciplina) {
        this.id = id;
        this.turma = turma;
        this.subdisciplina = subdisciplina;
    }

    public PlanoDidaticoPedagogicoTurma(PlanoDidaticoPedagogicoTurmaID id, Turma turma, Subdisciplina subdisciplina, String assuntoAtividades, String bibliografia, String observacoes, String recursos, Date stampAtualizacao, Set<DiarioEletronico> diarioEletronicos) {
        this.id = id;
        this.turma = turma;
        this.subdisciplina = subdisciplina;
        this.assuntoAtividades = assuntoAtividades;
        this.bibliografia = bibliografia;
        this.observacoes = observacoes;
        this.recursos = recursos;
        this.stampAtualizacao = stampAtualizacao;
        // Stores the given set reference itself, not a copy.
        this.diarioEletronicos = diarioEletronicos;
    }

    /**
     * Five overrides pin each key property, including aula, to its column; the first four are the
     * same columns used by the Turma join below.
     */
    @EmbeddedId
    @AttributeOverrides(value = { @AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)), 
							        @AttributeOverride(name = "turma", column = @Column(name = "TURMA", nullable = false, length = 20)), 
							        @AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)), 
							        @AttributeOverride(name = "semestre", column = @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)),
							        @AttributeOverride(name = "aula", column = @Column(name = "AULA", nullable = false, length = 20))
									} )
    public PlanoDidaticoPedagogicoTurmaID getId() {
        return this.id;
    }

    public void setId(PlanoDidaticoPedagogicoTurmaID id) {
        this.id = id;
    }

    /**
     * insertable and updatable are false because these four columns are already written by the
     * embedded id; replacing turma alone does not change what is stored.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns( {
        @JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", nullable = false, insertable = false, updatable = false), 
        @JoinColumn(name = "TURMA", referencedColumnName = "TURMA", nullable = false, insertable = false, updatable = false), 
        @JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false), 
        @JoinColumn(name = "SEMESTRE", referencedColumnName = "SEMESTRE", nullable = false, insertable = false, updatable = false) } )
    public Turma getTurma() {
        return this.turma;
    }

    public void setTurma(Turma turma) {
        this.turma = turma;
    }

    /**
     * Joins on DISCIPLINA, which is shared with the key, plus SUBDISCIPLINA; the join is
     * read-only, so setSubdisciplina does not by itself write either column.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns( {
        @JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", nullable = false, insertable = false, updatable = false), 
        @JoinColumn(name = "SUBDISCIPLINA", referencedColumnName = "SUBDISCIPLINA", nullable = false, insertable = false, updatable = false) } )
    public Subdisciplina getSubdisciplina() {
        return this.subdisciplina;
    }

    public void setSubdisciplina(Subdisciplina subdisciplina) {
        this.subdisciplina = subdisciplina;
    }

    @Column(name = "ASSUNTO_ATIVIDADES", length = 2000)
    public String getAssuntoAtividades() {
        return this.assuntoAtividades;
    }

    public void setAssuntoAtividades(String assuntoAtividades) {
        this.assuntoAtividades = assuntoAtividades;
    }

    @Column(name = "BIBLIOGRAFIA", length = 2000)
    public String getBibliografia() {
        return this.bibliografia;
    }

    public void setBibliografia(String bibliografia) {
        this.bibliografia = bibliografia;
    }

    @Column(name = "OBSERVACOES", length = 2000)
    public String getObservacoes() {
        return this.observacoes;
    }

    public void setObservacoes(String observacoes) {
        this.observacoes = observacoes;
    }

    @Column(name = "RECURSOS", length = 2000)
    public String getRecursos() {
        return this.recursos;
    }

    public void setRecursos(String recursos) {
        this.recursos = recursos;
    }

    /**
     * Stored with both date and time; nothing in this class sets it, so it holds whatever the
     * caller supplies.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "STAMP_ATUALIZACAO", length = 23)
    public Date getStampAtualizacao() {
        return this.stampAtualizacao;
    }

    public void setStampAtualizacao(Date stampAtualizacao) {
        this.stampAtualizacao = stampAtualizacao;
    }

    /**
     * Inverse side: DiarioEletronico's planoDidaticoPedagogicoTurma property owns the link. Adding
     * to or removing from this set is not written to the database unless that property is also
     * set.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "planoDidaticoPedagogicoTurma")
    public Set<DiarioEletronico> getDiarioEletronicos() {
        return this.diarioEletronicos;
    }

    public void setDiarioEletronicos(Set<DiarioEletronico> diarioEletronicos) {
        this.diarioEletronicos = diarioEletronicos;
    }

}
