/*
 * Persistent row of LY_PREMATR_INSTRUCOES holding a labelled text (rotulo and descricao) placed at
 * position ordem within one OfertaCurso. The table's unique constraint on OFERTA_DE_CURSO and
 * ORDEM lets each position appear only once per course offer. No generator is declared on the id,
 * so whoever creates an instance must assign idPrematrInstr before persisting it.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

/**
 * Modelo JPA para a entidade PrematrInstrucoes
 */
@Entity
@Table(name="LY_PREMATR_INSTRUCOES"
    ,uniqueConstraints=@UniqueConstraint(columnNames={"OFERTA_DE_CURSO", "ORDEM"}))
public class PrematrInstrucoes implements Serializable {

    public PrematrInstrucoes() {
    }

    // Sets every column marked nullable=false, so an instance built here can be persisted once the
    // OfertaCurso is itself managed.
    public PrematrInstrucoes(long idPrematrInstr, OfertaCurso ofertaCurso, short ordem, String rotulo, String descricao) {
        this.idPrematrInstr = idPrematrInstr;
        this.ofertaCurso = ofertaCurso;
        this.ordem = ordem;
        this.rotulo = rotulo;
        this.descricao = descricao;
    }

    @Id 
    @Column(name="ID_PREMATR_INSTR", unique=true, nullable=false, precision=10, scale=0)
    public long getIdPrematrInstr() {
        return this.idPrematrInstr;
    }

    public void setIdPrematrInstr(long idPrematrInstr) {
        this.idPrematrInstr = idPrematrInstr;
    }

    // Loaded lazily, so reading its fields outside an open persistence context may fail. Its join
    // column is half of the unique constraint.
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="OFERTA_DE_CURSO", nullable=false)
    public OfertaCurso getOfertaCurso() {
        return this.ofertaCurso;
    }

    public void setOfertaCurso(OfertaCurso ofertaCurso) {
        this.ofertaCurso = ofertaCurso;
    }

    // Together with the offer this must be unique. Two instructions with the same ordem in one
    // offer break the constraint when the row is written. Precision 3 allows up to three digits.
    @Column(name="ORDEM", nullable=false, precision=3, scale=0)
    public short getOrdem() {
        return this.ordem;
    }

    public void setOrdem(short ordem) {
        this.ordem = ordem;
    }

    // The label holds up to 100 characters, while the description below holds up to 2000. Both are
    // required.
    @Column(name="ROTULO", nullable=false, length=100)
    public String getRotulo() {
        return this.rotulo;
    }

    public void setRotulo(String rotulo) {
        this.rotulo = rotulo;
    }

    @Column(name="DESCRICAO", nullable=false, length=2000)
    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    private long idPrematrInstr;

    private OfertaCurso ofertaCurso;

    private short ordem;

    private String rotulo;

    private String descricao;

    /**
     * Versão da classe para efeito de serialização.
     */
    private static final long serialVersionUID = 1L;

}
