/*
 * JPA entity for table LY_APROVEITAMENTO_CREDITO, identified by the composite
 * AproveitamentoCreditoId (ALUNO, ANO, PERIODO, GRUPO, CHAVE). The mapping annotations sit on the
 * getters, so JPA uses property access and reads and writes state through these accessors. The
 * links to Aluno, PeriodoLetivo and GrupoDisciplinaEsc reuse the key columns as read-only joins,
 * so the id decides what gets stored and the linked objects must agree with it. The link to
 * ReconhecimentoCredito is the inverse side of a one-to-one, and its foreign key is owned by that
 * entity.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;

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

@Entity
@Table(name = "LY_APROVEITAMENTO_CREDITO")
public class AproveitamentoCredito implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Composite key. Its ALUNO, ANO, PERIODO and GRUPO columns also drive the three read-only
     * associations below, so changing these values changes which rows those associations load.
     */
    private AproveitamentoCreditoId id;
    private Aluno aluno;
    private PeriodoLetivo periodoLetivo;
    private GrupoDisciplinaEsc grupoDisciplinaEsc;
    private BigDecimal creditos;
    private String observacao;
    private BigDecimal ch;
    private String curso;
    private String turno;
    private String curriculo;
    private ReconhecimentoCredito reconhecimentoCredito;

    /**
     * JPA needs this no-argument constructor to create instances when it loads rows.
     */
    public AproveitamentoCredito() {
    }

    /**
     * Sets the key and the three associations and leaves every optional column null. Because the
     * associations are not insertable, the key passed here must already hold the same aluno, ano,
     * periodo and grupo values as the objects.
     */
    public AproveitamentoCredito(AproveitamentoCreditoId id, Aluno aluno, PeriodoLetivo periodoLetivo, GrupoDisciplinaEsc grupoDisciplinaEsc) {
        this.id = id;
        this.aluno = aluno;
        this.periodoLetivo = periodoLetivo;
        this.grupoDisciplinaEsc = grupoDisciplinaEsc;
    }

    public AproveitamentoCredito(AproveitamentoCreditoId id, Aluno aluno, PeriodoLetivo periodoLetivo, GrupoDisciplinaEsc grupoDisciplinaEsc, BigDecimal creditos, String observacao, BigDecimal ch, String curso, String turno, String curriculo, ReconhecimentoCredito reconhecimentoCredito) {
        this.id = id;
        this.aluno = aluno;
        this.periodoLetivo = periodoLetivo;
        this.grupoDisciplinaEsc = grupoDisciplinaEsc;
        this.creditos = creditos;
        this.observacao = observacao;
        this.ch = ch;
        this.curso = curso;
        this.turno = turno;
        this.curriculo = curriculo;
        this.reconhecimentoCredito = reconhecimentoCredito;
    }

    /**
     * Each override pins one key property to its column. CHAVE has precision 10, which can exceed
     * int range, so the id holds it as a long.
     */
    @EmbeddedId

    @AttributeOverrides({
        @AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
        @AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
        @AttributeOverride(name = "periodo", column = @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)),
        @AttributeOverride(name = "grupo", column = @Column(name = "GRUPO", nullable = false, length = 20)),
        @AttributeOverride(name = "chave", column = @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0))})
    public AproveitamentoCreditoId getId() {
        return this.id;
    }

    public void setId(AproveitamentoCreditoId id) {
        this.id = id;
    }

    /**
     * The join is marked insertable=false and updatable=false, so setAluno alone never changes the
     * stored ALUNO column. That value always comes from id.aluno.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ALUNO", nullable = false, insertable = false, updatable = false)
    public Aluno getAluno() {
        return this.aluno;
    }

    public void setAluno(Aluno aluno) {
        this.aluno = aluno;
    }

    /**
     * Two-column join that matches ANO and PERIODO against the columns of the same names in
     * PeriodoLetivo. Like the other key-based joins it is read-only.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({
        @JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "PERIODO", referencedColumnName = "PERIODO", nullable = false, insertable = false, updatable = false)})
    public PeriodoLetivo getPeriodoLetivo() {
        return this.periodoLetivo;
    }

    public void setPeriodoLetivo(PeriodoLetivo periodoLetivo) {
        this.periodoLetivo = periodoLetivo;
    }

    /**
     * Read-only join on GRUPO. The stored value comes from id.grupo, not from this property.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "GRUPO", nullable = false, insertable = false, updatable = false)
    public GrupoDisciplinaEsc getGrupoDisciplinaEsc() {
        return this.grupoDisciplinaEsc;
    }

    public void setGrupoDisciplinaEsc(GrupoDisciplinaEsc grupoDisciplinaEsc) {
        this.grupoDisciplinaEsc = grupoDisciplinaEsc;
    }

    /**
     * Precision 10 with no scale given. Any scale the BigDecimal carries depends on how the
     * provider and the database column treat it.
     */
    @Column(name = "CREDITOS", precision = 10)
    public BigDecimal getCreditos() {
        return this.creditos;
    }

    public void setCreditos(BigDecimal creditos) {
        this.creditos = creditos;
    }

    @Column(name = "OBSERVACAO", length = 100)
    public String getObservacao() {
        return this.observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    @Column(name = "CH", precision = 10)
    public BigDecimal getCh() {
        return this.ch;
    }

    public void setCh(BigDecimal ch) {
        this.ch = ch;
    }

    @Column(name = "CURSO", length = 20)
    public String getCurso() {
        return this.curso;
    }

    public void setCurso(String curso) {
        this.curso = curso;
    }

    @Column(name = "TURNO", length = 20)
    public String getTurno() {
        return this.turno;
    }

    public void setTurno(String turno) {
        this.turno = turno;
    }

    @Column(name = "CURRICULO", length = 20)
    public String getCurriculo() {
        return this.curriculo;
    }

    public void setCurriculo(String curriculo) {
        this.curriculo = curriculo;
    }

    /**
     * Inverse side, mappedBy "aproveitamentoCredito". Only ReconhecimentoCredito's property is
     * persisted, so setting this field without setting that one stores no link.
     */
    @OneToOne(fetch = FetchType.LAZY, mappedBy = "aproveitamentoCredito")
    public ReconhecimentoCredito getReconhecimentoCredito() {
        return this.reconhecimentoCredito;
    }

    public void setReconhecimentoCredito(ReconhecimentoCredito reconhecimentoCredito) {
        this.reconhecimentoCredito = reconhecimentoCredito;
    }

}
