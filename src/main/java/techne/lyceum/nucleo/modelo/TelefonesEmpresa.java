/*
 * A JPA entity for LY_TELEFONES_EMPRESA, keyed by TelefonesEmpresaId (company code plus numeric
 * key). The EMPRESA column is both in the key and the join column of a lazy, read-only many-to-one
 * to Empresa. The type and phone columns are required, and the contact column is optional.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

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
@Table(name = "LY_TELEFONES_EMPRESA")
public class TelefonesEmpresa implements Serializable {

	private static final long serialVersionUID = 1L;
	private TelefonesEmpresaId id;
	private Empresa empresa;
	private String tipo;
	private String fone;
	private String contato;

	public TelefonesEmpresa() {
	}

	/**
	 * Sets the key, the company and the two columns mapped nullable=false, leaving the contact
	 * null.
	 */
	public TelefonesEmpresa(TelefonesEmpresaId id, Empresa empresa, String tipo, String fone) {
		this.id = id;
		this.empresa = empresa;
		this.tipo = tipo;
		this.fone = fone;
	}

	public TelefonesEmpresa(TelefonesEmpresaId id, Empresa empresa, String tipo, String fone,
			String contato) {
		this.id = id;
		this.empresa = empresa;
		this.tipo = tipo;
		this.fone = fone;
		this.contato = contato;
	}

	/**
	 * The overrides restate the column definitions found on TelefonesEmpresaId's getters and win
	 * over them for this entity.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "empresa", column = @Column(name = "EMPRESA", nullable = false, length = 20)),
			@AttributeOverride(name = "chave", column = @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)) })
	public TelefonesEmpresaId getId() {
		return this.id;
	}

	public void setId(TelefonesEmpresaId id) {
		this.id = id;
	}

	/**
	 * This join column is neither inserted nor updated; the company code inside id is what is
	 * written to EMPRESA. The Empresa given here should therefore match id's company code, and
	 * reassigning it alone does not change the stored row.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "EMPRESA", nullable = false, insertable = false, updatable = false)
	public Empresa getEmpresa() {
		return this.empresa;
	}

	public void setEmpresa(Empresa empresa) {
		this.empresa = empresa;
	}

	@Column(name = "TIPO", nullable = false, length = 40)
	public String getTipo() {
		return this.tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	@Column(name = "FONE", nullable = false, length = 30)
	public String getFone() {
		return this.fone;
	}

	public void setFone(String fone) {
		this.fone = fone;
	}

	@Column(name = "CONTATO", length = 100)
	public String getContato() {
		return this.contato;
	}

	public void setContato(String contato) {
		this.contato = contato;
	}

}
