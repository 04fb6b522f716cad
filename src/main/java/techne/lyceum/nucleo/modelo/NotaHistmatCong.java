/*
 * Maps LY_NOTA_HISTMAT_CONG, keyed by the six-part NotaHistmatCongId. Five of those columns, all
 * but NOTA_ID, also resolve a lazy, read-only HistmatriculaCong link. So one HistmatriculaCong row
 * can have several rows here, told apart by the one-character NOTA_ID. Key values reach the
 * database only through the embedded id, and the other getters map plain value columns.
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
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_NOTA_HISTMAT_CONG")
public class NotaHistmatCong implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Sole writer of the ALUNO, ORDEM, ANO, SEMESTRE, DISCIPLINA and NOTA_ID values for this row.
     */
    private NotaHistmatCongId id;
    private HistmatriculaCong histmatriculaCong;
    private String conceito;
    private Date data;
    private String observacao;
    private Character compareceu;

    public NotaHistmatCong() {
    }

    /**
     * Sets the key and link only; conceito, data, observacao and compareceu stay null.
     */
    public NotaHistmatCong(NotaHistmatCongId id,
            HistmatriculaCong histmatriculaCong) {
        this.id = id;
        this.histmatriculaCong = histmatriculaCong;
    }

    public NotaHistmatCong(NotaHistmatCongId id,
            HistmatriculaCong histmatriculaCong, String conceito, Date data,
            String observacao, Character compareceu) {
        this.id = id;
        this.histmatriculaCong = histmatriculaCong;
        this.conceito = conceito;
        this.data = data;
        this.observacao = observacao;
        this.compareceu = compareceu;
    }

    /**
     * Each override ties a NotaHistmatCongId property name to its column, so renaming a property
     * there needs the same change here.
     */
    @EmbeddedId
    @AttributeOverrides( {
        @AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
        @AttributeOverride(name = "ordem", column = @Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)),
        @AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
        @AttributeOverride(name = "semestre", column = @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)),
        @AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)),
        @AttributeOverride(name = "notaId", column = @Column(name = "NOTA_ID", nullable = false, length = 1)) })
    public NotaHistmatCongId getId() {
        return this.id;
    }

    public void setId(NotaHistmatCongId id) {
        this.id = id;
    }

    /**
     * The join columns are neither insertable nor updatable, so assigning another
     * HistmatriculaCong does not move this row; change the id parts instead.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns( {
        @JoinColumn(name = "ALUNO", referencedColumnName = "ALUNO", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "ORDEM", referencedColumnName = "ORDEM", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "SEMESTRE", referencedColumnName = "SEMESTRE", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", nullable = false, insertable = false, updatable = false) })
    public HistmatriculaCong getHistmatriculaCong() {
        return this.histmatriculaCong;
    }

    public void setHistmatriculaCong(HistmatriculaCong histmatriculaCong) {
        this.histmatriculaCong = histmatriculaCong;
    }

    @Column(name = "CONCEITO", length = 15)
    public String getConceito() {
        return this.conceito;
    }

    public void setConceito(String conceito) {
        this.conceito = conceito;
    }

    /**
     * Timestamp column holding both date and time; the stored Date reference is returned as is, so
     * edits through it change the entity.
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
     * Length 2000 is the bound given to the schema; nothing here trims or checks longer text.
     */
    @Column(name = "OBSERVACAO", length = 2000)
    public String getObservacao() {
        return this.observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    /**
     * Mapped as a raw single character with no type conversion, so whatever code is stored comes
     * back unchanged, and null is allowed.
     */
    @Column(name = "COMPARECEU", length = 1)
    public Character getCompareceu() {
        return this.compareceu;
    }

    public void setCompareceu(Character compareceu) {
        this.compareceu = compareceu;
    }

}
