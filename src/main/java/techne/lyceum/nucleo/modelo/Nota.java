/*
 * Maps one row of LY_NOTA, keyed by the six-part NotaId of aluno, disciplina, turma, ano, semestre
 * and prova. The same key columns also back two read-only many-to-one links: Matricula uses the
 * first five and Prova uses all but ALUNO. Those join columns are neither insertable nor
 * updatable, so the key values are written only through the embedded id, and a caller must fill
 * NotaId to match the linked objects. The other getters map plain value columns, and the
 * observation is reached through the inverse side of a one-to-one.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "LY_NOTA")
public class Nota implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Composite key whose fields are the only source of the ALUNO, DISCIPLINA, TURMA, ANO,
     * SEMESTRE and PROVA values persisted for this row.
     */
    private NotaId id;
    private Matricula matricula;
    private Prova prova;
    private String conceito;
    private Short ordem;
    private Long formulario;
    private Date data;
    private Boolean compareceu;
    /**
     * Inverse side of a one-to-one owned by NotaObservacao's nota property; setting it here writes
     * nothing unless that side also points back to this Nota.
     */
    private NotaObservacao notaObservacao;

    public Nota() {
    }

    /**
     * Sets only the key and the two links; every value column stays null.
     */
    public Nota(NotaId id, Matricula matricula, Prova prova) {
        this.id = id;
        this.matricula = matricula;
        this.prova = prova;
    }

    public Nota(NotaId id, Matricula matricula, Prova prova, String conceito,
            Short ordem, Long formulario, Date data, Boolean compareceu,
            NotaObservacao notaObservacao) {
        this.id = id;
        this.matricula = matricula;
        this.prova = prova;
        this.conceito = conceito;
        this.ordem = ordem;
        this.formulario = formulario;
        this.data = data;
        this.compareceu = compareceu;
        this.notaObservacao = notaObservacao;
    }

    /**
     * Each override pins one NotaId property to its column, so these names must match NotaId's
     * property names exactly.
     */
    @EmbeddedId
    @AttributeOverrides( {
        @AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
        @AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)),
        @AttributeOverride(name = "turma", column = @Column(name = "TURMA", nullable = false, length = 20)),
        @AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
        @AttributeOverride(name = "semestre", column = @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)),
        @AttributeOverride(name = "prova", column = @Column(name = "PROVA", nullable = false, length = 10)) })
    public NotaId getId() {
        return this.id;
    }

    public void setId(NotaId id) {
        this.id = id;
    }

    /**
     * Loaded lazily on first access; replacing this object does not change the stored key columns,
     * which come from id alone.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns( {
        @JoinColumn(name = "ALUNO", referencedColumnName = "ALUNO", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "TURMA", referencedColumnName = "TURMA", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "SEMESTRE", referencedColumnName = "SEMESTRE", nullable = false, insertable = false, updatable = false) })
    public Matricula getMatricula() {
        return this.matricula;
    }

    public void setMatricula(Matricula matricula) {
        this.matricula = matricula;
    }

    /**
     * Shares DISCIPLINA, TURMA, ANO and SEMESTRE with the Matricula link and adds PROVA, so both
     * links resolve from the same key values.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns( {
        @JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "TURMA", referencedColumnName = "TURMA", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "SEMESTRE", referencedColumnName = "SEMESTRE", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "PROVA", referencedColumnName = "PROVA", nullable = false, insertable = false, updatable = false) })
    public Prova getProva() {
        return this.prova;
    }

    public void setProva(Prova prova) {
        this.prova = prova;
    }

    @Column(name = "CONCEITO", length = 15)
    public String getConceito() {
        return this.conceito;
    }

    public void setConceito(String conceito) {
        this.conceito = conceito;
    }

    @Column(name = "ORDEM", precision = 3, scale = 0)
    public Short getOrdem() {
        return this.ordem;
    }

    public void setOrdem(Short ordem) {
        this.ordem = ordem;
    }

    @Column(name = "FORMULARIO", precision = 15, scale = 0)
    public Long getFormulario() {
        return this.formulario;
    }

    public void setFormulario(Long formulario) {
        this.formulario = formulario;
    }

    /**
     * Stored with both date and time; the getter hands back the same Date instance held here, so a
     * caller's changes to it reach the entity.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DATA", length = 23)
    public Date getData() {
        return this.data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    /**
     * Persisted through the Hibernate type registered as sim_nao into a one-character column; null
     * is allowed.
     */
    @Column(name = "COMPARECEU", length = 1)
    @Type(type="sim_nao")
    public Boolean getCompareceu() {
        return this.compareceu;
    }

    public void setCompareceu(Boolean compareceu) {
        this.compareceu = compareceu;
    }

    /**
     * @return the notaObservacao
     */
    @OneToOne(fetch=FetchType.LAZY,mappedBy="nota")
    public NotaObservacao getNotaObservacao() {
        return notaObservacao;
    }

    /**
     * @param notaObservacao the notaObservacao to set
     */
    public void setNotaObservacao(NotaObservacao notaObservacao) {
        this.notaObservacao = notaObservacao;
    }


}
