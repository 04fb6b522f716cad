/*
 * Lookup entity for LY_MOTIVO_TRANSF. The key is a code of up to 20 characters, and the optional
 * description may hold up to 250 characters. A lazily loaded inverse set lists the TurmaTransf
 * rows that reference this code through their motivoTransf property. Only the key is required,
 * which is why the one-argument constructor exists.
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
@Table(name = "LY_MOTIVO_TRANSF")
public class MotivoTransf implements Serializable {

	private static final long serialVersionUID = 1L;
	private String motivoTransf;
	private String descricao;
	/**
	 * Initialised empty so the getter returns a usable set on new instances.
	 */
	private Set<TurmaTransf> turmaTransfs = new HashSet<TurmaTransf>(0);

	public MotivoTransf() {
	}

	public MotivoTransf(String motivoTransf) {
		this.motivoTransf = motivoTransf;
	}

	public MotivoTransf(String motivoTransf, String descricao,
			Set<TurmaTransf> turmaTransfs) {
		this.motivoTransf = motivoTransf;
		this.descricao = descricao;
		this.turmaTransfs = turmaTransfs;
	}

	@Id
	@Column(name = "MOTIVO_TRANSF", unique = true, nullable = false, length = 20)
	public String getMotivoTransf() {
		return this.motivoTransf;
	}

	public void setMotivoTransf(String motivoTransf) {
		this.motivoTransf = motivoTransf;
	}

	@Column(name = "DESCRICAO", length = 250)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * TurmaTransf owns the foreign key, so adding to this set alone stores nothing.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "motivoTransf")
	public Set<TurmaTransf> getTurmaTransfs() {
		return this.turmaTransfs;
	}

	public void setTurmaTransfs(Set<TurmaTransf> turmaTransfs) {
		this.turmaTransfs = turmaTransfs;
	}

}
