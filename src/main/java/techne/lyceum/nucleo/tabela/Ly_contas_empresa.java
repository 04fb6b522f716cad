package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Classe Ly_contas_empresa
 * Mapeia a tabela LY_CONTAS_EMPRESA
 */
@Entity
@IdClass(Ly_contas_empresaId.class)
@Table(name="LY_CONTAS_EMPRESA")
public class Ly_contas_empresa extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 *
	 * @return valor atual ou null
	 */
	@Id
    @Column(name="EMPRESA", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getEmpresa() {
		return super.getString("empresa");
	}

	/**
	 * Altera o valor veiculado à chave
	 * @param empresa
	 */
	public void setEmpresa(String empresa) {
		super.put("empresa",empresa);
	}

	/**
	 *
	 * @return valor atual ou null
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name="CHAVE", nullable=false, precision=10, scale=0)
    @Digits(integer=10, fraction=0)
	public Long getChave() {
		// The database assigns CHAVE on insert (IDENTITY). That is why it has no @NotNull:
		// validation before insert would otherwise reject the still-unset value.
		return super.getLong("chave");
	}

	/**
	 * Altera o valor veiculado à chave
	 * @param chave
	 */
	public void setChave(Long chave) {
		super.put("chave",chave);
	}

	/**
	 *
	 * @return valor atual ou null
	 */
    @Column(name="BANCO", nullable=false, precision=3, scale=0)
    @NotNull
    @Digits(integer=3, fraction=0)
	public Short getBanco() {
		// Banco, agencia and conta_banco are required but lie outside the key, so editing them
		// keeps the same row.
		return super.getShort("banco");
	}

	/**
	 * Altera o valor veiculado à chave
	 * @param banco
	 */
	public void setBanco(Short banco) {
		super.put("banco",banco);
	}

	/**
	 *
	 * @return valor atual ou null
	 */
    @Column(name="AGENCIA", nullable=false, length=15)
    @NotNull
    @Size(max=15, message="deve ter no máximo {max} caracteres")
	public String getAgencia() {
		return super.getString("agencia");
	}

	/**
	 * Altera o valor veiculado à chave
	 * @param agencia
	 */
	public void setAgencia(String agencia) {
		super.put("agencia",agencia);
	}

	/**
	 *
	 * @return valor atual ou null
	 */
    @Column(name="CONTA_BANCO", nullable=false, length=15)
    @NotNull
    @Size(max=15, message="deve ter no máximo {max} caracteres")
	public String getConta_banco() {
		return super.getString("conta_banco");
	}

	/**
	 * Altera o valor veiculado à chave
	 * @param conta_banco
	 */
	public void setConta_banco(String conta_banco) {
		super.put("conta_banco",conta_banco);
	}

	/**
	 *
	 * @return valor atual ou null
	 */
    @Column(name="OBS", length=2000)
    @Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getObs() {
		return super.getString("obs");
	}

	/**
	 * Altera o valor veiculado à chave
	 * @param obs
	 */
	public void setObs(String obs) {
		super.put("obs",obs);
	}


	/**
	 * Obtem a chave primária da entidade
	 * @return instância de chave primária
	 */
	@Transient
	public Serializable getPK() {
		// Before insert, the chave part is whatever getChave returns, null unless set by hand. The
		// key identifies a stored row only after the database has assigned chave.
		Ly_contas_empresaId pk = new Ly_contas_empresaId();
		pk.setEmpresa(getEmpresa());
		pk.setChave(getChave());
		return pk;
	}
}
