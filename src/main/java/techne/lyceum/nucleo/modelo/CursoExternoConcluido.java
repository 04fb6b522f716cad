/*
 * Represents one course that a student completed elsewhere, stored in LY_H_CURSOS_CONCL_EXT and
 * identified by the composite key of student, course and closing date held in
 * CursoExternoConcluidoId. The student and course associations share the ALUNO and CURSO columns
 * with that key and are mapped read-only. As a result, the key object is what writes those
 * columns, while the associations only load the related entities lazily. The other properties are
 * nullable scalar columns for entry and closing periods, diploma registration data, official
 * letter details and notes, and are accessed through their getters and setters because the
 * annotations sit on the getters.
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
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_H_CURSOS_CONCL_EXT")
public class CursoExternoConcluido implements Serializable {

    private static final long serialVersionUID = 1L;
    
    /**
     * The key must be filled before persisting, because it is the only writable source of the
     * ALUNO and CURSO columns and the only source of DT_ENCERRAMENTO.
     */
    private CursoExternoConcluidoId id;
    private Instituicao instituicao;
    private CursoExterno cursoExterno;
    private Aluno aluno;
    private Short anoIngresso;
    private Byte semestreIngresso;
    private Date dataColacao;
    private Date dataDiploma;
    private Date dataReabertura;
    private String nomeReitor;
    private Short anoEncerramento;
    private Byte semestreEncerramento;
    private String diplomaFaculdade;
    private String registro;
    private Date dataRegistro;
    private String nomeDiploma;
    private String processo;
    private String livro;
    private String folhas;
    private Date dataRetiradaDiploma;
    private Long numOficio;
    private Date dataOficio;
    private String observacao;
    private String situacaoDiploma;

    public CursoExternoConcluido() {
    }

    /**
     * Builds the minimal instance from the key and the two required associations. The associations
     * should refer to the same student and course codes held in the key, since only the key's
     * values reach the ALUNO and CURSO columns.
     */
    public CursoExternoConcluido(CursoExternoConcluidoId id,
            CursoExterno cursoExterno, Aluno aluno) {
        this.id = id;
        this.cursoExterno = cursoExterno;
        this.aluno = aluno;
    }

    /**
     * Assigns every property as given, with no checks. The Date arguments are stored as the
     * instances themselves, so later changes the caller makes to them show through this entity.
     */
    public CursoExternoConcluido(CursoExternoConcluidoId id,
            Instituicao instituicao, CursoExterno cursoExterno, Aluno aluno,
            Short anoIngresso, Byte semestreIngresso, Date dataColacao,
            Date dataDiploma, Date dataReabertura, String nomeReitor,
            Short anoEncerramento, Byte semestreEncerramento,
            String diplomaFaculdade, String registro, Date dataRegistro,
            String nomeDiploma, String processo, String livro, String folhas,
            Date dataRetiradaDiploma, Long numOficio, Date dataOficio,
            String observacao, String situacaoDiploma) {
        this.id = id;
        this.instituicao = instituicao;
        this.cursoExterno = cursoExterno;
        this.aluno = aluno;
        this.anoIngresso = anoIngresso;
        this.semestreIngresso = semestreIngresso;
        this.dataColacao = dataColacao;
        this.dataDiploma = dataDiploma;
        this.dataReabertura = dataReabertura;
        this.nomeReitor = nomeReitor;
        this.anoEncerramento = anoEncerramento;
        this.semestreEncerramento = semestreEncerramento;
        this.diplomaFaculdade = diplomaFaculdade;
        this.registro = registro;
        this.dataRegistro = dataRegistro;
        this.nomeDiploma = nomeDiploma;
        this.processo = processo;
        this.livro = livro;
        this.folhas = folhas;
        this.dataRetiradaDiploma = dataRetiradaDiploma;
        this.numOficio = numOficio;
        this.dataOficio = dataOficio;
        this.observacao = observacao;
        this.situacaoDiploma = situacaoDiploma;
    }

    /**
     * Maps the three key parts to the non-null ALUNO, CURSO and DT_ENCERRAMENTO columns, which
     * together make a row unique. The same student can have the same external course more than
     * once only with different closing dates.
     */
    @EmbeddedId
    @AttributeOverrides({
            @AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
            @AttributeOverride(name = "curso", column = @Column(name = "CURSO", nullable = false, length = 20)),
            @AttributeOverride(name = "dtEncerramento", column = @Column(name = "DT_ENCERRAMENTO", nullable = false, length = 23)) })
    public CursoExternoConcluidoId getId() {
        return this.id;
    }

    public void setId(CursoExternoConcluidoId id) {
        this.id = id;
    }

    /**
     * The institution link is optional and writable, because OUTRA_FACULDADE carries no insertable
     * or updatable restriction. Setting or clearing this association changes that column on flush.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "OUTRA_FACULDADE")
    public Instituicao getInstituicao() {
        return this.instituicao;
    }

    public void setInstituicao(Instituicao instituicao) {
        this.instituicao = instituicao;
    }

    /**
     * Gives a read-only view of the CURSO column, which the key also maps. A different course set
     * here is not written and leaves the stored key unchanged, so change id.curso instead. The
     * lazy reference is resolved on first access.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CURSO", nullable = false, insertable = false, updatable = false)
    public CursoExterno getCursoExterno() {
        return this.cursoExterno;
    }

    public void setCursoExterno(CursoExterno cursoExterno) {
        this.cursoExterno = cursoExterno;
    }

    /**
     * Uses the same arrangement as the course link, over the ALUNO column. The stored student
     * comes from the key, and this association only loads it.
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
     * Precision 4 with scale 0 fits a four-digit year, and the Short wrapper lets the column stay
     * null.
     */
    @Column(name = "ANO_INGRESSO", precision = 4, scale = 0)
    public Short getAnoIngresso() {
        return this.anoIngresso;
    }

    public void setAnoIngresso(Short anoIngresso) {
        this.anoIngresso = anoIngresso;
    }

    @Column(name = "SEM_INGRESSO", precision = 1, scale = 0)
    public Byte getSemestreIngresso() {
        return this.semestreIngresso;
    }

    public void setSemestreIngresso(Byte semestreIngresso) {
        this.semestreIngresso = semestreIngresso;
    }

    /**
     * TIMESTAMP keeps both the date and the time of day, and every other Date column in this class
     * uses the same mapping.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_COLACAO", length = 23)
    public Date getDataColacao() {
        return this.dataColacao;
    }

    public void setDataColacao(Date dataColacao) {
        this.dataColacao = dataColacao;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_DIPLOMA", length = 23)
    public Date getDataDiploma() {
        return this.dataDiploma;
    }

    public void setDataDiploma(Date dataDiploma) {
        this.dataDiploma = dataDiploma;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_REABERTURA", length = 23)
    public Date getDataReabertura() {
        return this.dataReabertura;
    }

    public void setDataReabertura(Date dataReabertura) {
        this.dataReabertura = dataReabertura;
    }

    @Column(name = "NOME_REITOR", length = 100)
    public String getNomeReitor() {
        return this.nomeReitor;
    }

    public void setNomeReitor(String nomeReitor) {
        this.nomeReitor = nomeReitor;
    }

    /**
     * The closing year and semester mirror the entry pair with the same precision limits. They are
     * separate from the key's closing date, and this class does not keep them in step with it.
     */
    @Column(name = "ANO_ENCERRAMENTO", precision = 4, scale = 0)
    public Short getAnoEncerramento() {
        return this.anoEncerramento;
    }

    public void setAnoEncerramento(Short anoEncerramento) {
        this.anoEncerramento = anoEncerramento;
    }

    @Column(name = "SEM_ENCERRAMENTO", precision = 1, scale = 0)
    public Byte getSemestreEncerramento() {
        return this.semestreEncerramento;
    }

    public void setSemestreEncerramento(Byte semestreEncerramento) {
        this.semestreEncerramento = semestreEncerramento;
    }

    @Column(name = "DIPLOMA_FACULDADE", length = 20)
    public String getDiplomaFaculdade() {
        return this.diplomaFaculdade;
    }

    public void setDiplomaFaculdade(String diplomaFaculdade) {
        this.diplomaFaculdade = diplomaFaculdade;
    }

    @Column(name = "REGISTRO", length = 20)
    public String getRegistro() {
        return this.registro;
    }

    public void setRegistro(String registro) {
        this.registro = registro;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_REGISTRO", length = 23)
    public Date getDataRegistro() {
        return this.dataRegistro;
    }

    public void setDataRegistro(Date dataRegistro) {
        this.dataRegistro = dataRegistro;
    }

    @Column(name = "NOME_DIPLOMA", length = 100)
    public String getNomeDiploma() {
        return this.nomeDiploma;
    }

    public void setNomeDiploma(String nomeDiploma) {
        this.nomeDiploma = nomeDiploma;
    }

    @Column(name = "PROCESSO", length = 20)
    public String getProcesso() {
        return this.processo;
    }

    public void setProcesso(String processo) {
        this.processo = processo;
    }

    @Column(name = "LIVRO", length = 20)
    public String getLivro() {
        return this.livro;
    }

    public void setLivro(String livro) {
        this.livro = livro;
    }

    @Column(name = "FOLHAS", length = 20)
    public String getFolhas() {
        return this.folhas;
    }

    public void setFolhas(String folhas) {
        this.folhas = folhas;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_RETIRA_DIP", length = 23)
    public Date getDataRetiradaDiploma() {
        return this.dataRetiradaDiploma;
    }

    public void setDataRetiradaDiploma(Date dataRetiradaDiploma) {
        this.dataRetiradaDiploma = dataRetiradaDiploma;
    }

    /**
     * Holds a fifteen-digit integer column in a Long, whose range covers every fifteen-digit
     * value.
     */
    @Column(name = "NUM_OFICIO", precision = 15, scale = 0)
    public Long getNumOficio() {
        return this.numOficio;
    }

    public void setNumOficio(Long numOficio) {
        this.numOficio = numOficio;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_OFICIO", length = 23)
    public Date getDataOficio() {
        return this.dataOficio;
    }

    public void setDataOficio(Date dataOficio) {
        this.dataOficio = dataOficio;
    }

    /**
     * Holds free text of at most 2000 characters, as declared for the column.
     */
    @Column(name = "OBSERVACAO", length = 2000)
    public String getObservacao() {
        return this.observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    /**
     * Stores the diploma status as text of up to 40 characters, and this class places no limit on
     * which values it takes.
     */
    @Column(name = "SIT_DIPLOMA", length = 40)
    public String getSituacaoDiploma() {
        return this.situacaoDiploma;
    }

    public void setSituacaoDiploma(String situacaoDiploma) {
        this.situacaoDiploma = situacaoDiploma;
    }

}
