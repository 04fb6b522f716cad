/*
 * Maps each row of the LY_CARTAO_LOG table to a JPA entity whose values are kept in the key/value
 * storage inherited from Entidade rather than in fields. Each column getter reads with getString,
 * getLong or getDate under a lowercase key, and the matching setter writes with put under the same
 * key. The column mappings and Bean Validation rules sit on the getters, so the persistence
 * provider uses property access and validation checks what those getters return. The database
 * generates the key column on insert, and getPK returns it as the entity's primary key.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "LY_CARTAO_LOG")
public class Ly_cartao_log extends Entidade implements Serializable {

	private static final long		serialVersionUID	= 1L;
	

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ID_LOG_CARTAO", nullable = false, precision = 10, scale = 0)
    @Digits(integer = 10, fraction = 0)
	public Long getId_log_cartao() {
		return super.getLong("id_log_cartao");
	}
	/**
	 * The key passed to put must equal the one the getter reads. If the two differ, a value set
	 * here would neither be returned by the getter nor persisted.
	 */
	public void setId_log_cartao(Long id_log_cartao) {
		super.put("id_log_cartao", id_log_cartao);
	}
    
    @Column(name = "ALUNO", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getAluno() {
		return super.getString("aluno");
	}
	public void setAluno(String aluno) {
		super.put("aluno", aluno);
	}
    
    @Column(name = "COBRANCA", nullable = false, precision = 10, scale = 0)
    @NotNull
    @Digits(integer = 10, fraction = 0)
	public Long getCobranca() {
		return super.getLong("cobranca");
	}
	public void setCobranca(Long cobranca) {
		super.put("cobranca", cobranca);
	}
    
    @Column(name = "OPERADORA", nullable = false, length = 50)
    @NotNull
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getOperadora() {
		return super.getString("operadora");
	}
	public void setOperadora(String operadora) {
		super.put("operadora", operadora);
	}
    
    @Column(name = "BANDEIRA", nullable = false, length = 50)
    @NotNull
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getBandeira() {
		return super.getString("bandeira");
	}
	public void setBandeira(String bandeira) {
		super.put("bandeira", bandeira);
	}
    
    @Column(name = "PORTADOR", nullable = false, length = 500)
    @NotNull
    @Size(max = 500, message = "deve ter no máximo {max} caracteres")
	public String getPortador() {
		return super.getString("portador");
	}
	public void setPortador(String portador) {
		super.put("portador", portador);
	}
    
    @Column(name = "NUMERO_CARTAO", nullable = false, length = 50)
    @NotNull
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getNumero_cartao() {
		return super.getString("numero_cartao");
	}
	public void setNumero_cartao(String numero_cartao) {
		super.put("numero_cartao", numero_cartao);
	}
    
    @Column(name = "VALOR", nullable = false, length = 50)
    @NotNull
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getValor() {
		return super.getString("valor");
	}
	public void setValor(String valor) {
		super.put("valor", valor);
	}
    
    @Column(name = "NUMERO_PARCELAS", nullable = false, length = 50)
    @NotNull
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getNumero_parcelas() {
		return super.getString("numero_parcelas");
	}
	public void setNumero_parcelas(String numero_parcelas) {
		super.put("numero_parcelas", numero_parcelas);
	}
    
    @Column(name = "LOG_STATUS", nullable = false, length = 50)
    @NotNull
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getLog_status() {
		return super.getString("log_status");
	}
	public void setLog_status(String log_status) {
		super.put("log_status", log_status);
	}
    
    @Column(name = "OPERACAO", nullable = false, length = 50)
    @NotNull
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getOperacao() {
		return super.getString("operacao");
	}
	public void setOperacao(String operacao) {
		super.put("operacao", operacao);
	}
    
    @Column(name = "TID", length = 50)
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getTid() {
		return super.getString("tid");
	}
	public void setTid(String tid) {
		super.put("tid", tid);
	}
    
    @Column(name = "COD_RESPOSTA", length = 50)
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getCod_resposta() {
		return super.getString("cod_resposta");
	}
	public void setCod_resposta(String cod_resposta) {
		super.put("cod_resposta", cod_resposta);
	}
    
    @Column(name = "MSG_RESPOSTA", length = 500)
    @Size(max = 500, message = "deve ter no máximo {max} caracteres")
	public String getMsg_resposta() {
		return super.getString("msg_resposta");
	}
	public void setMsg_resposta(String msg_resposta) {
		super.put("msg_resposta", msg_resposta);
	}
    
    @Column(name = "COD_AUTORIZACAO", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCod_autorizacao() {
		return super.getString("cod_autorizacao");
	}
	public void setCod_autorizacao(String cod_autorizacao) {
		super.put("cod_autorizacao", cod_autorizacao);
	}
    
    @Column(name = "COD_AUTENTICACAO", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCod_autenticacao() {
		return super.getString("cod_autenticacao");
	}
	public void setCod_autenticacao(String cod_autenticacao) {
		super.put("cod_autenticacao", cod_autenticacao);
	}
    
    @Column(name = "COD_SQN", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCod_sqn() {
		return super.getString("cod_sqn");
	}
	public void setCod_sqn(String cod_sqn) {
		super.put("cod_sqn", cod_sqn);
	}
    
    @Column(name = "RETORNO_XML", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getRetorno_xml() {
		return super.getString("retorno_xml");
	}
	public void setRetorno_xml(String retorno_xml) {
		super.put("retorno_xml", retorno_xml);
	}
    
    @Column(name = "IP_CLIENTE_PDV", length = 50)
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getIp_cliente_pdv() {
		return super.getString("ip_cliente_pdv");
	}
	public void setIp_cliente_pdv(String ip_cliente_pdv) {
		super.put("ip_cliente_pdv", ip_cliente_pdv);
	}
    
    @Column(name = "DATA", nullable = false, length = 23)
    @NotNull
	public Date getData() {
		return super.getDate("data");
	}
	public void setData(Date data) {
		super.put("data", data);
	}
    
    @Column(name = "FORMA_INTEGRACAO", length = 100)
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getForma_integracao() {
		return super.getString("forma_integracao");
	}
	public void setForma_integracao(String forma_integracao) {
		super.put("forma_integracao", forma_integracao);
	}
    
    @Column(name = "TECNOLOGIA", length = 100)
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getTecnologia() {
		return super.getString("tecnologia");
	}
	public void setTecnologia(String tecnologia) {
		super.put("tecnologia", tecnologia);
	}
	
	@Column(name = "USUARIO", length = 100)
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getUsuario() {
		return super.getString("usuario");
	}
	public void setUsuario(String usuario) {
		super.put("usuario", usuario);
	}
	
	@Column(name = "NUMERO_DOCUMENTO", length = 50)
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getNumero_documento() {
		return super.getString("numero_documento");
	}
	public void setNumero_documento(String numero_documento) {
		super.put("numero_documento", numero_documento);
	}
	
	@Column(name = "NUMERO_TOKEN", length = 200)
    @Size(max = 200, message = "deve ter no máximo {max} caracteres")
	public String getNumero_token() {
		return super.getString("numero_token");
	}
	public void setNumero_token(String numero_token) {
		super.put("numero_token", numero_token);
	}
	
	@Column(name = "PARCELAMENTO_ADMINISTRADORA", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getParcelamento_administradora() {
		return super.getString("parcelamento_administradora");
	}
	public void setParcelamento_administradora(String parcelamento_administradora) {
		super.put("parcelamento_administradora", parcelamento_administradora);
	}
	
	@Column(name = "VISA_ELECTRON", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getVisa_electron() {
		return super.getString("visa_electron");
	}
	public void setVisa_electron(String visa_electron) {
		super.put("visa_electron", visa_electron);
	}
	
	@Column(name = "AVS", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getAvs() {
		return super.getString("avs");
	}
	public void setAvs(String avs) {
		super.put("avs", avs);
	}
	
	@Column(name = "PRE_AUTORIZACAO", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getPre_autorizacao() {
		return super.getString("pre_autorizacao");
	}
	public void setPre_autorizacao(String pre_autorizacao) {
		super.put("pre_autorizacao", pre_autorizacao);
	}
	
	@Column(name = "RESP", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getResp() {
		return super.getString("resp");
	}
	public void setResp(String resp) {
		super.put("resp", resp);
	}
	
	@Override
	@Transient
	public Serializable getPK() {
		return getId_log_cartao();
	}
}
