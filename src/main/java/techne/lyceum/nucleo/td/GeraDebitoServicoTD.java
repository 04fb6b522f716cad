package techne.lyceum.nucleo.td;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Descrição: TD utilizada para transferência de parâmetros para a geração
 * de débito de serviço
 * 
 */
public class GeraDebitoServicoTD {

	/**
	 * Every field starts null and the setters store whatever they receive without checks, so a
	 * consumer must handle any field being unset.
	 */
	private String sessaoId;
	private String codigoLanc;
	private String aluno;
	/**
	 * Year and period are held as BigDecimal, like the other numeric fields here, so callers
	 * compare them with compareTo rather than ==.
	 */
	private BigDecimal anoLetivo;
	private BigDecimal periodoLetivo;
	private BigDecimal valorDebito;
	private String descricao;
	/**
	 * The Date is kept by reference, so a caller that changes the Date it passed in or got back
	 * also changes this object's due date.
	 */
	private Date dataVencimento;
	/**
	 * The installment count is a BigDecimal as well; nothing here checks that it is positive or a
	 * whole number.
	 */
	private BigDecimal numeroParcelas;
	private BigDecimal solicitacao;
	private BigDecimal itemSolicitacao;
	private BigDecimal lancDeb;	
	private String respFinanc;
	private BigDecimal cobrancaServ;
	
	
	/**
	 * @return um valor do tipo String
	 */
	public String getSessaoId() {
		return sessaoId;
	}
	
	/**
	 * @return um valor do tipo String
	 */
	public String getCodigoLanc() {
		return codigoLanc;
	}
	
	/**
	 * @return um valor do tipo String
	 */
	public String getAluno() {
		return aluno;
	}
	
	/**
	 * @return um valor do tipo BigDecimal
	 */
	public BigDecimal getAnoLetivo() {
		return anoLetivo;
	}
	
	/**
	 * @return um valor do tipo BigDecimal
	 */
	public BigDecimal getPeriodoLetivo() {
		return periodoLetivo;
	}
	
	/**
	 * @return um valor do tipo BigDecimal
	 */
	public BigDecimal getValorDebito() {
		return valorDebito;
	}
	
	/**
	 * @return um valor do tipo String
	 */
	public String getDescricao() {
		return descricao;
	}
	
	/**
	 * @return um valor do tipo Date
	 */
	public Date getDataVencimento() {
		return dataVencimento;
	}
	
	/**
	 * @return um valor do tipo BigDecimal
	 */
	public BigDecimal getNumeroParcelas() {
		return numeroParcelas;
	}
	
	/**
	 * @return um valor do tipo BigDecimal
	 */
	public BigDecimal getSolicitacao() {
		return solicitacao;
	}
	
	/**
	 * @return um valor do tipo BigDecimal
	 */
	public BigDecimal getItemSolicitacao() {
		return itemSolicitacao;
	}
	
	/**
	 * @return um valor do tipo BigDecimal
	 */
	public BigDecimal getLancDeb() {
		return lancDeb;
	}
	
	/**
	 * @return um valor do tipo String
	 */
	public String getRespFinanc() {
		return respFinanc;
	}
	
	/**
	 * @return um valor do tipo BigDecimal
	 */
	public BigDecimal getCobrancaServ() {
		return cobrancaServ;
	}
	
	
	
	/**
	 * Setters assign directly with no copying or validation, and passing null clears the field.
	 */
	public void setSessaoId(String d) {
		sessaoId = d;
	}
	
	public void setCodigoLanc(String d) {
		codigoLanc = d;
	}
	
	public void setAluno(String d) {
		aluno = d;
	}
	
	public void setAnoLetivo(BigDecimal d) {
		anoLetivo = d;
	}
	
	public void setPeriodoLetivo(BigDecimal d) {
		periodoLetivo = d;
	}
	
	public void setValorDebito(BigDecimal d) {
		valorDebito = d;
	}
	
	public void setDescricao(String d) {
		descricao = d;
	}
	
	public void setDataVencimento(Date d) {
		dataVencimento = d;
	}
	
	public void setNumeroParcelas(BigDecimal d) {
		numeroParcelas = d;
	}
	
	public void setSolicitacao(BigDecimal d) {
		solicitacao = d;
	}
	
	public void setItemSolicitacao(BigDecimal d) {
		itemSolicitacao = d;
	}
	
	public void setLancDeb(BigDecimal d) {
		lancDeb = d;
	}
	
	public void setRespFinanc(String d) {
		respFinanc = d;
	}
	
	public void setCobrancaServ(BigDecimal d) {
		cobrancaServ = d;
	}
	
	
	
}
