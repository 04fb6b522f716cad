/*
 * JPA entity for LY_CONTAS_EMPRESA, keyed by an embedded (EMPRESA, CHAVE) pair. It carries banco,
 * agencia, contaBanco and obs as ordinary columns plus a lazy link to Empresa. The EMPRESA column
 * is mapped twice, through the key and through the association. The association is read-only, so
 * the value written is the one in the id, and a caller setting empresa has to keep it consistent
 * with id.empresa.
 */
package techne.lyceum.nucleo.modelo;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_CONTAS_EMPRESA")
public class ContasEmpresa implements java.io.Serializable {

	private static final long serialVersionUID = 1L;
	private ContasEmpresaId id;
	private Empresa empresa;
	private short banco;
	private String agencia;
	private String contaBanco;
	private String obs;

	public ContasEmpresa() {
	}

	public ContasEmpresa(ContasEmpresaId id, Empresa empresa, short banco,
			String agencia, String contaBanco) {
		this.id = id;
		this.empresa = empresa;
		this.banco = banco;
		this.agencia = agencia;
		this.contaBanco = contaBanco;
	}

	/**
	 * Same as the five-argument form, but also sets obs, the only nullable column here.
	 */
	public ContasEmpresa(ContasEmpresaId id, Empresa empresa, short banco,
			String agencia, String contaBanco, String obs) {
		this.id = id;
		this.empresa = empresa;
		this.banco = banco;
		this.agencia = agencia;
		this.contaBanco = contaBanco;
		this.obs = obs;
	}

	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "empresa", column = @Column(name = "EMPRESA", nullable = false, length = 20)),
			@AttributeOverride(name = "chave", column = @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)) })
	public ContasEmpresaId getId() {
		return this.id;
	}

	public void setId(ContasEmpresaId id) {
		this.id = id;
	}

	/**
	 * With insertable=false and updatable=false, the id's empresa string is the only source for
	 * the EMPRESA column, so changing this reference alone does not change the stored value. LAZY
	 * fetch defers loading the Empresa until it is accessed.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "EMPRESA", nullable = false, insertable = false, updatable = false)
	public Empresa getEmpresa() {
		return this.empresa;
	}

	public void setEmpresa(Empresa empresa) {
		this.empresa = empresa;
	}

	@Column(name = "BANCO", nullable = false, precision = 3, scale = 0)
	public short getBanco() {
		return this.banco;
	}

	public void setBanco(short banco) {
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

	@Column(name = "OBS", length = 2000)
	public String getObs() {
		return this.obs;
	}

	public void setObs(String obs) {
		this.obs = obs;
	}

}
