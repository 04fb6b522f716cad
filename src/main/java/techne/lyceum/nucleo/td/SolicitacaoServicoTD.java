/*
 * Models a service request linked to a student or a teacher code, with its line items, total,
 * course details and due date, as a serializable bean. Three constructors fill different subsets
 * of fields, and the rest are reachable only through setters, so what a new instance holds depends
 * on which constructor was used.
 */
package techne.lyceum.nucleo.td;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import techne.lyceum.nucleo.modelo.CorrespondenciaDocs;

public class SolicitacaoServicoTD implements Serializable {

	/**
	 * This fixed version number keeps serialized instances readable as long as the field layout
	 * stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	private Long solicitacao;
	private String codAluno;
	private Long codDocente;
	private Long codAtendimento;
	private Date data;
	private String obs;
	private BigDecimal valorTotal;
	/**
	 * The set starts empty, so a bean built with the no-argument or two-argument constructor
	 * returns a non-null set from getItemSolicitacaoServicos until it is replaced. Because the set
	 * is serialized with the bean, its items must be serializable too.
	 */
	private Set<ItemSolicitacaoServicoTD> itemSolicitacaoServicos = new HashSet<>(0);
	private String infoAluno;
	private String codCurso;
	private String nomeCurso;
	private String usuario;
	private String respFinan;
	private Date dataVencimento;
	private Long pessoaLogadaAOL;

	public Long getPessoaLogadaAOL() {
		return pessoaLogadaAOL;
	}
	public void setPessoaLogadaAOL(Long pessoaLogadaAOL) {
		this.pessoaLogadaAOL = pessoaLogadaAOL;
	}
	
	public SolicitacaoServicoTD(){
	}

	/**
	 * Sets only the request number and date; every other field stays null and the item set stays
	 * empty.
	 */
	public SolicitacaoServicoTD(Long solicitacao, Date data) {
		this.solicitacao = solicitacao;
		this.data = data;
	}

	/**
	 * Stores the given item set by reference, so later changes the caller makes to that set show
	 * up here, and a null argument leaves the bean with no set. Total, course data, user,
	 * financial party, due date and pessoaLogadaAOL remain null.
	 */
	public SolicitacaoServicoTD(Long solicitacao, String codAluno, Long codDocente,
			Long codAtendimento, Date data, String obs, Set<ItemSolicitacaoServicoTD> itemSolicitacaoServicos,
			Set<CorrespondenciaDocs> correspondenciaDocses) {
		this.solicitacao = solicitacao;
		this.codAluno = codAluno;
		this.codDocente = codDocente;
		this.codAtendimento = codAtendimento;
		this.data = data;
		this.obs = obs;
		this.itemSolicitacaoServicos = itemSolicitacaoServicos;
	}

	public Long getSolicitacao() {
		return solicitacao;
	}

	public void setSolicitacao(Long solicitacao) {
		this.solicitacao = solicitacao;
	}

	public String getCodAluno() {
		return codAluno;
	}

	public void setCodAluno(String codAluno) {
		this.codAluno = codAluno;
	}

	public Long getCodDocente() {
		return codDocente;
	}

	public void setCodDocente(Long codDocente) {
		this.codDocente = codDocente;
	}

	public Long getCodAtendimento() {
		return codAtendimento;
	}

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public String getObs() {
		return obs;
	}

	public void setObs(String obs) {
		this.obs = obs;
	}

	public Set<ItemSolicitacaoServicoTD> getItemSolicitacaoServicos() {
		return this.itemSolicitacaoServicos;
	}

	public void setItemSolicitacaoServicos(Set<ItemSolicitacaoServicoTD> itemSolicitacaoServicos) {
		this.itemSolicitacaoServicos = itemSolicitacaoServicos;
	}

	public BigDecimal getValorTotal() {
		return valorTotal;
	}

	public void setValorTotal(BigDecimal valorTotal) {
		this.valorTotal = valorTotal;
	}

	public void setCodAtendimento(Long codAtendimento) {
		this.codAtendimento = codAtendimento;
	}

	public String getInfoAluno() {
		return infoAluno;
	}

	public void setInfoAluno(String infoAluno) {
		this.infoAluno = infoAluno;
	}

	public void setCodCurso(String codCurso) {
		this.codCurso = codCurso;
	}

	public String getCodCurso() {
		return codCurso;
	}

	public void setNomeCurso(String nomeCurso) {
		this.nomeCurso = nomeCurso;
	}

	public String getNomeCurso() {
		return nomeCurso;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	public String getUsuario() {
		return usuario;
	}

	public void setRespFinan(String respFinan) {
		this.respFinan = respFinan;
	}

	public String getRespFinan() {
		return respFinan;
	}

	public Date getDataVencimento() {
		return dataVencimento;
	}

	public void setDataVencimento(Date dataVencimento) {
		this.dataVencimento = dataVencimento;
	}
}
