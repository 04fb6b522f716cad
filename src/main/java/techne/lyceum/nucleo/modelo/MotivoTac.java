/*
 * Lookup entity for LY_MOTIVO_TAC. HAB_TAC is the key and the description is optional. Three
 * lazily loaded inverse sets list the Docente, Reitor and Pessoa rows that reference the code. In
 * every case the foreign key lives on the other entity, so these sets only reflect links set
 * there. The one-argument constructor is enough for a valid row because only the key is non-null.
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
@Table(name = "LY_MOTIVO_TAC")
public class MotivoTac implements Serializable {

	private static final long serialVersionUID = 1L;
	private String habTac;
	private String descricao;
	/**
	 * All three related sets start empty so their getters return a collection even before loading.
	 */
	private Set<Docente> docentes = new HashSet<Docente>(0);
	private Set<Reitor> reitors = new HashSet<Reitor>(0);
	private Set<Pessoa> pessoas = new HashSet<Pessoa>(0);

	public MotivoTac() {
	}

	public MotivoTac(String habTac) {
		this.habTac = habTac;
	}

	public MotivoTac(String habTac, String descricao, Set<Docente> docentes,
			Set<Reitor> reitors, Set<Pessoa> pessoas) {
		this.habTac = habTac;
		this.descricao = descricao;
		this.docentes = docentes;
		this.reitors = reitors;
		this.pessoas = pessoas;
	}

	@Id
	@Column(name = "HAB_TAC", unique = true, nullable = false, length = 20)
	public String getHabTac() {
		return this.habTac;
	}

	public void setHabTac(String habTac) {
		this.habTac = habTac;
	}

	@Column(name = "DESCRICAO", length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Docente and Reitor both point here through a property named motivoTac.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "motivoTac")
	public Set<Docente> getDocentes() {
		return this.docentes;
	}

	public void setDocentes(Set<Docente> docentes) {
		this.docentes = docentes;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "motivoTac")
	public Set<Reitor> getReitors() {
		return this.reitors;
	}

	public void setReitors(Set<Reitor> reitors) {
		this.reitors = reitors;
	}

	/**
	 * Pessoa links to this entity through a property named motivoDesabilitacao, not motivoTac.
	 * Renaming either side means updating this mappedBy value.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "motivoDesabilitacao")
	public Set<Pessoa> getPessoas() {
		return this.pessoas;
	}

	public void setPessoas(Set<Pessoa> pessoas) {
		this.pessoas = pessoas;
	}

}
