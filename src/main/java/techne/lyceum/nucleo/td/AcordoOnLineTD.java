/*
 * Holds the state of one agreement being assembled for a person and a student in a given year and
 * month, together with the user acting on it. The five identity values are final, so the
 * constructor used fixes them for good. The open charges, computed values, offered options, chosen
 * payment plan, agreement number, origin and extra charge are mutable and filled in later through
 * setters. Neither constructor checks its arguments, so any field may hold null.
 */
package techne.lyceum.nucleo.td;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class AcordoOnLineTD implements Serializable {
	private final Long codPessoa;
	private final String codAluno;
	private final String usuario;

	public String getUsuario() {
		return usuario;
	}

	private final Short ano;
	private String origemAcordo;
	private BigDecimal valorEncargoExtra;
	private final Byte mes;
	private Long acordo;

	/**
	 * Sets the identity values only. Every mutable field starts null, including acordo and
	 * valorEncargoExtra, which this constructor does not assign at all.
	 */
	public AcordoOnLineTD(final String usuario, final Long codPessoa, final String codAluno,
			final Short ano, final Byte mes) {
		this.usuario = usuario;
		this.codPessoa = codPessoa;
		this.codAluno = codAluno;
		this.ano = ano;
		this.mes = mes;
		listaDeCobrancaEmAberto = null;
		valoresDoAcordo = null;
		opcoesDoAcordo = null;
		planoDePagamentoSelecionado = null;
		origemAcordo = null;
	}

	public String getOrigemAcordo() {
		return origemAcordo;
	}

	public void setOrigemAcordo(String origemAcordo) {
		this.origemAcordo = origemAcordo;
	}

	/**
	 * Builds the object with its later-stage parts in one call. The list is stored by reference,
	 * so later changes the caller makes to it show through getListaDeCobrancaEmAberto.
	 * origemAcordo and valorEncargoExtra still start null and need their setters.
	 */
	public AcordoOnLineTD(final String usuario, final Long codPessoa, final String codAluno,
			final Short ano, final Byte mes, Long acordo,
			List<CobrancaEmAbertoTD> listaDeCobrancaEmAberto, ValoresDoAcordoTD valoresDoAcordo,
			OpcoesAcordoTD opcoesDoAcordo, PlanoDePagamentoTD planoDePagamentoSelecionado) {

		this.usuario = usuario;
		this.codPessoa = codPessoa;
		this.codAluno = codAluno;
		this.ano = ano;
		this.mes = mes;
		this.acordo = acordo;
		this.listaDeCobrancaEmAberto = listaDeCobrancaEmAberto;
		this.valoresDoAcordo = valoresDoAcordo;
		this.opcoesDoAcordo = opcoesDoAcordo;
		this.planoDePagamentoSelecionado = planoDePagamentoSelecionado;
		this.origemAcordo = null;

	}

	public Long getCodPessoa() {
		return this.codPessoa;
	}

	public String getCodAluno() {
		return this.codAluno;
	}

	public Short getAno() {
		return this.ano;
	}

	public Byte getMes() {
		return this.mes;
	}

	public List<CobrancaEmAbertoTD> getListaDeCobrancaEmAberto() {
		return listaDeCobrancaEmAberto;
	}

	public void setListaDeCobrancaEmAberto(List<CobrancaEmAbertoTD> listaDeCobrancaEmAberto) {
		this.listaDeCobrancaEmAberto = listaDeCobrancaEmAberto;
	}

	public ValoresDoAcordoTD getValoresDoAcordo() {
		return valoresDoAcordo;
	}

	public void setValoresDoAcordo(ValoresDoAcordoTD valoresDoAcordo) {
		this.valoresDoAcordo = valoresDoAcordo;
	}

	public OpcoesAcordoTD getOpcoesDoAcordo() {
		return opcoesDoAcordo;
	}

	public void setOpcoesDoAcordo(OpcoesAcordoTD opcoesDoAcordo) {
		this.opcoesDoAcordo = opcoesDoAcordo;
	}

	public PlanoDePagamentoTD getPlanoDePagamentoSelecionado() {
		return planoDePagamentoSelecionado;
	}

	public void setPlanoDePagamentoSelecionado(PlanoDePagamentoTD planoDePagamentoSelecionado) {
		this.planoDePagamentoSelecionado = planoDePagamentoSelecionado;
	}

	/**
	 * These fields are declared below the accessors, but field order has no effect in Java, and
	 * both constructors assign all four.
	 */
	private List<CobrancaEmAbertoTD> listaDeCobrancaEmAberto;
	private ValoresDoAcordoTD valoresDoAcordo;
	private OpcoesAcordoTD opcoesDoAcordo;
	private PlanoDePagamentoTD planoDePagamentoSelecionado;

	public Long getAcordo() {
		return acordo;
	}

	public void setAcordo(Long acordo) {
		this.acordo = acordo;
	}

	/**
	 * @return the valorEncargoExtra
	 */
	public BigDecimal getValorEncargoExtra() {
		return valorEncargoExtra;
	}

	/**
	 * @param valorEncargoExtra
	 *            the valorEncargoExtra to set
	 */
	public void setValorEncargoExtra(BigDecimal valorEncargoExtra) {
		this.valorEncargoExtra = valorEncargoExtra;
	}

}
