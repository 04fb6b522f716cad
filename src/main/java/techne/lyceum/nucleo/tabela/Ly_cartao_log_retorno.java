/*
 * Maps LY_CARTAO_LOG_RETORNO to a JPA entity in the same way as the other tables here. Each column
 * getter reads a lowercase key from the key/value storage inherited from Entidade, and its setter
 * writes that same key with put. The primary key is the text column NUMERODOCUMENTO, which is not
 * generated, so the code creating a row must supply it; getPK returns it. Every other column is
 * optional text bounded only by @Size.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "LY_CARTAO_LOG_RETORNO")
public class Ly_cartao_log_retorno extends Entidade implements Serializable {

	private static final long		serialVersionUID	= 1L;

    @Id
    @Column(name = "NUMERODOCUMENTO", nullable = false, length = 100)
    @NotNull
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getNumerodocumento() {
		return super.getString("numerodocumento");
	}
	public void setNumerodocumento(String numerodocumento) {
		super.put("numerodocumento", numerodocumento);
	}
    
    @Column(name = "TRANSACAOAPROVADA", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTransacaoaprovada() {
		return super.getString("transacaoaprovada");
	}
	public void setTransacaoaprovada(String transacaoaprovada) {
		super.put("transacaoaprovada", transacaoaprovada);
	}
    
    @Column(name = "RESULTADOSOLICITACAOAPROVACAO", length = 100)
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getResultadosolicitacaoaprovacao() {
		return super.getString("resultadosolicitacaoaprovacao");
	}
	public void setResultadosolicitacaoaprovacao(String resultadosolicitacaoaprovacao) {
		super.put("resultadosolicitacaoaprovacao", resultadosolicitacaoaprovacao);
	}
    
    @Column(name = "TRANSACAO", length = 50)
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getTransacao() {
		return super.getString("transacao");
	}
	public void setTransacao(String transacao) {
		super.put("transacao", transacao);
	}
    
    @Column(name = "CARTAOMASCARADO", length = 50)
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getCartaomascarado() {
		return super.getString("cartaomascarado");
	}
	public void setCartaomascarado(String cartaomascarado) {
		super.put("cartaomascarado", cartaomascarado);
	}
    
    @Column(name = "CODIGOAUTORIZACAO", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCodigoautorizacao() {
		return super.getString("codigoautorizacao");
	}
	public void setCodigoautorizacao(String codigoautorizacao) {
		super.put("codigoautorizacao", codigoautorizacao);
	}
    
    @Column(name = "NUMEROSEQUENCIALUNICO", length = 50)
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getNumerosequencialunico() {
		return super.getString("numerosequencialunico");
	}
	public void setNumerosequencialunico(String numerosequencialunico) {
		super.put("numerosequencialunico", numerosequencialunico);
	}
    
    @Column(name = "COMPROVANTEADMINISTRADORA", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getComprovanteadministradora() {
		return super.getString("comprovanteadministradora");
	}
	public void setComprovanteadministradora(String comprovanteadministradora) {
		super.put("comprovanteadministradora", comprovanteadministradora);
	}
    
    @Column(name = "NACIONALIDADEEMISSOR", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getNacionalidadeemissor() {
		return super.getString("nacionalidadeemissor");
	}
	public void setNacionalidadeemissor(String nacionalidadeemissor) {
		super.put("nacionalidadeemissor", nacionalidadeemissor);
	}
    
    /**
     * RESULTADOAVS through CEP share the 50-character limit. ENDERECO, NUMERO, COMPLEMENTO and CEP
     * are separate columns, so each part is checked against its own length.
     */
    @Column(name = "RESULTADOAVS", length = 50)
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getResultadoavs() {
		return super.getString("resultadoavs");
	}
	public void setResultadoavs(String resultadoavs) {
		super.put("resultadoavs", resultadoavs);
	}
    
    @Column(name = "ENDERECOAVS", length = 50)
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getEnderecoavs() {
		return super.getString("enderecoavs");
	}
	public void setEnderecoavs(String enderecoavs) {
		super.put("enderecoavs", enderecoavs);
	}
    
    @Column(name = "ENDERECO", length = 50)
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getEndereco() {
		return super.getString("endereco");
	}
	public void setEndereco(String endereco) {
		super.put("endereco", endereco);
	}
    
    @Column(name = "NUMERO", length = 50)
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getNumero() {
		return super.getString("numero");
	}
	public void setNumero(String numero) {
		super.put("numero", numero);
	}
    
    @Column(name = "COMPLEMENTO", length = 50)
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getComplemento() {
		return super.getString("complemento");
	}
	public void setComplemento(String complemento) {
		super.put("complemento", complemento);
	}
    
    @Column(name = "CEP", length = 50)
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getCep() {
		return super.getString("cep");
	}
	public void setCep(String cep) {
		super.put("cep", cep);
	}
    
    @Column(name = "CMDFINALIZARCOMPRA", length = 100)
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getCmdfinalizarcompra() {
		return super.getString("cmdfinalizarcompra");
	}
	public void setCmdfinalizarcompra(String cmdfinalizarcompra) {
		super.put("cmdfinalizarcompra", cmdfinalizarcompra);
	}
    
    @Column(name = "NUMEROCONTROLEREDE", length = 100)
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getNumerocontrolerede() {
		return super.getString("numerocontrolerede");
	}
	public void setNumerocontrolerede(String numerocontrolerede) {
		super.put("numerocontrolerede", numerocontrolerede);
	}

	/**
	 * Returns the document number as the key. Because it is assigned by the caller rather than
	 * generated, it is already known before the row is stored.
	 */
	@Override
	@Transient
	public Serializable getPK() {
		return getNumerodocumento();
	}
}
