/*
 * JPA entity for LY_CONTA_BANCO, a bank account identified by three parts: bank number, branch and
 * account number, declared through @IdClass with Ly_conta_bancoId. Each property is read and
 * written through the inherited Entidade storage under its lowercase name. The holder, notes,
 * origin and classification are optional text columns. getPK copies the three key values into a
 * new Ly_conta_bancoId.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ly_conta_bancoId.class)
@Table(name = "LY_CONTA_BANCO")
public class Ly_conta_banco extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "BANCO", nullable = false, precision = 3, scale = 0)
	@NotNull
	@Digits(integer = 3, fraction = 0)
	public Short getBanco() {
		return super.getShort("banco");
	}

	public void setBanco(Short banco) {
		super.put("banco", banco);
	}

	/**
	 * Stored as text up to 15 characters, so leading zeros and non-digit characters in the branch
	 * code are kept as entered.
	 */
	@Id
	@Column(name = "AGENCIA", nullable = false, length = 15)
	@NotNull
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getAgencia() {
		return super.getString("agencia");
	}

	public void setAgencia(String agencia) {
		super.put("agencia", agencia);
	}

	/**
	 * Third key part, also text of up to 15 characters.
	 */
	@Id
	@Column(name = "CONTA_BANCO", nullable = false, length = 15)
	@NotNull
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getConta_banco() {
		return super.getString("conta_banco");
	}

	public void setConta_banco(String conta_banco) {
		super.put("conta_banco", conta_banco);
	}

	@Column(name = "TITULAR", length = 255)
	@Size(max = 255, message = "deve ter no máximo {max} caracteres")
	public String getTitular() {
		return super.getString("titular");
	}

	public void setTitular(String titular) {
		super.put("titular", titular);
	}

	/**
	 * Optional free text of up to 2000 characters.
	 */
	@Column(name = "OBS", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getObs() {
		return super.getString("obs");
	}

	public void setObs(String obs) {
		super.put("obs", obs);
	}

	@Column(name = "LOCAL_ORIGEM", length = 40)
	@Size(max = 40, message = "deve ter no máximo {max} caracteres")
	public String getLocal_origem() {
		return super.getString("local_origem");
	}

	public void setLocal_origem(String local_origem) {
		super.put("local_origem", local_origem);
	}

	@Column(name = "CLASSIFICACAO", length = 40)
	@Size(max = 40, message = "deve ter no máximo {max} caracteres")
	public String getClassificacao() {
		return super.getString("classificacao");
	}

	public void setClassificacao(String classificacao) {
		super.put("classificacao", classificacao);
	}

	@Transient
	public Serializable getPK() {
		Ly_conta_bancoId pk = new Ly_conta_bancoId();
		pk.setBanco(this.getBanco());
		pk.setAgencia(this.getAgencia());
		pk.setConta_banco(this.getConta_banco());
		return pk;
	}
}
