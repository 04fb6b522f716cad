/*
 * Maps one row of LY_HIST_FACULDADE, keyed by a student code and an order number held in
 * HistFaculdadeId. The row points to an Instituicao through OUTRA_FACULDADE and to an Aluno
 * through the ALUNO column, which the key also holds. HistoricoMatriculas rows refer back to it
 * through their histFaculdade property. The mapping annotations sit on the getters, so the
 * provider reads and writes state through these accessors rather than through the fields.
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
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_HIST_FACULDADE")
public class HistFaculdade implements Serializable {

    private static final long serialVersionUID = 1L;
    private HistFaculdadeId id;
    private Instituicao instituicao;
    private Aluno aluno;
    private String curso;
    private String nomeEpocaEstudou;
    private Long numeroAta;
    private Date dataAta;
    private String modalidade;
    private String leiRegente;
    /**
     * Starts as an empty set, so the getter returns a non-null collection after the no-argument or
     * three-argument constructor. The full constructor and the setter replace it with whatever is
     * passed, null included.
     */
    private Set<HistoricoMatriculas> historicoMatriculas = new HashSet<HistoricoMatriculas>(0);

    public HistFaculdade() {
    }

    /**
     * Sets only the three values whose mappings are declared not nullable: the key, the
     * institution and the student.
     */
    public HistFaculdade(HistFaculdadeId id, Instituicao instituicao, Aluno aluno) {
        this.id = id;
        this.instituicao = instituicao;
        this.aluno = aluno;
    }

    public HistFaculdade(HistFaculdadeId id, Instituicao instituicao, Aluno aluno, String curso, String nomeEpocaEstudou, Long numeroAta, Date dataAta, String modalidade, String leiRegente, Set<HistoricoMatriculas> historicoMatriculas) {
        this.id = id;
        this.instituicao = instituicao;
        this.aluno = aluno;
        this.curso = curso;
        this.nomeEpocaEstudou = nomeEpocaEstudou;
        this.numeroAta = numeroAta;
        this.dataAta = dataAta;
        this.modalidade = modalidade;
        this.leiRegente = leiRegente;
        this.historicoMatriculas = historicoMatriculas;
    }

    @EmbeddedId

    @AttributeOverrides({
        // Each override gives the key's aluno and ordem the same column name and limits that
        // HistFaculdadeId already declares for them.
        @AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20))
        ,
        @AttributeOverride(name = "ordem", column = @Column(name = "ORDEM", nullable = false, precision = 3, scale = 0))})
    public HistFaculdadeId getId() {
        return this.id;
    }

    public void setId(HistFaculdadeId id) {
        this.id = id;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "OUTRA_FACULDADE", nullable = false)
    public Instituicao getInstituicao() {
        return this.instituicao;
    }

    public void setInstituicao(Instituicao instituicao) {
        this.instituicao = instituicao;
    }

    /**
     * ALUNO is written through the key, so this mapping is marked not insertable and not updatable
     * to keep two mappings from writing one column. Calling setAluno does not change the stored
     * student. The key's aluno string must agree with it.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ALUNO", nullable = false, insertable = false, updatable = false)
    public Aluno getAluno() {
        return this.aluno;
    }

    public void setAluno(Aluno aluno) {
        this.aluno = aluno;
    }

    @Column(name = "CURSO", length = 50)
    public String getCurso() {
        return this.curso;
    }

    public void setCurso(String curso) {
        this.curso = curso;
    }

    @Column(name = "NOME_EPOCA_ESTUDOU", length = 100)
    public String getNomeEpocaEstudou() {
        return this.nomeEpocaEstudou;
    }

    public void setNomeEpocaEstudou(String nomeEpocaEstudou) {
        this.nomeEpocaEstudou = nomeEpocaEstudou;
    }

    @Column(name = "NUMERO_ATA", precision = 10, scale = 0)
    public Long getNumeroAta() {
        return this.numeroAta;
    }

    public void setNumeroAta(Long numeroAta) {
        this.numeroAta = numeroAta;
    }

    /**
     * TIMESTAMP keeps the time of day as well as the date when the column is read and written.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DATA_ATA", length = 23)
    public Date getDataAta() {
        return this.dataAta;
    }

    public void setDataAta(Date dataAta) {
        this.dataAta = dataAta;
    }

    @Column(name = "MODALIDADE", length = 20)
    public String getModalidade() {
        return this.modalidade;
    }

    public void setModalidade(String modalidade) {
        this.modalidade = modalidade;
    }

    @Column(name = "LEI_REGENTE", length = 100)
    public String getLeiRegente() {
        return this.leiRegente;
    }

    public void setLeiRegente(String leiRegente) {
        this.leiRegente = leiRegente;
    }

    /**
     * This is the inverse side, because HistoricoMatriculas owns the foreign key through
     * histFaculdade. Adding an element to this set alone writes nothing, so the other side must be
     * set as well. The set loads lazily on first access.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "histFaculdade")
    public Set<HistoricoMatriculas> getHistoricoMatriculass() {
        return this.historicoMatriculas;
    }

    public void setHistoricoMatriculass(Set<HistoricoMatriculas> historicoMatriculas) {
        this.historicoMatriculas = historicoMatriculas;
    }
}
