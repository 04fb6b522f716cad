/*
 * Persistent row of LY_AGREGA_ITEM_COBRANCA, keyed by grupo and chave. It has an optional Empresa,
 * an optional bank-agreement account, a padrao flag, and the AssocGrupoCobranca rows that point
 * back at it. The collection is the inverse side of that link, so what is stored is decided by the
 * AssocGrupoCobranca side.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "LY_AGREGA_ITEM_COBRANCA")
public class AgregaItemCobranca implements Serializable {

	private static final long serialVersionUID = 1L;
	private AgregaItemCobrancaId id;
	private Empresa empresa;
	private ContaConvenio contaConvenio;
	private Boolean padrao;
	/**
	 * Starts as an empty set, so a new instance's getter returns a set rather than null; the full
	 * constructor and the setter replace it with the caller's set.
	 */
	private Set<AssocGrupoCobranca> assocGrupoCobrancas = new HashSet<AssocGrupoCobranca>(
			0);

	public AgregaItemCobranca() {
	}

	/**
	 * Sets only the key; every other field maps a nullable column.
	 */
	public AgregaItemCobranca(AgregaItemCobrancaId id) {
		this.id = id;
	}

	public AgregaItemCobranca(AgregaItemCobrancaId id, Empresa empresa,
			ContaConvenio contaConvenio, Boolean padrao,
			Set<AssocGrupoCobranca> assocGrupoCobrancas) {
		this.id = id;
		this.empresa = empresa;
		this.contaConvenio = contaConvenio;
		this.padrao = padrao;
		this.assocGrupoCobrancas = assocGrupoCobrancas;
	}

	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "grupo", column = @Column(name = "GRUPO", nullable = false, length = 20)),
			@AttributeOverride(name = "chave", column = @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)) })
	public AgregaItemCobrancaId getId() {
		return this.id;
	}

	public void setId(AgregaItemCobrancaId id) {
		this.id = id;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "EMPRESA")
	public Empresa getEmpresa() {
		return this.empresa;
	}

	public void setEmpresa(Empresa empresa) {
		this.empresa = empresa;
	}

	/**
	 * ContaConvenio is matched on five nullable columns taken together.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "BANCO", referencedColumnName = "BANCO"),
			@JoinColumn(name = "AGENCIA", referencedColumnName = "AGENCIA"),
			@JoinColumn(name = "CONTA_BANCO", referencedColumnName = "CONTA_BANCO"),
			@JoinColumn(name = "CONVENIO", referencedColumnName = "CONVENIO"),
			@JoinColumn(name = "CARTEIRA", referencedColumnName = "CARTEIRA") })
	public ContaConvenio getContaConvenio() {
		return this.contaConvenio;
	}

	public void setContaConvenio(ContaConvenio contaConvenio) {
		this.contaConvenio = contaConvenio;
	}

	/**
	 * Stored in a one-character column through the Hibernate type registered as sim_nao; the
	 * Boolean wrapper also lets the value be null.
	 */
	@Column(name = "PADRAO", length = 1)
	@Type(type = "sim_nao")
	public Boolean getPadrao() {
		return this.padrao;
	}

	public void setPadrao(Boolean padrao) {
		this.padrao = padrao;
	}

	/**
	 * mappedBy makes the agregaItemCobranca property of AssocGrupoCobranca the owner of the link.
	 * Adding to this set alone writes nothing; the reference on the other side must be set.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "agregaItemCobranca")
	public Set<AssocGrupoCobranca> getAssocGrupoCobrancas() {
		return this.assocGrupoCobrancas;
	}

	public void setAssocGrupoCobrancas(
			Set<AssocGrupoCobranca> assocGrupoCobrancas) {
		this.assocGrupoCobrancas = assocGrupoCobrancas;
	}

}
