/*
 * Lookup entity for LY_MOTIVOSAIDA. It is keyed by a code of up to 20 characters and has an
 * optional description. A lazily loaded inverse set lists the CursoConcluido rows that point here
 * through their motivosaida property. Only the key column is non-null, so the one-argument
 * constructor yields a valid row.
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
@Table(name = "LY_MOTIVOSAIDA")
public class Motivosaida implements Serializable {

	private static final long serialVersionUID = 1L;
	private String motivosaida;
	private String descricao;
	/**
	 * The field name starts with a capital letter, but access goes through getCursoConcluidos and
	 * setCursoConcluidos, whose names set the property the mapping uses.
	 */
	private Set<CursoConcluido> CursoConcluidos = new HashSet<CursoConcluido>(0);

	public Motivosaida() {
	}

	public Motivosaida(String motivosaida) {
		this.motivosaida = motivosaida;
	}

	public Motivosaida(String motivosaida, String descricao,
			Set<CursoConcluido> CursoConcluidos) {
		this.motivosaida = motivosaida;
		this.descricao = descricao;
		this.CursoConcluidos = CursoConcluidos;
	}

	@Id
	@Column(name = "MOTIVOSAIDA", unique = true, nullable = false, length = 20)
	public String getMotivosaida() {
		return this.motivosaida;
	}

	public void setMotivosaida(String motivosaida) {
		this.motivosaida = motivosaida;
	}

	@Column(name = "DESCRICAO", length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * The foreign key lives on CursoConcluido, so the relation changes only when that entity's
	 * motivosaida is set.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "motivosaida")
	public Set<CursoConcluido> getCursoConcluidos() {
		return this.CursoConcluidos;
	}

	public void setCursoConcluidos(Set<CursoConcluido> CursoConcluidos) {
		this.CursoConcluidos = CursoConcluidos;
	}

}
