/*
 * Bundles the machine, store and terminal identifiers, the ipSitef address, the servlet address,
 * the student, the user, the fiscal receipt and the amount for one payment. All are plain fields
 * behind accessors, with no validation.
 */
package techne.lyceum.nucleo.td;

import java.io.Serializable;
import java.math.BigDecimal;

public class ParametrosPagamentoCliSiTefTD implements Serializable {

	/**
	 * Every field starts null, and nothing here checks or converts it. The IP and servlet address
	 * stay raw strings, exactly as given.
	 */
	private String maquina;
	private String loja;
	private String terminal;
	private String ipSitef;
	private String enderecoServlet;
	private String aluno;
	private String usuario;
	private String cupomFiscal;
	/**
	 * Amount as a BigDecimal, kept at whatever scale the caller supplies, since the setter does no
	 * rounding.
	 */
	private BigDecimal valorPagamento;

	public String getMaquina() {
		return maquina;
	}

	public void setMaquina(String maquina) {
		this.maquina = maquina;
	}

	public String getLoja() {
		return loja;
	}

	public void setLoja(String loja) {
		this.loja = loja;
	}

	public String getTerminal() {
		return terminal;
	}

	public void setTerminal(String terminal) {
		this.terminal = terminal;
	}

	public String getIpSitef() {
		return ipSitef;
	}

	public void setIpSitef(String ipSitef) {
		this.ipSitef = ipSitef;
	}

	public String getEnderecoServlet() {
		return enderecoServlet;
	}

	public void setEnderecoServlet(String enderecoServlet) {
		this.enderecoServlet = enderecoServlet;
	}

	public String getAluno() {
		return aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	public String getCupomFiscal() {
		return cupomFiscal;
	}

	public void setCupomFiscal(String cupomFiscal) {
		this.cupomFiscal = cupomFiscal;
	}

	public BigDecimal getValorPagamento() {
		return valorPagamento;
	}

	public void setValorPagamento(BigDecimal valorPagamento) {
		this.valorPagamento = valorPagamento;
	}

}
