/*
 * Maps rows of LY_PROC_INTEGRACAO_ANDAMENTO. It carries the same start time, last time,
 * percentage, state, cancel flag, user and message columns as Ly_proc_andamento, plus a required
 * SESSAO_ID and process name. The key is a separate ID generated by the database. Callers
 * therefore set every other required column and read the key back after insert. Accessors delegate
 * to the keyed get and put inherited from Entidade, and getPK returns the generated ID.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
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
@Table(name="LY_PROC_INTEGRACAO_ANDAMENTO")
public class Ly_proc_integracao_andamento extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until the insert completes, so getPK gives null for a new instance and any code that
	 * needs the key must read it after persisting.
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	@Column(name="ID", nullable=false, precision=10, scale=0)
	@Digits(integer=10, fraction=0)
	public Long getId() {
		return super.getLong("id");
	}
	public void setId(Long id){
		super.put("id", id);
	}

	/**
	 * Required but not generated, so the caller must supply SESSAO_ID before persist or validation
	 * fails.
	 */
	@Column(name="SESSAO_ID", nullable=false, precision=10, scale=0)
	@NotNull
	@Digits(integer=10, fraction=0)
	public Long getSessao_id() {
		return super.getLong("sessao_id");
	}
	public void setSessao_id(Long sessao_id){
		super.put("sessao_id", sessao_id);
	}

	@Column(name="NOME_PROC", nullable=false, length=50)
	@NotNull
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getNome_proc() {
		return super.getString("nome_proc");
	}
	public void setNome_proc(String nome_proc){
		super.put("nome_proc", nome_proc);
	}

	/**
	 * Both timestamps are required, but nothing in this class keeps TIME_ULT at or after TIME_INI.
	 */
	@Column(name="TIME_INI", nullable=false, length=23)
	@NotNull
	public Date getTime_ini() {
		return super.getDate("time_ini");
	}
	public void setTime_ini(Date time_ini){
		super.put("time_ini", time_ini);
	}

	@Column(name="TIME_ULT", nullable=false, length=23)
	@NotNull
	public Date getTime_ult() {
		return super.getDate("time_ult");
	}
	public void setTime_ult(Date time_ult){
		super.put("time_ult", time_ult);
	}

	@Column(name="PERCENTUAL", nullable=false, precision=3, scale=2)
	@NotNull
	@Digits(integer=3, fraction=2)
	public BigDecimal getPercentual() {
		return super.getBigDecimal("percentual");
	}
	public void setPercentual(BigDecimal percentual){
		super.put("percentual", percentual==null ? null : percentual.setScale(2, RoundingMode.HALF_UP));
	}

	@Column(name="USER_PROC", nullable=false, length=15)
	@NotNull
	@Size(max=15, message="deve ter no máximo {max} caracteres")
	public String getUser_proc() {
		return super.getString("user_proc");
	}
	public void setUser_proc(String user_proc){
		super.put("user_proc", user_proc);
	}

	@Column(name="ESTADO", nullable=false, length=1)
	@NotNull
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getEstado() {
		return super.getString("estado");
	}
	public void setEstado(String estado){
		super.put("estado", estado);
	}

	@Column(name="CANCELADO", nullable=false, length=1)
	@NotNull
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getCancelado() {
		return super.getString("cancelado");
	}
	public void setCancelado(String cancelado){
		super.put("cancelado", cancelado);
	}

	@Column(name="MSG", length=255)
	@Size(max=255, message="deve ter no máximo {max} caracteres")
	public String getMsg() {
		return super.getString("msg");
	}
	public void setMsg(String msg){
		super.put("msg", msg);
	}

	@Override
	@Transient
	public Serializable getPK() {
		return this.getId();
	}

}
