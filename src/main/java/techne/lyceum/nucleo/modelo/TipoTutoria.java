/*
 * Maps a lookup row, keyed by a string code of up to 20 characters and holding an optional
 * description, to a JPA entity that uses property access. AulaDocente and Agenda rows reference it
 * through their tipoTutoria property, which owns the foreign key. The two lazy sets here read that
 * link back without writing it.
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
@Table(name = "LY_TIPO_TUTORIA")
public class TipoTutoria implements Serializable {

	private static final long serialVersionUID = 1L;
	private String tipoTutoria;
	private String descricao;
	private Set<AulaDocente> aulaDocentes = new HashSet<AulaDocente>(0);
	private Set<Agenda> agendas = new HashSet<Agenda>(0);

	public TipoTutoria() {
	}

	/**
	 * Sets only the key, which leaves the description null, as the nullable DESCRICAO column
	 * allows, and both sets empty.
	 */
	public TipoTutoria(String tipoTutoria) {
		this.tipoTutoria = tipoTutoria;
	}

	/**
	 * Stores both sets as given, so passing null replaces the empty default.
	 */
	public TipoTutoria(String tipoTutoria, String descricao,
			Set<AulaDocente> aulaDocentes, Set<Agenda> agendas) {
		this.tipoTutoria = tipoTutoria;
		this.descricao = descricao;
		this.aulaDocentes = aulaDocentes;
		this.agendas = agendas;
	}

	@Id
	@Column(name = "TIPO_TUTORIA", unique = true, nullable = false, length = 20)
	public String getTipoTutoria() {
		return this.tipoTutoria;
	}

	public void setTipoTutoria(String tipoTutoria) {
		this.tipoTutoria = tipoTutoria;
	}

	@Column(name = "DESCRICAO", length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "tipoTutoria")
	public Set<AulaDocente> getAulaDocentes() {
		return this.aulaDocentes;
	}

	public void setAulaDocentes(Set<AulaDocente> aulaDocentes) {
		this.aulaDocentes = aulaDocentes;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "tipoTutoria")
	public Set<Agenda> getAgendas() {
		return this.agendas;
	}

	public void setAgendas(Set<Agenda> agendas) {
		this.agendas = agendas;
	}

}
