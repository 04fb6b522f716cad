/*
 * Maps one row of LY_OPCOES_PARCELA_COBR per course and holds the instalment settings for it:
 * deadline, minimum and maximum number of instalments, single-character flags and a message. The
 * row's key is not chosen independently. Hibernate's "foreign" generator copies it from the
 * associated Curso when the row is saved, and the one-to-one join reuses that same key column. The
 * academic period is joined through the two required columns ANO and PERIODO. The discount and
 * charge groups are optional lazy links. All mapping annotations sit on the getters, so Hibernate
 * reads and writes state through the getters and setters rather than the fields.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * OpcoesParcelaCobr representa a entidade OPCOES_PARCELA_COBR, gerando a tabela LY_OPCOES_PARCELA_COBR.
 */
@Entity
@Table(name = "LY_OPCOES_PARCELA_COBR")
public class OpcoesParcelaCobr implements Serializable {

	/**
	 * Fixed serialization version; changing the field layout without changing it lets old
	 * serialized instances load into a mismatched shape.
	 */
	private static final long serialVersionUID = 1L;
 
	/**
	 * Primary key; it is filled from curso's identifier at save time, so curso must be set before
	 * the entity is persisted.
	 */
	private String codigoCurso;
	private GrupoDescontos grupoDescontos;
	private Curso curso;
	private PeriodoLetivo periodoLetivo;
	private GrupoEncargos grupoEncargos;
	/**
	 * Stored as a full timestamp, so the time of day is kept along with the date.
	 */
	private java.util.Date prazo;
	/**
	 * Both counts map to three-digit numeric columns, so values up to 999 fit. Nothing in this
	 * class relates minParcelas to maxParcelas.
	 */
	private short minParcelas;
	private short maxParcelas;
	private char consideraPrimeira;
	private char faturaCobranca;
	private char geraBoleto;
	private String mensagem;
	private char utilizaMatricula;
	private char utilizaIngresso;
	/**
	 * A wrapper type, so it can hold null, matching the only flag column mapped without nullable =
	 * false.
	 */
	private Character limitaNumMaxParcela;

	/**
	 * Construtor padrão.
	 */
	public OpcoesParcelaCobr() {
	}

	/**
	 * Construtor personalizado.
	 * 
	 * @param curso
	 * @param periodoLetivo
	 * @param prazo
	 * @param minParcelas
	 * @param maxParcelas
	 * @param consideraPrimeira
	 * @param faturaCobranca
	 * @param geraBoleto
	 * @param mensagem
	 * @param utilizaMatricula
	 * @param utilizaIngresso
	 */
	public OpcoesParcelaCobr(Curso curso, PeriodoLetivo periodoLetivo, 
			java.util.Date prazo, short minParcelas, short maxParcelas, char consideraPrimeira, 
			char faturaCobranca, char geraBoleto, String mensagem, 
			char utilizaMatricula, char utilizaIngresso) {
		// Leaves grupoDescontos, grupoEncargos and limitaNumMaxParcela null and codigoCurso unset;
		// the key comes from curso when the entity is saved.
		this.curso = curso;
		this.periodoLetivo = periodoLetivo;
		this.prazo = prazo;
		this.minParcelas = minParcelas;
		this.maxParcelas = maxParcelas;
		this.consideraPrimeira = consideraPrimeira;
		this.faturaCobranca = faturaCobranca;
		this.geraBoleto = geraBoleto;
		this.mensagem = mensagem;
		this.utilizaMatricula = utilizaMatricula;
		this.utilizaIngresso = utilizaIngresso;
	}

	/**
	 * Construtor personalizado.
	 * 
	 * @param grupoDescontos
	 * @param curso
	 * @param periodoLetivo
	 * @param grupoEncargos
	 * @param prazo
	 * @param minParcelas
	 * @param maxParcelas
	 * @param consideraPrimeira
	 * @param faturaCobranca
	 * @param geraBoleto
	 * @param mensagem
	 * @param utilizaMatricula
	 * @param utilizaIngresso
	 * @param limitaNumMaxParcela
	 */
	public OpcoesParcelaCobr(GrupoDescontos grupoDescontos, Curso curso, 
			PeriodoLetivo periodoLetivo, 
			GrupoEncargos grupoEncargos, java.util.Date prazo, 
			short minParcelas, short maxParcelas, char consideraPrimeira, 
			char faturaCobranca, char geraBoleto, String mensagem, 
			char utilizaMatricula, char utilizaIngresso, Character limitaNumMaxParcela) {
		// Sets every mapped relation and value except codigoCurso, which the foreign generator
		// still derives from curso.
		this.grupoDescontos = grupoDescontos;
		this.curso = curso;
		this.periodoLetivo = periodoLetivo;
		this.grupoEncargos = grupoEncargos;
		this.prazo = prazo;
		this.minParcelas = minParcelas;
		this.maxParcelas = maxParcelas;
		this.consideraPrimeira = consideraPrimeira;
		this.faturaCobranca = faturaCobranca;
		this.geraBoleto = geraBoleto;
		this.mensagem = mensagem;
		this.utilizaMatricula = utilizaMatricula;
		this.utilizaIngresso = utilizaIngresso;
		this.limitaNumMaxParcela = limitaNumMaxParcela;
	}

	/**
	 * @return codigoCurso
	 */
	@GenericGenerator(name="generator", strategy="foreign",
			parameters=@Parameter(name="property", value="curso"))
	@Id
	@GeneratedValue(generator="generator")
	@Column(name = "CURSO", unique = true, nullable = false, length = 20)
	public String getCodigoCurso() {
		// The @Id on this getter puts the whole entity on property access. Any mapping annotation
		// placed on a field instead would not be picked up.
		return this.codigoCurso;
	}

	/**
	 * @param codigoCurso - codigoCurso
	 */
	public void setCodigoCurso(String codigoCurso) {
		// Called by Hibernate when loading. At save time the generator overwrites whatever was set
		// here with curso's key.
		this.codigoCurso = codigoCurso;
	}

	/**
	 * @return grupoDescontos
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "GRUPO_DESC")
	public GrupoDescontos getGrupoDescontos() {
		// With lazy fetching this may return an uninitialized proxy that loads only when used
		// inside an open session. GRUPO_DESC may be null, in which case there is no group.
		return this.grupoDescontos;
	}

	/**
	 * @param grupoDescontos
	 */
	public void setGrupoDescontos(GrupoDescontos grupoDescontos) {
		this.grupoDescontos = grupoDescontos;
	}

	/**
	 * @return curso
	 */
	@OneToOne(fetch = FetchType.LAZY)
	@PrimaryKeyJoinColumn
	public Curso getCurso() {
		// @PrimaryKeyJoinColumn joins on this entity's own key column, so there is no separate
		// foreign-key column to Curso. Row and course share the same key value.
		return this.curso;
	}

	/**
	 * @param curso
	 */
	public void setCurso(Curso curso) {
		this.curso = curso;
	}

	/**
	 * The period is identified by the pair ANO and PERIODO; both must be present because the
	 * columns are not nullable.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( {
			@JoinColumn(name = "ANO", referencedColumnName = "ANO", 
					nullable = false),
			@JoinColumn(name = "PERIODO", referencedColumnName = "PERIODO", 
					nullable = false) })
	public PeriodoLetivo getPeriodoLetivo() {
		return this.periodoLetivo;
	}

	public void setPeriodoLetivo(PeriodoLetivo periodoLetivo) {
		this.periodoLetivo = periodoLetivo;
	}

	/**
	 * @return grupoEncargos
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "GRUPO_ENCARGO")
	public GrupoEncargos getGrupoEncargos() {
		// Optional lazy link through GRUPO_ENCARGO; the same proxy behaviour applies as for the
		// discount group.
		return this.grupoEncargos;
	}

	/**
	 * @param grupoEncargos
	 */
	public void setGrupoEncargos(GrupoEncargos grupoEncargos) {
		this.grupoEncargos = grupoEncargos;
	}

	/**
	 * @return prazo
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "PRAZO", nullable = false, length = 23)
	public java.util.Date getPrazo() {
		return this.prazo;
	}

	/**
	 * @param prazo
	 */
	public void setPrazo(java.util.Date prazo) {
		this.prazo = prazo;
	}

	/**
	 * @return minParcelas
	 */
	@Column(name = "MIN_PARCELAS", nullable = false, precision = 3, scale = 0)
	public short getMinParcelas() {
		// precision 3 and scale 0 describe a whole number of at most three digits, which a short
		// holds without loss.
		return this.minParcelas;
	}

	/**
	 * @param minParcelas
	 */
	public void setMinParcelas(short minParcelas) {
		this.minParcelas = minParcelas;
	}

	/**
	 * @return MaxParcelas
	 */
	@Column(name = "MAX_PARCELAS", nullable = false, precision = 3, scale = 0)
	public short getMaxParcelas() {
		return this.maxParcelas;
	}

	/**
	 * @param maxParcelas
	 */
	public void setMaxParcelas(short maxParcelas) {
		this.maxParcelas = maxParcelas;
	}

	/**
	 * @return consideraPrimeira
	 */
	@Column(name = "CONSIDERA_PRIMEIRA", nullable = false, length = 1)
	public char getConsideraPrimeira() {
		// Single-character NOT NULL column; the same mapping holds for faturaCobranca, geraBoleto,
		// utilizaMatricula and utilizaIngresso below.
		return this.consideraPrimeira;
	}

	/**
	 * @param consideraPrimeira
	 */
	public void setConsideraPrimeira(char consideraPrimeira) {
		this.consideraPrimeira = consideraPrimeira;
	}

	/**
	 * @return faturaCobranca
	 */
	@Column(name = "FATURA_COBRANCA", nullable = false, length = 1)
	public char getFaturaCobranca() {
		return this.faturaCobranca;
	}

	/**
	 * @param faturaCobranca
	 */
	public void setFaturaCobranca(char faturaCobranca) {
		this.faturaCobranca = faturaCobranca;
	}

	/**
	 * @return geraBoleto
	 */
	@Column(name = "GERA_BOLETO", nullable = false, length = 1)
	public char getGeraBoleto() {
		return this.geraBoleto;
	}

	/**
	 * @param geraBoleto
	 */
	public void setGeraBoleto(char geraBoleto) {
		this.geraBoleto = geraBoleto;
	}

	/**
	 * @return mensagem
	 */
	@Column(name = "MENSAGEM", nullable = false, length = 2000)
	public String getMensagem() {
		// The column is NOT NULL with length 2000. The setter does not check either limit, so a
		// null or longer value fails only when the database rejects the write.
		return this.mensagem;
	}

	/**
	 * @param mensagem
	 */
	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}

	/**
	 * @return utilizaMatricula
	 */
	@Column(name = "UTILIZA_MATRICULA", nullable = false, length = 1)
	public char getUtilizaMatricula() {
		return this.utilizaMatricula;
	}

	/**
	 * @param utilizaMatricula
	 */
	public void setUtilizaMatricula(char utilizaMatricula) {
		this.utilizaMatricula = utilizaMatricula;
	}

	/**
	 * @return utilizaIngresso
	 */
	@Column(name = "UTILIZA_INGRESSO", nullable = false, length = 1)
	public char getUtilizaIngresso() {
		return this.utilizaIngresso;
	}

	/**
	 * @param utilizaIngresso
	 */
	public void setUtilizaIngresso(char utilizaIngresso) {
		this.utilizaIngresso = utilizaIngresso;
	}

	/**
	 * @return limitaNumMaxParcela
	 */
	@Column(name = "LIMITA_NUM_MAX_PARCELA", length = 1)
	public Character getLimitaNumMaxParcela() {
		// May return null, since the column allows it and the field is a Character.
		return this.limitaNumMaxParcela;
	}

	/**
	 * @param limitaNumMaxParcela
	 */
	public void setLimitaNumMaxParcela(Character limitaNumMaxParcela) {
		this.limitaNumMaxParcela = limitaNumMaxParcela;
	}

}
