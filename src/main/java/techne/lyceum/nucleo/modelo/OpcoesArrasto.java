/*
 * Maps one LY_OPCOES_ARRASTO row, keyed by the single numeric OPCAO_ARRASTO. The row holds
 * timestamps, two three-digit counters, two decimal values, a limit date, an instructions text, a
 * QUERY_ALUNOS text and a one-character flag. Two lazy inverse sets list the OpcoesArrastoUnid and
 * OpcoesArrastoAlu rows that point back here through their opcoesArrasto property. The
 * six-argument constructor sets exactly the key and the columns declared not null; the full
 * constructor also fills the optional columns and both sets.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name="LY_OPCOES_ARRASTO")
public class OpcoesArrasto implements Serializable {

	private static final long serialVersionUID = 1L;

	private long opcaoArrasto;
	private Date dtinicio;
	private Date dtfim;
	/**
	 * short fits the precision-3 columns, whose values have at most three digits. A primitive
	 * cannot hold null, which matches nullable=false on both counters.
	 */
	private short arMaxVezes;
	private short arDiasPrimVenc;
	private Date arInicioVenc;
	private Date arFimVenc;
	private BigDecimal arValorMaximo;
	private BigDecimal arValorMinimo;
	private Date dtLimiteArrasto;
	private String instrucoes;
	private String queryAlunos;
	/**
	 * A Character wrapper rather than char, so the nullable PERMITE_BOLETO_PAGO_PARC column can be
	 * read back as null.
	 */
	private Character permiteBoletoPagoParc;
	/**
	 * Both sets start empty, so the no-argument and six-argument constructors never leave them
	 * null.
	 */
	private Set<OpcoesArrastoUnid> opcoesArrastoUnids = new HashSet<OpcoesArrastoUnid>(0);
	private Set<OpcoesArrastoAlu> opcoesArrastoAlus = new HashSet<OpcoesArrastoAlu>(0);

	public OpcoesArrasto () {}

	public OpcoesArrasto (long opcaoArrasto, Date dtinicio, Date dtfim, short arMaxVezes, short arDiasPrimVenc, Date dtLimiteArrasto) {
		this.opcaoArrasto = opcaoArrasto;
		this.dtinicio = dtinicio;
		this.dtfim = dtfim;
		this.arMaxVezes = arMaxVezes;
		this.arDiasPrimVenc = arDiasPrimVenc;
		this.dtLimiteArrasto = dtLimiteArrasto;
	}

	/**
	 * Assigns every field, including both sets by reference. A null passed for a set replaces the
	 * empty default with null, and the caller's later changes to a set show through here.
	 */
	public OpcoesArrasto (long opcaoArrasto, Date dtinicio, Date dtfim, short arMaxVezes, short arDiasPrimVenc, Date arInicioVenc, Date arFimVenc, BigDecimal arValorMaximo, BigDecimal arValorMinimo, Date dtLimiteArrasto, String instrucoes, String queryAlunos, Character permiteBoletoPagoParc, Set<OpcoesArrastoUnid> opcoesArrastoUnids, Set<OpcoesArrastoAlu> opcoesArrastoAlus) {
		this.opcaoArrasto = opcaoArrasto;
		this.dtinicio = dtinicio;
		this.dtfim = dtfim;
		this.arMaxVezes = arMaxVezes;
		this.arDiasPrimVenc = arDiasPrimVenc;
		this.arInicioVenc = arInicioVenc;
		this.arFimVenc = arFimVenc;
		this.arValorMaximo = arValorMaximo;
		this.arValorMinimo = arValorMinimo;
		this.dtLimiteArrasto = dtLimiteArrasto;
		this.instrucoes = instrucoes;
		this.queryAlunos = queryAlunos;
		this.permiteBoletoPagoParc = permiteBoletoPagoParc;
		this.opcoesArrastoUnids = opcoesArrastoUnids;
		this.opcoesArrastoAlus = opcoesArrastoAlus;
	}

	@Id

    @Column(name="OPCAO_ARRASTO", unique=true, nullable=false, precision=10, scale=0)

	public long getOpcaoArrasto() {
		return this.opcaoArrasto;
	}

	public void setOpcaoArrasto(long opcaoArrasto) {
		this.opcaoArrasto = opcaoArrasto;
	}

    /**
     * TIMESTAMP keeps both the date and the time of day of the java.util.Date in DTINICIO, as it
     * does for the other four Date columns.
     */
    @Temporal(TemporalType.TIMESTAMP)

    @Column(name="DTINICIO", nullable=false, length=23)

	public Date getDtinicio() {
		return this.dtinicio;
	}

	public void setDtinicio(Date dtinicio) {
		this.dtinicio = dtinicio;
	}

    @Temporal(TemporalType.TIMESTAMP)

    @Column(name="DTFIM", nullable=false, length=23)

	public Date getDtfim() {
		return this.dtfim;
	}

	public void setDtfim(Date dtfim) {
		this.dtfim = dtfim;
	}


    @Column(name="AR_MAX_VEZES", nullable=false, precision=3, scale=0)

	public short getArMaxVezes() {
		return this.arMaxVezes;
	}

	public void setArMaxVezes(short arMaxVezes) {
		this.arMaxVezes = arMaxVezes;
	}


    @Column(name="AR_DIAS_PRIM_VENC", nullable=false, precision=3, scale=0)

	public short getArDiasPrimVenc() {
		return this.arDiasPrimVenc;
	}

	public void setArDiasPrimVenc(short arDiasPrimVenc) {
		this.arDiasPrimVenc = arDiasPrimVenc;
	}

    @Temporal(TemporalType.TIMESTAMP)

    @Column(name="AR_INICIO_VENC", length=23)

	public Date getArInicioVenc() {
		return this.arInicioVenc;
	}

	public void setArInicioVenc(Date arInicioVenc) {
		this.arInicioVenc = arInicioVenc;
	}

    @Temporal(TemporalType.TIMESTAMP)

    @Column(name="AR_FIM_VENC", length=23)

	public Date getArFimVenc() {
		return this.arFimVenc;
	}

	public void setArFimVenc(Date arFimVenc) {
		this.arFimVenc = arFimVenc;
	}


    /**
     * Only precision is declared for this decimal column, so the scale comes from the mapping's
     * default, not from this annotation.
     */
    @Column(name="AR_VALOR_MAXIMO", precision=10)

	public BigDecimal getArValorMaximo() {
		return this.arValorMaximo;
	}

	public void setArValorMaximo(BigDecimal arValorMaximo) {
		this.arValorMaximo = arValorMaximo;
	}


    @Column(name="AR_VALOR_MINIMO", precision=10)

	public BigDecimal getArValorMinimo() {
		return this.arValorMinimo;
	}

	public void setArValorMinimo(BigDecimal arValorMinimo) {
		this.arValorMinimo = arValorMinimo;
	}

    @Temporal(TemporalType.TIMESTAMP)

    @Column(name="DT_LIMITE_ARRASTO", nullable=false, length=23)

	public Date getDtLimiteArrasto() {
		return this.dtLimiteArrasto;
	}

	public void setDtLimiteArrasto(Date dtLimiteArrasto) {
		this.dtLimiteArrasto = dtLimiteArrasto;
	}


    /**
     * INSTRUCOES is declared with at most 500 characters, and nothing in the setter shortens
     * longer text.
     */
    @Column(name="INSTRUCOES", length=500)

	public String getInstrucoes() {
		return this.instrucoes;
	}

	public void setInstrucoes(String instrucoes) {
		this.instrucoes = instrucoes;
	}


    /**
     * QUERY_ALUNOS is declared up to 2000 characters, and the entity only stores and returns the
     * text.
     */
    @Column(name="QUERY_ALUNOS", length=2000)

	public String getQueryAlunos() {
		return this.queryAlunos;
	}

	public void setQueryAlunos(String queryAlunos) {
		this.queryAlunos = queryAlunos;
	}


    @Column(name="PERMITE_BOLETO_PAGO_PARC", length=1)

	public Character getPermiteBoletoPagoParc() {
		return this.permiteBoletoPagoParc;
	}

	public void setPermiteBoletoPagoParc(Character permiteBoletoPagoParc) {
		this.permiteBoletoPagoParc = permiteBoletoPagoParc;
	}

	/**
	 * This is the inverse side: rows come from OpcoesArrastoUnid entries whose opcoesArrasto
	 * points here. Adding to this set alone writes nothing.
	 */
	@OneToMany(fetch=FetchType.LAZY, mappedBy="opcoesArrasto")

	public Set<OpcoesArrastoUnid> getOpcoesArrastoUnids() {
		return this.opcoesArrastoUnids;
	}

	public void setOpcoesArrastoUnids(Set<OpcoesArrastoUnid> opcoesArrastoUnids) {
		this.opcoesArrastoUnids = opcoesArrastoUnids;
	}

	/**
	 * Filled the same way from OpcoesArrastoAlu rows, whose OPCAO_ARRASTO is also part of their
	 * own composite key.
	 */
	@OneToMany(fetch=FetchType.LAZY, mappedBy="opcoesArrasto")

	public Set<OpcoesArrastoAlu> getOpcoesArrastoAlus() {
		return this.opcoesArrastoAlus;
	}

	public void setOpcoesArrastoAlus(Set<OpcoesArrastoAlu> opcoesArrastoAlus) {
		this.opcoesArrastoAlus = opcoesArrastoAlus;
	}
}
