/*
 * Maps one row of LY_COBRANCA_JUDICIAL as a JPA entity with property access, with every value
 * stored in the Entidade base under a lowercase key and read back by the matching typed getter.
 * Unlike LY_COBRANCA, the COBRANCA key has no generator, so the caller supplies it through
 * setCobranca before persisting. The three money setters round their input to two decimal places
 * before storing it, and getPK returns COBRANCA as the entity's key.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name="LY_COBRANCA_JUDICIAL")
public class Ly_cobranca_judicial extends Entidade implements Serializable
{
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name="COBRANCA", nullable=false, precision=10, scale=0)
	@NotNull
	@Digits(integer=10, fraction=0)
	public Long getCobranca() {
		return super.getLong("cobranca");
	}
	public void setCobranca(Long cobranca) {
		super.put("cobranca", cobranca);
	}
	
	@Column(name="VARA", length=50)
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getVara() {
		return super.getString("vara");
	}
	public void setVara(String vara) {
		super.put("vara", vara);
	}
	
	@Column(name="NUM_PROCESSO", length=50)
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getNum_processo() {
		return super.getString("num_processo");
	}
	public void setNum_processo(String num_processo) {
		super.put("num_processo", num_processo);
	}
	
	@Column(name="TIPO_ACAO", length=40)
	@Size(max=40, message="deve ter no máximo {max} caracteres")
	public String getTipo_acao() {
		return super.getString("tipo_acao");
	}
	public void setTipo_acao(String tipo_acao) {
		super.put("tipo_acao", tipo_acao);
	}
	
	@Column(name="MANTENEDORA", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getMantenedora() {
		return super.getString("mantenedora");
	}
	public void setMantenedora(String mantenedora) {
		super.put("mantenedora", mantenedora);
	}
	
	@Column(name="VALOR", precision=10, scale=2)
	@Digits(integer=10, fraction=2)
	public BigDecimal getValor() {
		return super.getBigDecimal("valor");
	}
	/**
	 * The value is rounded to scale 2 with HALF_UP before it is stored: 10.005 becomes 10.01,
	 * 10.004 becomes 10.00, -10.005 becomes -10.01 and 7 becomes 7.00. A null is stored as null,
	 * because calling setScale on null would throw. The getter returns the stored, already rounded
	 * value.
	 */
	public void setValor(BigDecimal valor) {
		super.put("valor", valor == null ? null : valor.setScale(2, RoundingMode.HALF_UP));
	}
	
	@Column(name="CUSTAS", precision=10, scale=2)
	@Digits(integer=10, fraction=2)
	public BigDecimal getCustas() {
		return super.getBigDecimal("custas");
	}
	/**
	 * Custas follow the same two-decimal HALF_UP rounding and null pass-through as setValor.
	 */
	public void setCustas(BigDecimal custas) {
		super.put("custas", custas == null ? null : custas.setScale(2, RoundingMode.HALF_UP));
	}
	
	@Column(name="HONORARIOS", precision=10, scale=2)
	@Digits(integer=10, fraction=2)
	public BigDecimal getHonorarios() {
		return super.getBigDecimal("honorarios");
	}
	/**
	 * Honorarios follow the same two-decimal HALF_UP rounding and null pass-through as setValor.
	 */
	public void setHonorarios(BigDecimal honorarios) {
		super.put("honorarios", honorarios == null ? null : honorarios.setScale(2, RoundingMode.HALF_UP));
	}
	
	@Column(name="DETALHES_PROC", length=4000)
	@Size(max=4000, message="deve ter no máximo {max} caracteres")
	public String getDetalhes_proc() {
		return super.getString("detalhes_proc");
	}
	public void setDetalhes_proc(String detalhes_proc) {
		super.put("detalhes_proc", detalhes_proc);
	}
	
	/**
	 * DESENT_CHEQUE, ACAO_SUSPENSA, ACAO_EXTINTA and RETIRADA_SPC are required one-character
	 * flags. Each must be set to a value of at most one character before saving.
	 */
	@Column(name="DESENT_CHEQUE", nullable=false, length=1)
	@NotNull
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getDesent_cheque() {
		return super.getString("desent_cheque");
	}
	public void setDesent_cheque(String desent_cheque) {
		super.put("desent_cheque", desent_cheque);
	}
	
	@Column(name="ACAO_SUSPENSA", nullable=false, length=1)
	@NotNull
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getAcao_suspensa() {
		return super.getString("acao_suspensa");
	}
	public void setAcao_suspensa(String acao_suspensa) {
		super.put("acao_suspensa", acao_suspensa);
	}
	
	@Column(name="ACAO_EXTINTA", nullable=false, length=1)
	@NotNull
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getAcao_extinta() {
		return super.getString("acao_extinta");
	}
	public void setAcao_extinta(String acao_extinta) {
		super.put("acao_extinta", acao_extinta);
	}
	
	@Column(name="RETIRADA_SPC", nullable=false, length=1)
	@NotNull
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getRetirada_spc() {
		return super.getString("retirada_spc");
	}
	public void setRetirada_spc(String retirada_spc) {
		super.put("retirada_spc", retirada_spc);
	}
	
	@Column(name="DATA_PROTOCOLO", length=23)
	public Date getData_protocolo() {
		return super.getDate("data_protocolo");
	}
	public void setData_protocolo(Date data_protocolo) {
		super.put("data_protocolo", data_protocolo);
	}
	
	@Transient
	public Serializable getPK() {
		return getCobranca();
	}
}
