/*
 * Maps one row of the LY_HISTMATRICULA_CONG table to a JPA entity whose identity is the
 * five-column HistmatriculaCongId. The mapping annotations sit on the getters, so the persistence
 * provider reads and writes state through these getter/setter pairs, not the fields directly. Each
 * row may point to one Docente through the NUM_FUNC column. It exposes two lazily loaded child
 * sets, FaltaHistmatrCong and NotaHistmatCong, whose owning side is a histmatriculaCong property
 * on those child entities. Most columns are nullable; only the key, SITUACAO_HIST and
 * NIVEL_PRESENCA are declared not null.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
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

/**
 * The persistent class for the LY_HISTMATRICULA_CONG database table.
 *
 */
@Entity
@Table(name="LY_HISTMATRICULA_CONG")
public class HistmatriculaCong implements Serializable {
	private static final long serialVersionUID = 1L;
	private HistmatriculaCongId id;
	private Docente docente;
	private String turma;
	private String notaFinal;
	private String situacaoHist;
	private BigDecimal percPresenca;
	private BigDecimal horasAula;
	private BigDecimal creditos;
	private String nomeDiscOrig;
	private BigDecimal aulasDadas;
	private String observacao;
	private Long lancDeb;
	private BigDecimal aulasPrevistas;
	private Long numChamada;
	private String nivelPresenca;
	private Short serie;
	private String grupoEletiva;
	private String subturma1;
	private String subturma2;
	private String sitDetalhe;
	private Date dtInicio;
	private Date dtFim;
	private Character cobrancaSep;
	private Date dtUltalt;
	private Date dtMatricula;
	/**
	 * Both child sets start as empty HashSets with initial capacity 0, so a newly built entity
	 * returns an empty set rather than null. The full constructor and the setters replace the set
	 * with whatever they are given, and that may be null.
	 */
	private Set<FaltaHistmatrCong> faltaHistmatrCongs = new HashSet<FaltaHistmatrCong>(0);
	private Set<NotaHistmatCong> notaHistmatCongs = new HashSet<NotaHistmatCong>(0);

    /**
     * No-argument constructor the provider uses to instantiate the entity before filling it from a
     * row.
     */
    public HistmatriculaCong() {
    }
    
    /**
     * Sets only the key and the two non-key columns declared nullable=false, which is the least a
     * new row needs before it can be inserted. All other columns stay null and both child sets
     * stay empty.
     */
    public HistmatriculaCong(HistmatriculaCongId id, String situacaoHist, String nivelPresenca){
    	this.id = id;
    	this.situacaoHist = situacaoHist;
    	this.nivelPresenca = nivelPresenca;
    }
    
	/**
	 * Assigns every field directly with no checks or copies. The two sets passed in become the
	 * entity's own collections, so later changes to them by the caller are seen here.
	 */
	public HistmatriculaCong(HistmatriculaCongId id, Docente docente, String turma, String notaFinal, String situacaoHist, BigDecimal percPresenca, BigDecimal horasAula, BigDecimal creditos, String nomeDiscOrig, BigDecimal aulasDadas, String observacao, Long lancDeb, BigDecimal aulasPrevistas, Long numChamada, String nivelPresenca, Short serie, String grupoEletiva, String subturma1, String subturma2, String sitDetalhe, Date dtInicio, Date dtFim, Character cobrancaSep, Date dtUltalt, Date dtMatricula, Set<FaltaHistmatrCong> faltaHistmatrCongs, Set<NotaHistmatCong> notaHistmatCongs) {
    	this.id = id;
    	this.docente = docente;
    	this.turma = turma;
    	this.notaFinal = notaFinal;
    	this.situacaoHist = situacaoHist;
    	this.percPresenca = percPresenca;
    	this.horasAula = horasAula;
    	this.creditos = creditos;
    	this.nomeDiscOrig = nomeDiscOrig;
    	this.aulasDadas = aulasDadas;
    	this.observacao = observacao;
    	this.lancDeb = lancDeb;
    	this.aulasPrevistas = aulasPrevistas;
    	this.numChamada = numChamada;
    	this.nivelPresenca = nivelPresenca;
    	this.serie = serie;
    	this.grupoEletiva = grupoEletiva;
    	this.subturma1 = subturma1;
    	this.subturma2 = subturma2;
    	this.sitDetalhe = sitDetalhe;
    	this.dtInicio = dtInicio;
    	this.dtFim = dtFim;
    	this.cobrancaSep = cobrancaSep;
    	this.dtUltalt = dtUltalt;
    	this.dtMatricula = dtMatricula;
    	this.faltaHistmatrCongs = faltaHistmatrCongs;
    	this.notaHistmatCongs = notaHistmatCongs;
    }
   
    /**
     * The overrides name the same columns, lengths and precisions as the annotations in
     * HistmatriculaCongId. When both are present the entity's overrides take precedence, so a
     * column change must be made here as well as in the key class.
     */
    @EmbeddedId
    @AttributeOverrides( {
        @AttributeOverride(name="aluno", column=@Column(name="ALUNO", nullable=false, length=20) ), 
        @AttributeOverride(name="ordem", column=@Column(name="ORDEM", nullable=false, precision=3, scale=0) ), 
        @AttributeOverride(name="ano", column=@Column(name="ANO", nullable=false, precision=4, scale=0) ), 
        @AttributeOverride(name="semestre", column=@Column(name="SEMESTRE", nullable=false, precision=2, scale=0) ), 
        @AttributeOverride(name="disciplina", column=@Column(name="DISCIPLINA", nullable=false, length=20) ) } )
	public HistmatriculaCongId getId() {
		return this.id;
	}

	public void setId(HistmatriculaCongId id) {
		this.id = id;
	}
	/**
	 * The Docente is fetched lazily, so this getter may return an unloaded proxy that is resolved
	 * on first use and may fail outside an open persistence context. The join column is writable
	 * and has no nullable=false, so setDocente(null) clears NUM_FUNC on flush.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="NUM_FUNC")
	public Docente getDocente() {
		return this.docente;
	}

	public void setDocente(Docente docente) {
		this.docente = docente;
	}
	@Column(name="TURMA", length=20)
	public String getTurma() {
		return this.turma;
	}

	public void setTurma(String turma) {
		this.turma = turma;
	}
	@Column(name="NOTA_FINAL", length=15)
	public String getNotaFinal() {
		return this.notaFinal;
	}

	public void setNotaFinal(String notaFinal) {
		this.notaFinal = notaFinal;
	}
	/**
	 * Declared nullable=false, so it must be set before the entity is persisted or flushed.
	 */
	@Column(name="SITUACAO_HIST", nullable=false, length=20)
	public String getSituacaoHist() {
		return this.situacaoHist;
	}

	public void setSituacaoHist(String situacaoHist) {
		this.situacaoHist = situacaoHist;
	}
	/**
	 * Precision 3 with scale 0 holds whole numbers from -999 to 999. A value with a fraction, such
	 * as 87.5, does not match this scale.
	 */
	@Column(name="PERC_PRESENCA", precision=3, scale=0)
	public BigDecimal getPercPresenca() {
		return this.percPresenca;
	}

	public void setPercPresenca(BigDecimal percPresenca) {
		this.percPresenca = percPresenca;
	}
	@Column(name="HORAS_AULA", precision=10, scale=0)
	public BigDecimal getHorasAula() {
		return this.horasAula;
	}

	public void setHorasAula(BigDecimal horasAula) {
		this.horasAula = horasAula;
	}
	@Column(name="CREDITOS", precision=10, scale=0)
	public BigDecimal getCreditos() {
		return this.creditos;
	}

	public void setCreditos(BigDecimal creditos) {
		this.creditos = creditos;
	}
	@Column(name="NOME_DISC_ORIG", length=100)
	public String getNomeDiscOrig() {
		return this.nomeDiscOrig;
	}

	public void setNomeDiscOrig(String nomeDiscOrig) {
		this.nomeDiscOrig = nomeDiscOrig;
	}
	/**
	 * Precision 12 with scale 4 allows 8 integer digits and 4 decimals, for example 12345678.1234.
	 * AULAS_PREVISTAS uses the same shape.
	 */
	@Column(name="AULAS_DADAS", precision=12, scale=4)
	public BigDecimal getAulasDadas() {
		return this.aulasDadas;
	}

	public void setAulasDadas(BigDecimal aulasDadas) {
		this.aulasDadas = aulasDadas;
	}
	@Column(name="OBSERVACAO", length=2000)
	public String getObservacao() {
		return this.observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
	/**
	 * A 10-digit integer column is held in a Long, since 9,999,999,999 exceeds the int range.
	 * NUM_CHAMADA follows the same rule.
	 */
	@Column(name="LANC_DEB", precision=10, scale=0)
	public Long getLancDeb() {
		return this.lancDeb;
	}

	public void setLancDeb(Long lancDeb) {
		this.lancDeb = lancDeb;
	}
	@Column(name="AULAS_PREVISTAS", precision=12, scale=4)
	public BigDecimal getAulasPrevistas() {
		return this.aulasPrevistas;
	}

	public void setAulasPrevistas(BigDecimal aulasPrevistas) {
		this.aulasPrevistas = aulasPrevistas;
	}
	@Column(name="NUM_CHAMADA", precision=10, scale=0)
	public Long getNumChamada() {
		return this.numChamada;
	}

	public void setNumChamada(Long numChamada) {
		this.numChamada = numChamada;
	}
	/**
	 * Declared nullable=false, like SITUACAO_HIST, so a new row cannot be inserted without it.
	 */
	@Column(name="NIVEL_PRESENCA", nullable=false, length=15)
	public String getNivelPresenca() {
		return this.nivelPresenca;
	}

	public void setNivelPresenca(String nivelPresenca) {
		this.nivelPresenca = nivelPresenca;
	}
	/**
	 * Precision 3 reaches at most 999, which fits in a Short (maximum 32767).
	 */
	@Column(name="SERIE", precision=3, scale=0)
	public Short getSerie() {
		return this.serie;
	}

	public void setSerie(Short serie) {
		this.serie = serie;
	}
	@Column(name="GRUPO_ELETIVA", length=20)
	public String getGrupoEletiva() {
		return this.grupoEletiva;
	}

	public void setGrupoEletiva(String grupoEletiva) {
		this.grupoEletiva = grupoEletiva;
	}
	@Column(name="SUBTURMA1", length=20)
	public String getSubturma1() {
		return this.subturma1;
	}

	public void setSubturma1(String subturma1) {
		this.subturma1 = subturma1;
	}
	@Column(name="SUBTURMA2", length=20)
	public String getSubturma2() {
		return this.subturma2;
	}

	public void setSubturma2(String subturma2) {
		this.subturma2 = subturma2;
	}
	@Column(name="SIT_DETALHE", length=50)
	public String getSitDetalhe() {
		return this.sitDetalhe;
	}

	public void setSitDetalhe(String sitDetalhe) {
		this.sitDetalhe = sitDetalhe;
	}
	/**
	 * TIMESTAMP keeps both date and time of day, unlike TemporalType.DATE. The other three date
	 * columns are mapped the same way.
	 */
	@Temporal(TemporalType.TIMESTAMP)
    @Column(name="DT_INICIO", length=23)
	public Date getDtInicio() {
		return this.dtInicio;
	}

	public void setDtInicio(Date dtInicio) {
		this.dtInicio = dtInicio;
	}
	@Temporal(TemporalType.TIMESTAMP)
    @Column(name="DT_FIM", length=23)
	public Date getDtFim() {
		return this.dtFim;
	}

	public void setDtFim(Date dtFim) {
		this.dtFim = dtFim;
	}
	/**
	 * A single-character column mapped to a boxed Character, so the column can be left null.
	 */
	@Column(name="COBRANCA_SEP", length=1)
	public Character getCobrancaSep() {
		return this.cobrancaSep;
	}

	public void setCobrancaSep(Character cobrancaSep) {
		this.cobrancaSep = cobrancaSep;
	}
	@Temporal(TemporalType.TIMESTAMP)
    @Column(name="DT_ULTALT", length=23)
	public Date getDtUltalt() {
		return this.dtUltalt;
	}

	public void setDtUltalt(Date dtUltalt) {
		this.dtUltalt = dtUltalt;
	}
	@Temporal(TemporalType.TIMESTAMP)
    @Column(name="DT_MATRICULA", length=23)
	public Date getDtMatricula() {
		return this.dtMatricula;
	}

	public void setDtMatricula(Date dtMatricula) {
		this.dtMatricula = dtMatricula;
	}
	/**
	 * This is the inverse side of the relation because of mappedBy. Adding or removing elements in
	 * this set alone does not change the database; the link is stored through each
	 * FaltaHistmatrCong's histmatriculaCong property.
	 */
	@OneToMany(fetch=FetchType.LAZY, mappedBy="histmatriculaCong")
	public Set<FaltaHistmatrCong> getFaltaHistmatrCongs() {
		return this.faltaHistmatrCongs;
	}

	public void setFaltaHistmatrCongs(Set<FaltaHistmatrCong> faltaHistmatrCongs) {
		this.faltaHistmatrCongs = faltaHistmatrCongs;
	}
	/**
	 * The same rule applies here: each NotaHistmatCong's histmatriculaCong property owns the link,
	 * and this set is loaded lazily on first access.
	 */
	@OneToMany(fetch=FetchType.LAZY, mappedBy="histmatriculaCong")
	public Set<NotaHistmatCong> getNotaHistmatCongs() {
		return this.notaHistmatCongs;
	}

	public void setNotaHistmatCongs(Set<NotaHistmatCong> notaHistmatCongs) {
		this.notaHistmatCongs = notaHistmatCongs;
	}

}
