/*
 * Carries one step of a service request through its handling: who asked (student, or teacher by
 * code and name), which request item and service, billing data such as charge, unit cost, quantity
 * and debit flags, a message with its type, and workflow routing through step, sector, next sector
 * and next user. It is a plain bean whose fields start as null, with no logic linking them;
 * callers fill and read them.
 */
package techne.lyceum.nucleo.td;

import java.math.BigDecimal;

/**
 * Every field is a boxed wrapper, so unboxing an unset one, such as if (getCreditado()) on a new
 * instance, throws NullPointerException.
 */
public class AndamentoServicoTD {

	private String codAluno;
	private String nomeAluno;
	private String codServico;
	/**
	 * Together with itemSolicitacao this pins down a single line of a request, since one request
	 * can have several items.
	 */
	private Long codSolicitacao;
	private Long itemSolicitacao;
	private String descricaoServico;
	private String prePago;
	private String codigoLancamento;
	/**
	 * The charge is held as a number, while the posting code in codigoLancamento is text.
	 */
	private Long cobranca;
	private Boolean creditado;
	private Boolean geraDivida;
	/**
	 * Unit cost and quantity are stored separately; no total is computed here.
	 */
	private BigDecimal custoUnitario;
	private Long quantidade;
	/**
	 * Message text and its type are set as a pair by callers; neither is checked against the
	 * other.
	 */
	private String mensagem;
	private String tipoMensagem;
	private Integer numeroDias;
	private Long codAndamentoIncluso; //Acompanhamentos Associados
	/**
	 * Boolean wrapper with three states: true, false, or null when never set.
	 */
	private Boolean gerouLancDebito;
	private Boolean imprimirRelatorio;
	
	/**
	 * Both step fields are Short, so comparing them with == tests boxed identity; use equals for a
	 * value comparison.
	 */
	private Short passo;
	/**
	 * Held apart from passo so the current step and the step being changed can differ.
	 */
	private Short passoParaAlterar;
	private String comentario;
	private String status;
	private String setor;
	private String proximoSetor;
	private String proximoUsuario;
	private String tipoAndamento;
	/**
	 * Null here is not the same as false; test with Boolean.TRUE.equals when an unset value must
	 * count as false.
	 */
	private Boolean alteracaoDeAndamento;
	
	/**
	 * Teacher identity is kept by numeric code and by display name, independently of the student
	 * fields.
	 */
	private Long codDocente;
	private String nomeDocente;
	
	
	public Integer getNumeroDias() {
		return numeroDias;
	}
	public void setNumeroDias(Integer numeroDias) {
		this.numeroDias = numeroDias;
	}	
		
	public String getMensagem()
	{
		return mensagem;
	}
	public void setMensagem(String mensagem)
	{
		this.mensagem = mensagem;
	}
	public String getTipoMensagem()
	{
		return tipoMensagem;
	}
	public void setTipoMensagem(String tipoMensagem)
	{
		this.tipoMensagem = tipoMensagem;
	}
	public Long getQuantidade() {
		return quantidade;
	}
	public void setQuantidade(Long quantidade) {
		this.quantidade = quantidade;
	}
	/**
	 * Returns the stored BigDecimal reference; it is immutable, so sharing it is harmless.
	 */
	public BigDecimal getCustoUnitario() {
		return custoUnitario;
	}
	public void setCustoUnitario(BigDecimal custoUnitario) {
		this.custoUnitario = custoUnitario;
	}
	public String getNomeAluno() {
		return nomeAluno;
	}
	public void setNomeAluno(String nomeAluno) {
		this.nomeAluno = nomeAluno;
	}
	public Long getCobranca() {
		return cobranca;
	}
	public void setCobranca(Long cobranca) {
		this.cobranca = cobranca;
	}
	/**
	 * May return null when never set, so unbox only after a null check.
	 */
	public Boolean getCreditado() {
		return creditado;
	}
	public void setCreditado(Boolean creditado) {
		this.creditado = creditado;
	}
	public Boolean getGeraDivida() {
		return geraDivida;
	}
	public void setGeraDivida(Boolean geraDivida) {
		this.geraDivida = geraDivida;
	}
	public String getCodigoLancamento() {
		return codigoLancamento;
	}
	public void setCodigoLancamento(String codigoLancamento) {
		this.codigoLancamento = codigoLancamento;
	}
	public String getPrePago() {
		return prePago;
	}
	public void setPrePago(String prePago) {
		this.prePago = prePago;
	}
	public String getDescricaoServico() {
		return descricaoServico;
	}
	public void setDescricaoServico(String descricaoServico) {
		this.descricaoServico = descricaoServico;
	}
	public String getCodServico() {
		return codServico;
	}
	public void setCodServico(String codServico) {
		this.codServico = codServico;
	}
	public Long getCodSolicitacao() {
		return codSolicitacao;
	}
	public void setCodSolicitacao(Long codSolicitacao) {
		this.codSolicitacao = codSolicitacao;
	}
	public Long getItemSolicitacao() {
		return itemSolicitacao;
	}
	public void setItemSolicitacao(Long itemSolicitacao) {
		this.itemSolicitacao = itemSolicitacao;
	}
	public String getCodAluno() {
		return codAluno;
	}
	public void setCodAluno(String codAluno) {
		this.codAluno = codAluno;
	}
	public Long getCodAndamentoIncluso() {
		return codAndamentoIncluso;
	}
	public void setCodAndamentoIncluso(Long codAndamentoIncluso) {
		this.codAndamentoIncluso = codAndamentoIncluso;
	}
	public Boolean getGerouLancDebito() {
		return gerouLancDebito;
	}
	public void setGerouLancDebito(Boolean gerouLancDebito) {
		this.gerouLancDebito = gerouLancDebito;
	}
	public Boolean getImprimirRelatorio() {
		return imprimirRelatorio;
	}
	public void setImprimirRelatorio(Boolean imprimirRelatorio) {
		this.imprimirRelatorio = imprimirRelatorio;
	}
	public Short getPasso() {
		return passo;
	}
	public void setPasso(Short passo) {
		this.passo = passo;
	}
	public String getComentario() {
		return comentario;
	}
	public void setComentario(String comentario) {
		this.comentario = comentario;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getSetor() {
		return setor;
	}
	public void setSetor(String setor) {
		this.setor = setor;
	}
	public String getProximoSetor() {
		return proximoSetor;
	}
	public void setProximoSetor(String proximoSetor) {
		this.proximoSetor = proximoSetor;
	}
	public String getProximoUsuario() {
		return proximoUsuario;
	}
	public void setProximoUsuario(String proximoUsuario) {
		this.proximoUsuario = proximoUsuario;
	}
	public String getTipoAndamento() {
		return tipoAndamento;
	}
	public void setTipoAndamento(String tipoAndamento) {
		this.tipoAndamento = tipoAndamento;
	}
	public Boolean getAlteracaoDeAndamento() {
		return alteracaoDeAndamento;
	}
	public void setAlteracaoDeAndamento(Boolean alteracaoDeAndamento) {
		this.alteracaoDeAndamento = alteracaoDeAndamento;
	}
	/**
	 * Returns null until a caller sets it, even when passo is set.
	 */
	public Short getPassoParaAlterar() {
		return passoParaAlterar;
	}
	public void setPassoParaAlterar(Short passoParaAlterar) {
		this.passoParaAlterar = passoParaAlterar;
	}
	public Long getCodDocente() {
		return codDocente;
	}
	public void setCodDocente(Long codDocente) {
		this.codDocente = codDocente;
	}
	public String getNomeDocente() {
		return nomeDocente;
	}
	public void setNomeDocente(String nomeDocente) {
		this.nomeDocente = nomeDocente;
	}
	
	
}
