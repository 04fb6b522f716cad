/*
 * JPA entity for rows of LY_H_CURSOS_CONCL, which record a student's completion of a course and
 * curriculum: entry and closing terms, graduation and diploma dates, registration book data, and
 * related lookups. Its identifier is an embedded CursoConcluidoId whose CURSO, TURNO, CURRICULO
 * and ALUNO columns are also used by the aluno and curriculo associations. Those two associations
 * are mapped read-only, so the stored column values always come from the id. Every association is
 * lazily fetched and refers to other entities by foreign-key columns on this table. Two
 * constructors are provided: one with the id, the associations and the fields declared non-null,
 * and one that sets every field.
 */
package techne.lyceum.nucleo.modelo;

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
@Table(name="LY_H_CURSOS_CONCL"
)
public class CursoConcluido  implements java.io.Serializable {


	private static final long serialVersionUID = 1L;
	/**
	 * The key columns CURSO, TURNO, CURRICULO and ALUNO are written only through this object. Keep
	 * it consistent with the aluno and curriculo references.
	 */
	private CursoConcluidoId id;
     private Motivosaida motivosaida;
     private CausaEncerramento causaEncerramento;
     private Instituicao outraFaculdade;
     /**
      * Mirrors the ALUNO key column. Assigning a different Aluno here does not change the stored
      * column; only id does.
      */
     private Aluno aluno;
     private Instituicao faculdadeDiploma;
     /**
      * Mirrors the CURSO, TURNO and CURRICULO key columns and, like aluno, is read-only for
      * persistence.
      */
     private Curriculo curriculo;
     /**
      * Boxed types let these hold null in Java even though their columns are mapped non-null, so
      * they must be set before the row is written.
      */
     private Short anoIngresso;
     private Byte semestreIngresso;
     private Date dataColacao;
     private Date dataDiploma;
     private Date dataReabertura;
     private Short anoEncerramento;
     private Byte semestreEncerramento;
     private String registro;
     private Date dataRegistro;
     private String nomeDiploma;
     private String processo;
     private String livro;
     private String folhas;
     private String nomeReitor;
     private Date dataRetiradaDiploma;
     private Long numOficio;
     private Date dataOficio;
     private String observacao;
     private String situacaoDiploma;
     private Date dataInsercao;
     private Date dataUltimaAlteracao;


    /**
     * Required by JPA. Every field, including id, starts as null.
     */
    public CursoConcluido() {
    }

	
    /**
     * Sets id, the required MOTIVO reference, the two required entry fields, and the
     * aluno/curriculo references, which should describe the same values as id. Everything else
     * stays null.
     */
    public CursoConcluido(CursoConcluidoId id, Motivosaida motivosaida, Aluno aluno, Curriculo curriculo, Short anoIngresso, Byte semestreIngresso) {
        this.id = id;
        this.motivosaida = motivosaida;
        this.aluno = aluno;
        this.curriculo = curriculo;
        this.anoIngresso = anoIngresso;
        this.semestreIngresso = semestreIngresso;
    }
    /**
     * Assigns every field in declaration order, with no checks or defaults.
     */
    public CursoConcluido(CursoConcluidoId id, Motivosaida motivosaida, CausaEncerramento causaEncerramento, Instituicao outraFaculdade, Aluno aluno, Instituicao faculdadeDiploma, Curriculo curriculo, Short anoIngresso, Byte semestreIngresso, Date dataColacao, Date dataDiploma, Date dataReabertura, Short anoEncerramento, Byte semestreEncerramento, String registro, Date dataRegistro, String nomeDiploma, String processo, String livro, String folhas, String nomeReitor, Date dataRetiradaDiploma, Long numOficio, Date dataOficio, String observacao, String situacaoDiploma, Date dataInsercao, Date dataUltimaAlteracao) {
       this.id = id;
       this.motivosaida = motivosaida;
       this.causaEncerramento = causaEncerramento;
       this.outraFaculdade = outraFaculdade;
       this.aluno = aluno;
       this.faculdadeDiploma = faculdadeDiploma;
       this.curriculo = curriculo;
       this.anoIngresso = anoIngresso;
       this.semestreIngresso = semestreIngresso;
       this.dataColacao = dataColacao;
       this.dataDiploma = dataDiploma;
       this.dataReabertura = dataReabertura;
       this.anoEncerramento = anoEncerramento;
       this.semestreEncerramento = semestreEncerramento;
       this.registro = registro;
       this.dataRegistro = dataRegistro;
       this.nomeDiploma = nomeDiploma;
       this.processo = processo;
       this.livro = livro;
       this.folhas = folhas;
       this.nomeReitor = nomeReitor;
       this.dataRetiradaDiploma = dataRetiradaDiploma;
       this.numOficio = numOficio;
       this.dataOficio = dataOficio;
       this.observacao = observacao;
       this.situacaoDiploma = situacaoDiploma;
       this.dataInsercao = dataInsercao;
       this.dataUltimaAlteracao = dataUltimaAlteracao;
    }
   
     /**
      * The overrides restate the column names, lengths and non-null rules for the key properties
      * of the embedded id.
      */
     @EmbeddedId
    
    @AttributeOverrides( {
        @AttributeOverride(name="curso", column=@Column(name="CURSO", nullable=false, length=20) ), 
        @AttributeOverride(name="turno", column=@Column(name="TURNO", nullable=false, length=20) ), 
        @AttributeOverride(name="curriculo", column=@Column(name="CURRICULO", nullable=false, length=20) ), 
        @AttributeOverride(name="aluno", column=@Column(name="ALUNO", nullable=false, length=20) ), 
        @AttributeOverride(name="dtEncerramento", column=@Column(name="DT_ENCERRAMENTO", nullable=false, length=23) ) } )
    public CursoConcluidoId getId() {
        return this.id;
    }
    
    public void setId(CursoConcluidoId id) {
        this.id = id;
    }
    
/**
 * Required reference (MOTIVO is non-null). With lazy fetch the value may be a proxy that is loaded
 * on first access.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="MOTIVO", nullable=false)
    public Motivosaida getMotivosaida() {
        return this.motivosaida;
    }
    
    public void setMotivosaida(Motivosaida motivosaida) {
        this.motivosaida = motivosaida;
    }
/**
 * Optional reference; the CAUSA_ENCERR column may be null.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="CAUSA_ENCERR")
    public CausaEncerramento getCausaEncerramento() {
        return this.causaEncerramento;
    }
    
    public void setCausaEncerramento(CausaEncerramento causaEncerramento) {
        this.causaEncerramento = causaEncerramento;
    }
/**
 * Both this and faculdadeDiploma point to Instituicao, but through separate, nullable columns
 * (OUTRA_FACULDADE and DIPLOMA_FACULDADE).
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="OUTRA_FACULDADE")
    public Instituicao getOutraFaculdade() {
        return this.outraFaculdade;
    }
    
    public void setOutraFaculdade(Instituicao outraFaculdade) {
        this.outraFaculdade = outraFaculdade;
    }
/**
 * insertable/updatable=false because ALUNO is already written by the embedded id. This mapping
 * only loads the Aluno that the id's aluno value refers to.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="ALUNO", nullable=false, insertable=false, updatable=false)
    public Aluno getAluno() {
        return this.aluno;
    }
    
    public void setAluno(Aluno aluno) {
        this.aluno = aluno;
    }
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="DIPLOMA_FACULDADE")
    public Instituicao getFaculdadeDiploma() {
        return this.faculdadeDiploma;
    }
    
    public void setFaculdadeDiploma(Instituicao faculdadeDiploma) {
        this.faculdadeDiploma = faculdadeDiploma;
    }
/**
 * Joins on three columns that match Curriculo's CURSO, TURNO and CURRICULO. These are the same
 * columns as the key, so they are read-only here.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumns( {
        @JoinColumn(name="CURSO", referencedColumnName="CURSO", nullable=false, insertable=false, updatable=false),
        @JoinColumn(name="TURNO", referencedColumnName="TURNO", nullable=false, insertable=false, updatable=false),
        @JoinColumn(name="CURRICULO", referencedColumnName="CURRICULO", nullable=false, insertable=false, updatable=false) })
    public Curriculo getCurriculo() {
        return this.curriculo;
    }
    
    public void setCurriculo(Curriculo curriculo) {
        this.curriculo = curriculo;
    }
    
    /**
     * Up to 4 digits, stored in a Short. Together with SEM_INGRESSO (up to 2 digits, stored in a
     * Byte) it is required.
     */
    @Column(name="ANO_INGRESSO", nullable=false, precision=4, scale=0)
    public Short getAnoIngresso() {
        return this.anoIngresso;
    }
    
    public void setAnoIngresso(Short anoIngresso) {
        this.anoIngresso = anoIngresso;
    }
    
    @Column(name="SEM_INGRESSO", nullable=false, precision=2, scale=0)
    public Byte getSemestreIngresso() {
        return this.semestreIngresso;
    }
    
    public void setSemestreIngresso(Byte semestreIngresso) {
        this.semestreIngresso = semestreIngresso;
    }
    /**
     * TIMESTAMP keeps the time of day as well as the date. The same applies to every Date column
     * in this entity.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="DT_COLACAO", length=23)
    public Date getDataColacao() {
        return this.dataColacao;
    }
    
    public void setDataColacao(Date dataColacao) {
        this.dataColacao = dataColacao;
    }
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="DT_DIPLOMA", length=23)
    public Date getDataDiploma() {
        return this.dataDiploma;
    }
    
    public void setDataDiploma(Date dataDiploma) {
        this.dataDiploma = dataDiploma;
    }
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="DT_REABERTURA", length=23)
    public Date getDataReabertura() {
        return this.dataReabertura;
    }
    
    public void setDataReabertura(Date dataReabertura) {
        this.dataReabertura = dataReabertura;
    }
    
    /**
     * Unlike the entry year and semester, the closing year and semester may be null.
     */
    @Column(name="ANO_ENCERRAMENTO", precision=4, scale=0)
    public Short getAnoEncerramento() {
        return this.anoEncerramento;
    }
    
    public void setAnoEncerramento(Short anoEncerramento) {
        this.anoEncerramento = anoEncerramento;
    }
    
    @Column(name="SEM_ENCERRAMENTO", precision=2, scale=0)
    public Byte getSemestreEncerramento() {
        return this.semestreEncerramento;
    }
    
    public void setSemestreEncerramento(Byte semestreEncerramento) {
        this.semestreEncerramento = semestreEncerramento;
    }
    
    /**
     * The REGISTRO, LIVRO and FOLHAS strings are each limited to 20 characters by their column
     * lengths.
     */
    @Column(name="REGISTRO", length=20)
    public String getRegistro() {
        return this.registro;
    }
    
    public void setRegistro(String registro) {
        this.registro = registro;
    }
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="DT_REGISTRO", length=23)
    public Date getDataRegistro() {
        return this.dataRegistro;
    }
    
    public void setDataRegistro(Date dataRegistro) {
        this.dataRegistro = dataRegistro;
    }
    
    @Column(name="NOME_DIPLOMA", length=50)
    public String getNomeDiploma() {
        return this.nomeDiploma;
    }
    
    public void setNomeDiploma(String nomeDiploma) {
        this.nomeDiploma = nomeDiploma;
    }
    
    @Column(name="PROCESSO", length=20)
    public String getProcesso() {
        return this.processo;
    }
    
    public void setProcesso(String processo) {
        this.processo = processo;
    }
    
    @Column(name="LIVRO", length=20)
    public String getLivro() {
        return this.livro;
    }
    
    public void setLivro(String livro) {
        this.livro = livro;
    }
    
    @Column(name="FOLHAS", length=20)
    public String getFolhas() {
        return this.folhas;
    }
    
    public void setFolhas(String folhas) {
        this.folhas = folhas;
    }
    
    @Column(name="NOME_REITOR", length=100)
    public String getNomeReitor() {
        return this.nomeReitor;
    }
    
    public void setNomeReitor(String nomeReitor) {
        this.nomeReitor = nomeReitor;
    }
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="DT_RETIRA_DIP", length=23)
    public Date getDataRetiradaDiploma() {
        return this.dataRetiradaDiploma;
    }
    
    public void setDataRetiradaDiploma(Date dataRetiradaDiploma) {
        this.dataRetiradaDiploma = dataRetiradaDiploma;
    }
    
    /**
     * Up to 15 digits, which fits in a Long.
     */
    @Column(name="NUM_OFICIO", precision=15, scale=0)
    public Long getNumOficio() {
        return this.numOficio;
    }
    
    public void setNumOficio(Long numOficio) {
        this.numOficio = numOficio;
    }
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="DT_OFICIO", length=23)
    public Date getDataOficio() {
        return this.dataOficio;
    }
    
    public void setDataOficio(Date dataOficio) {
        this.dataOficio = dataOficio;
    }
    
    /**
     * Free text of up to 2000 characters.
     */
    @Column(name="OBSERVACAO", length=2000)
    public String getObservacao() {
        return this.observacao;
    }
    
    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }
    
    @Column(name="SIT_DIPLOMA", length=40)
    public String getSituacaoDiploma() {
        return this.situacaoDiploma;
    }
    
    public void setSituacaoDiploma(String situacaoDiploma) {
        this.situacaoDiploma = situacaoDiploma;
    }
    /**
     * Nothing in this class fills in the insertion or last-change timestamps. They hold only what
     * the constructors or setters are given.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="DT_INSERCAO", length=23)
    public Date getDataInsercao() {
        return this.dataInsercao;
    }
    
    public void setDataInsercao(Date dataInsercao) {
        this.dataInsercao = dataInsercao;
    }
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="DT_ULTALT", length=23)
    public Date getDataUltimaAlteracao() {
        return this.dataUltimaAlteracao;
    }
    
    public void setDataUltimaAlteracao(Date dataUltimaAlteracao) {
        this.dataUltimaAlteracao = dataUltimaAlteracao;
    }





}
