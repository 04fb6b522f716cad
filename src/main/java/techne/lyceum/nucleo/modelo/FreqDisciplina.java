/*
 * Maps a frequency entry defined for a disciplina, keyed by the disciplina code plus a short
 * frequency code held in FreqDisciplinaId. It links to the Disciplina and, optionally, to a
 * Docente. It also carries a description, a sort order, an on-line flag and optional subperiod and
 * subdisciplina values. The disciplina code is stored twice: in the key and in the association.
 * Only the key copy is written.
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
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_FREQ_DISCIPLINA")
public class FreqDisciplina implements Serializable
{
    private static final long serialVersionUID = 1L;
    private FreqDisciplinaId id;
    private Disciplina disciplina;
    private Docente docente;
    private String descricao;
    private short ordem;
    private Character onLine;
    private Byte subperiodo;
    private String subdisciplina;

    public FreqDisciplina()
    {
    }

    /**
     * Takes only the fields whose columns are non-null, so the result can be saved as is.
     */
    public FreqDisciplina(FreqDisciplinaId id, Disciplina disciplina,
            String descricao, short ordem)
    {
        this.id = id;
        this.disciplina = disciplina;
        this.descricao = descricao;
        this.ordem = ordem;
    }

    public FreqDisciplina(FreqDisciplinaId id, Disciplina disciplina,
            Docente docente, String descricao, short ordem, Character onLine,
            Byte subperiodo, String subdisciplina)
    {
        this.id = id;
        this.disciplina = disciplina;
        this.docente = docente;
        this.descricao = descricao;
        this.ordem = ordem;
        this.onLine = onLine;
        this.subperiodo = subperiodo;
        this.subdisciplina = subdisciplina;
    }

    /**
     * The key columns come from FreqDisciplinaId. Its DISCIPLINA column is the same column the
     * disciplina association reads.
     */
    @EmbeddedId
    @AttributeOverrides(
    {
        @AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)),
        @AttributeOverride(name = "freqDisciplina", column = @Column(name = "FREQ_DISCIPLINA", nullable = false, length = 4))
    })
    public FreqDisciplinaId getId()
    {
        return this.id;
    }

    public void setId(FreqDisciplinaId id)
    {
        this.id = id;
    }

    /**
     * Read-only mapping of the DISCIPLINA column, which the id already writes. Pointing this at a
     * different Disciplina does not change the stored code; change id.disciplina instead, or the
     * two will disagree after reload.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "DISCIPLINA", nullable = false, insertable = false, updatable = false)
    public Disciplina getDisciplina()
    {
        return this.disciplina;
    }

    public void setDisciplina(Disciplina disciplina)
    {
        this.disciplina = disciplina;
    }

    /**
     * Nullable join on NUM_FUNC, so an entry may have no docente.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "NUM_FUNC")
    public Docente getDocente()
    {
        return this.docente;
    }

    public void setDocente(Docente docente)
    {
        this.docente = docente;
    }

    @Column(name = "DESCRICAO", nullable = false, length = 200)
    public String getDescricao()
    {
        return this.descricao;
    }

    public void setDescricao(String descricao)
    {
        this.descricao = descricao;
    }

    /**
     * A precision of 3 limits stored values to at most three digits, although a short can hold
     * more.
     */
    @Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)
    public short getOrdem()
    {
        return this.ordem;
    }

    public void setOrdem(short ordem)
    {
        this.ordem = ordem;
    }

    /**
     * Kept as a raw one-character value with no conversion. Frequencia maps its ON_LINE column to
     * Boolean instead.
     */
    @Column(name = "ON_LINE", length = 1)
    public Character getOnLine()
    {
        return this.onLine;
    }

    public void setOnLine(Character onLine)
    {
        this.onLine = onLine;
    }

    @Column(name = "SUBPERIODO", precision = 2, scale = 0)
    public Byte getSubperiodo()
    {
        return this.subperiodo;
    }

    public void setSubperiodo(Byte subperiodo)
    {
        this.subperiodo = subperiodo;
    }

    @Column(name = "SUBDISCIPLINA", length = 20)
    public String getSubdisciplina()
    {
        return this.subdisciplina;
    }

    public void setSubdisciplina(String subdisciplina)
    {
        this.subdisciplina = subdisciplina;
    }
}
