/*
 * Maps LY_LICENCAS: a catalogue of licence reasons, keyed by the motivo text. It exposes two lazy,
 * read-side collections: the PadacesLicenca rows and the LicencaPessoa rows that reference it.
 * Both links are owned by the property named licencas on those entities, so changes must be made
 * there to be stored.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "LY_LICENCAS")
public class Licencas implements Serializable {

	private static final long serialVersionUID = 1L;
	private String motivo;
	private String descricao;
	/**
	 * Wrapper types let these three columns hold SQL null and stay null until set. This differs
	 * from the primitive fields used in the layout entities.
	 */
	private Character possuiDtfim;
	private Short periodoLimite;
	private Character bloqueiaGlp;
	/**
	 * Both sets start empty, so objects built with the shorter constructors can use them without a
	 * null check. The full constructor replaces them with the caller's sets by reference, and
	 * those sets may be null.
	 */
	private Set<PadacesLicenca> padacesLicencas = new HashSet<PadacesLicenca>(0);
	private Set<LicencaPessoa> licencaPessoas = new HashSet<LicencaPessoa>(0);

	public Licencas() {
	}

	/**
	 * Sets only the two columns that are declared not null.
	 */
	public Licencas(String motivo, String descricao) {
		this.motivo = motivo;
		this.descricao = descricao;
	}

	public Licencas(String motivo, String descricao, Character possuiDtfim, Short periodoLimite, Character bloqueiaGlp,
			Set<PadacesLicenca> padacesLicencas, Set<LicencaPessoa> licencaPessoas) {
		this.motivo = motivo;
		this.descricao = descricao;
		this.possuiDtfim = possuiDtfim;
		this.periodoLimite = periodoLimite;
		this.bloqueiaGlp = bloqueiaGlp;
		this.padacesLicencas = padacesLicencas;
		this.licencaPessoas = licencaPessoas;
	}

	/**
	 * As the primary key, motivo identifies the row. Two Licencas objects with the same text refer
	 * to one catalogue entry, and LicencaPessoa points at it through MOTIVO.
	 */
	@Id

	@Column(name = "MOTIVO", unique = true, nullable = false, length = 100)
	public String getMotivo() {
		return this.motivo;
	}

	public void setMotivo(String motivo) {
		this.motivo = motivo;
	}

	@Column(name = "DESCRICAO", nullable = false, length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Column(name = "POSSUI_DTFIM", length = 1)
	public Character getPossuiDtfim() {
		return this.possuiDtfim;
	}

	public void setPossuiDtfim(Character possuiDtfim) {
		this.possuiDtfim = possuiDtfim;
	}

	/**
	 * Precision 3 means at most 999 can be stored, although the Short itself can hold more. The
	 * value may be null.
	 */
	@Column(name = "PERIODO_LIMITE", precision = 3, scale = 0)
	public Short getPeriodoLimite() {
		return this.periodoLimite;
	}

	public void setPeriodoLimite(Short periodoLimite) {
		this.periodoLimite = periodoLimite;
	}

	@Column(name = "BLOQUEIA_GLP", length = 1)
	public Character getBloqueiaGlp() {
		return this.bloqueiaGlp;
	}

	public void setBloqueiaGlp(Character bloqueiaGlp) {
		this.bloqueiaGlp = bloqueiaGlp;
	}

	/**
	 * Ownership of the link lies with PadacesLicenca.licencas, so adding to this set alone writes
	 * nothing. The same holds for licencaPessoas below.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "licencas")
	public Set<PadacesLicenca> getPadacesLicencas() {
		return this.padacesLicencas;
	}

	public void setPadacesLicencas(Set<PadacesLicenca> padacesLicencas) {
		this.padacesLicencas = padacesLicencas;
	}

	/**
	 * To attach a LicencaPessoa to this reason, call setLicencas on it. That writes its MOTIVO
	 * column.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "licencas")
	public Set<LicencaPessoa> getLicencaPessoas() {
		return this.licencaPessoas;
	}

	public void setLicencaPessoas(Set<LicencaPessoa> licencaPessoas) {
		this.licencaPessoas = licencaPessoas;
	}

}
