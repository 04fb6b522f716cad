/*
 * Maps one row of LY_FOLHA_MOVTO_MENSAL to a JPA entity keyed by SEQ_MOVTO, holding a quantity for
 * a NUM_FUNC in a reference year and month, plus the USUARIO and STAMP_ATUALIZACAO columns. Each
 * row links to one FolhaRubrica through the required SEQ_RUBR column, and it may also link to a
 * UnidadeFisica through UNIDADE_FIS. This side owns the SEQ_RUBR join, so the set of movements in
 * FolhaRubrica is only the inverse view of that column. All mapping annotations sit on the
 * getters, so the provider reads and writes state through matched getter/setter pairs.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Classe de dados para a tabela LY_FOLHA_MOVTO_MENSAL
 * 
 */
@Entity
@Table(name = "LY_FOLHA_MOVTO_MENSAL")
public class FolhaMovtoMensal implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Primary key. No generation strategy is declared, so the caller must assign a value before
	 * persisting.
	 */
	private long seqMovto;

	private FolhaRubrica folhaRubrica;

	private UnidadeFisica unidadeFisica;

	private String tipoAtiv;

	/**
	 * A short holds up to 32767, but ANO_REF has precision 4, so the column caps at 9999. Nothing
	 * here checks the value.
	 */
	private short anoRef;

	/**
	 * A byte holds -128 to 127, while MES_REF has precision 2 and takes at most 99. No range check
	 * on the month is made in this class.
	 */
	private byte mesRef;

	private long numFunc;

	private BigDecimal qtde;

	private Date data;

	/**
	 * This is a wrapper type because SEQ_HIST is nullable. The primitive fields map the NOT NULL
	 * columns, and a primitive cannot hold null.
	 */
	private Long seqHist;

	private String usuario;

	private Date stampAtualizacao;

	private String curso;

	private String centroDeCusto;

	private String observacao;

	public FolhaMovtoMensal() {
	}

	/**
	 * Sets exactly the columns declared nullable = false and leaves unidadeFisica, seqHist, curso,
	 * centroDeCusto and observacao null. This is the smallest instance that satisfies the declared
	 * constraints on insert.
	 */
	public FolhaMovtoMensal(long seqMovto, FolhaRubrica folhaRubrica, String tipoAtiv, short anoRef, byte mesRef,
			long numFunc, BigDecimal qtde, Date data, String usuario, Date stampAtualizacao) {
		this.seqMovto = seqMovto;
		this.folhaRubrica = folhaRubrica;
		this.tipoAtiv = tipoAtiv;
		this.anoRef = anoRef;
		this.mesRef = mesRef;
		this.numFunc = numFunc;
		this.qtde = qtde;
		this.data = data;
		this.usuario = usuario;
		this.stampAtualizacao = stampAtualizacao;
	}

	/**
	 * Sets every mapped field. Passing null for the optional links and strings gives the same
	 * state as the shorter constructor.
	 */
	public FolhaMovtoMensal(long seqMovto, FolhaRubrica folhaRubrica, UnidadeFisica unidadeFisica, String tipoAtiv,
			short anoRef, byte mesRef, long numFunc, BigDecimal qtde, Date data, Long seqHist, String usuario,
			Date stampAtualizacao, String curso, String centroDeCusto, String observacao) {
		this.seqMovto = seqMovto;
		this.folhaRubrica = folhaRubrica;
		this.unidadeFisica = unidadeFisica;
		this.tipoAtiv = tipoAtiv;
		this.anoRef = anoRef;
		this.mesRef = mesRef;
		this.numFunc = numFunc;
		this.qtde = qtde;
		this.data = data;
		this.seqHist = seqHist;
		this.usuario = usuario;
		this.stampAtualizacao = stampAtualizacao;
		this.curso = curso;
		this.centroDeCusto = centroDeCusto;
		this.observacao = observacao;
	}

	@Id
	@Column(name = "SEQ_MOVTO", unique = true, nullable = false, precision = 15, scale = 0)
	public long getSeqMovto() {
		return this.seqMovto;
	}

	public void setSeqMovto(long seqMovto) {
		this.seqMovto = seqMovto;
	}

	/**
	 * Lazy fetch lets the provider return a proxy that loads the FolhaRubrica on first access.
	 * With nullable = false, a row cannot be stored without a rubrica.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SEQ_RUBR", nullable = false)
	public FolhaRubrica getFolhaRubrica() {
		return this.folhaRubrica;
	}

	public void setFolhaRubrica(FolhaRubrica folhaRubrica) {
		this.folhaRubrica = folhaRubrica;
	}

	/**
	 * No nullable flag is given, so UNIDADE_FIS may be null and this getter may return null.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "UNIDADE_FIS")
	public UnidadeFisica getUnidadeFisica() {
		return this.unidadeFisica;
	}

	public void setUnidadeFisica(UnidadeFisica unidadeFisica) {
		this.unidadeFisica = unidadeFisica;
	}

	@Column(name = "TIPO_ATIV", nullable = false, length = 20)
	public String getTipoAtiv() {
		return this.tipoAtiv;
	}

	public void setTipoAtiv(String tipoAtiv) {
		this.tipoAtiv = tipoAtiv;
	}

	@Column(name = "ANO_REF", nullable = false, precision = 4, scale = 0)
	public short getAnoRef() {
		return this.anoRef;
	}

	public void setAnoRef(short anoRef) {
		this.anoRef = anoRef;
	}

	@Column(name = "MES_REF", nullable = false, precision = 2, scale = 0)
	public byte getMesRef() {
		return this.mesRef;
	}

	public void setMesRef(byte mesRef) {
		this.mesRef = mesRef;
	}

	@Column(name = "NUM_FUNC", nullable = false, precision = 15, scale = 0)
	public long getNumFunc() {
		return this.numFunc;
	}

	public void setNumFunc(long numFunc) {
		this.numFunc = numFunc;
	}

	/**
	 * Precision 10 is declared without a scale, so any limit on decimal places comes from the
	 * provider or the table definition, not from this class.
	 */
	@Column(name = "QTDE", nullable = false, precision = 10)
	public BigDecimal getQtde() {
		return this.qtde;
	}

	public void setQtde(BigDecimal qtde) {
		this.qtde = qtde;
	}

	/**
	 * TIMESTAMP keeps the time of day along with the date. The length of 23 only matters if the
	 * schema is generated from these annotations.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA", nullable = false, length = 23)
	public Date getData() {
		return this.data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	@Column(name = "SEQ_HIST", precision = 15, scale = 0)
	public Long getSeqHist() {
		return this.seqHist;
	}

	public void setSeqHist(Long seqHist) {
		this.seqHist = seqHist;
	}

	@Column(name = "USUARIO", nullable = false, length = 20)
	public String getUsuario() {
		return this.usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	/**
	 * Mapped like DATA: NOT NULL and with the time of day kept. The caller must set it, because
	 * nothing in this class fills it in.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "STAMP_ATUALIZACAO", nullable = false, length = 23)
	public Date getStampAtualizacao() {
		return this.stampAtualizacao;
	}

	public void setStampAtualizacao(Date stampAtualizacao) {
		this.stampAtualizacao = stampAtualizacao;
	}

	@Column(name = "CURSO", length = 20)
	public String getCurso() {
		return this.curso;
	}

	public void setCurso(String curso) {
		this.curso = curso;
	}

	@Column(name = "CENTRO_DE_CUSTO", length = 50)
	public String getCentroDeCusto() {
		return this.centroDeCusto;
	}

	public void setCentroDeCusto(String centroDeCusto) {
		this.centroDeCusto = centroDeCusto;
	}

	@Column(name = "OBSERVACAO", length = 500)
	public String getObservacao() {
		return this.observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

}
