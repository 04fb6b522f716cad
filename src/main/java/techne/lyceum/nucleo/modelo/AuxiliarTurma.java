/*
 * Maps LY_AUXTURMA, where each row ties an auxiliar to a class offering identified by disciplina,
 * turma, ano and semestre, all held in the composite AuxiliarTurmaId. The same four columns also
 * drive the lazy many-to-one link to Turma. That link is mapped read-only, so the stored values
 * come from the id and the turma field only reflects them. The row also holds a funcao code, an
 * optional aluno, a one-character monitoriaPaga flag, and two inverse one-to-many sets of
 * AgendaAuxturma and AuxturmaUnidade rows.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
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

@Entity
@Table(name = "LY_AUXTURMA")
public class AuxiliarTurma implements Serializable {

    private static final long serialVersionUID = 1L;
    private AuxiliarTurmaId id;
    private Turma turma;
    private String funcao;
    private String aluno;
    /**
     * A primitive char, so a row built with the no-argument constructor carries the char zero
     * value unless this is set. The MONITORIA_PAGA column is non-null with length 1.
     */
    private char monitoriaPaga;
    /**
     * Both sets start empty rather than null. The 0 is only the initial capacity.
     */
    private Set<AgendaAuxturma> agendaAuxturmas = new HashSet<AgendaAuxturma>(0);
    private Set<AuxturmaUnidade> auxturmaUnidades = new HashSet<AuxturmaUnidade>(0);

    public AuxiliarTurma() {
    }

    /**
     * aluno is left null here, which ALUNO allows. The two sets keep their empty defaults.
     */
    public AuxiliarTurma(AuxiliarTurmaId id, Turma turma, String funcao, char monitoriaPaga) {
        this.id = id;
        this.turma = turma;
        this.funcao = funcao;
        this.monitoriaPaga = monitoriaPaga;
    }

    /**
     * Stores the caller's sets themselves, not copies.
     */
    public AuxiliarTurma(AuxiliarTurmaId id, Turma turma, String funcao, String aluno, char monitoriaPaga, Set<AgendaAuxturma> agendaAuxturmas, Set<AuxturmaUnidade> auxturmaUnidades) {
        this.id = id;
        this.turma = turma;
        this.funcao = funcao;
        this.aluno = aluno;
        this.monitoriaPaga = monitoriaPaga;
        this.agendaAuxturmas = agendaAuxturmas;
        this.auxturmaUnidades = auxturmaUnidades;
    }

    /**
     * The overrides name the five key columns. The first four are the same columns that the turma
     * join below reads.
     */
    @EmbeddedId
    @AttributeOverrides({
        @AttributeOverride(name = "disciplina", column =
        @Column(name = "DISCIPLINA", nullable = false, length = 20)),
         @AttributeOverride(name = "turma", column =
        @Column(name = "TURMA", nullable = false, length = 20)),
         @AttributeOverride(name = "ano", column =
        @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
        @AttributeOverride(name = "semestre", column =
        @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0))  ,
         @AttributeOverride(name = "auxiliar", column =
        @Column(name = "AUXILIAR", nullable = false, length = 20))})
public AuxiliarTurmaId getId() {
        return this.id;
    }

    public void setId(AuxiliarTurmaId id) {
        this.id = id;
    }

    /**
     * insertable and updatable are false because DISCIPLINA, TURMA, ANO and SEMESTRE are already
     * written through the embedded id, which leaves one writable mapping per column. Setting turma
     * never changes those columns. To move a row to another class, change the id, and keep turma
     * pointing at the matching Turma.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns( 
        {
        @JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", nullable = false, insertable = false, updatable = false)
        ,
        @JoinColumn(name = "TURMA", referencedColumnName = "TURMA", nullable = false, insertable = false, updatable = false)
        ,
        @JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false)
        ,
        @JoinColumn(name = "SEMESTRE", referencedColumnName = "SEMESTRE", nullable = false, insertable = false, updatable = false)
    }
    )
    public Turma getTurma() {
        return this.turma;
    }

    public void setTurma(Turma turma) {
        this.turma = turma;
    }

    @Column(name = "FUNCAO", nullable = false, length = 20)
    public String getFuncao() {
        return this.funcao;
    }

    public void setFuncao(String funcao) {
        this.funcao = funcao;
    }

    /**
     * The only non-key column here without nullable = false, so it may stay null.
     */
    @Column(name = "ALUNO", length = 20)
    public String getAluno() {
        return this.aluno;
    }

    public void setAluno(String aluno) {
        this.aluno = aluno;
    }

    @Column(name = "MONITORIA_PAGA", nullable = false, length = 1)
    public char getMonitoriaPaga() {
        return this.monitoriaPaga;
    }

    public void setMonitoriaPaga(char monitoriaPaga) {
        this.monitoriaPaga = monitoriaPaga;
    }

    /**
     * Both sets are inverse sides mapped by an auxiliarTurma field on the child entity, so adding
     * to them here does not by itself write the link. Both load lazily on first access.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "auxiliarTurma")
    public Set<AgendaAuxturma> getAgendaAuxturmas() {
        return this.agendaAuxturmas;
    }

    public void setAgendaAuxturmas(Set<AgendaAuxturma> agendaAuxturmas) {
        this.agendaAuxturmas = agendaAuxturmas;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "auxiliarTurma")
    public Set<AuxturmaUnidade> getAuxturmaUnidades() {
        return this.auxturmaUnidades;
    }

    public void setAuxturmaUnidades(Set<AuxturmaUnidade> auxturmaUnidades) {
        this.auxturmaUnidades = auxturmaUnidades;
    }
}
