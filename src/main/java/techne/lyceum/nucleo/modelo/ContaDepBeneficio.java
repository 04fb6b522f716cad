/*
 * Maps a benefit deposit account that shares its primary key with a Pessoa. PESSOA is both the key
 * column and the link, so each person has at most one such row. The foreign generator copies the
 * key from the associated Pessoa on persist, so callers set pessoa and leave codPessoa to be
 * filled.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/** Conta para deposito de beneficio da pessoa (LY_CONTA_DEP_BENEFICIO). */
@Entity
@Table(name = "LY_CONTA_DEP_BENEFICIO")
public class ContaDepBeneficio implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long codPessoa;
	private Pessoa pessoa;
	private Short banco;
	private String agencia;
	private String contaBanco;
	private String titular;
	private String obs;

	public ContaDepBeneficio() {
	}

	/**
	 * On persist the identifier is taken from getPessoa(), so pessoa must be set before saving or
	 * the generator has nothing to copy.
	 */
	@Id
	@GenericGenerator(name = "generator", strategy = "foreign", parameters = @Parameter(name = "property", value = "pessoa"))
	@GeneratedValue(generator = "generator")
	@Column(name = "PESSOA", unique = true, nullable = false, precision = 10, scale = 0)
	public Long getCodPessoa() {
		return this.codPessoa;
	}

	public void setCodPessoa(Long codPessoa) {
		this.codPessoa = codPessoa;
	}

	/**
	 * Joined through the shared primary key rather than a separate column, and loaded lazily on
	 * first access.
	 */
	@OneToOne(fetch = FetchType.LAZY)
	@PrimaryKeyJoinColumn
	public Pessoa getPessoa() {
		return this.pessoa;
	}

	public void setPessoa(Pessoa pessoa) {
		this.pessoa = pessoa;
	}

	/**
	 * banco, agencia, contaBanco and titular are all non-null columns. agencia and contaBanco are
	 * kept as text of up to 15 characters, so leading zeros are preserved as entered.
	 */
	@Column(name = "BANCO", nullable = false, precision = 3, scale = 0)
	public Short getBanco() {
		return this.banco;
	}

	public void setBanco(Short banco) {
		this.banco = banco;
	}

	@Column(name = "AGENCIA", nullable = false, length = 15)
	public String getAgencia() {
		return this.agencia;
	}

	public void setAgencia(String agencia) {
		this.agencia = agencia;
	}

	@Column(name = "CONTA_BANCO", nullable = false, length = 15)
	public String getContaBanco() {
		return this.contaBanco;
	}

	public void setContaBanco(String contaBanco) {
		this.contaBanco = contaBanco;
	}

	@Column(name = "TITULAR", nullable = false, length = 100)
	public String getTitular() {
		return this.titular;
	}

	public void setTitular(String titular) {
		this.titular = titular;
	}

	@Column(name = "OBS", length = 2000)
	public String getObs() {
		return this.obs;
	}

	public void setObs(String obs) {
		this.obs = obs;
	}
}
